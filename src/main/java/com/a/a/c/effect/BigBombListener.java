package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Raises its owner's removed flag when run.
 */
final class BigBombListener extends Task {

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}

	BigBombListener(BigBombEffect owner) {
		this.owner = owner;
	}

	final BigBombEffect owner;
}
