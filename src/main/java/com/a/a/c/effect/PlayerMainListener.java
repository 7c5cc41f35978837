package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Raises its owner's removed flag when run.
 */
final class PlayerMainListener extends Task {

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}

	PlayerMainListener(PlayerMainEffect owner) {
		this.owner = owner;
	}

	final PlayerMainEffect owner;
}
