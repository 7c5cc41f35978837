package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets the owning Liaoji2Effect's removed flag.
 */
final class Liaoji2ExpiryCallback extends Task {
	final Liaoji2Effect owner;

	Liaoji2ExpiryCallback(Liaoji2Effect effect) {
		this.owner = effect;
	}

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}
}
