package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets its owner's removed flag when called.
 */
final class ExpiryCallback extends Task {
	final BigBombEffect2 owner;

	ExpiryCallback(BigBombEffect2 effect) {
		this.owner = effect;
	}

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}
}
