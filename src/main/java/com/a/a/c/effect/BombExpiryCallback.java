package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets the owning BombSmallEffect's removed flag.
 */
final class BombExpiryCallback extends Task {
	final BombSmallEffect owner;

	BombExpiryCallback(BombSmallEffect effect) {
		this.owner = effect;
	}

	@Override
	public final void execute(Object... args) {
		this.owner.removed = true;
	}
}
