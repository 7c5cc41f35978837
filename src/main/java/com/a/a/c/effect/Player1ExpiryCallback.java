package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets the owning Player1Effect's removed flag.
 */
final class Player1ExpiryCallback extends Task {
	final Player1Effect owner;

	Player1ExpiryCallback(Player1Effect effect) {
		this.owner = effect;
	}

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}
}
