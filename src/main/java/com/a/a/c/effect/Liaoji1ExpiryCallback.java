package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets the owning Liaoji1Effect's removed flag.
 */
final class Liaoji1ExpiryCallback extends Task {
	final Liaoji1Effect owner;

	Liaoji1ExpiryCallback(Liaoji1Effect effect) {
		this.owner = effect;
	}

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}
}
