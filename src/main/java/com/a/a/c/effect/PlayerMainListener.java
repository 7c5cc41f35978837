package com.a.a.c.effect;

import com.zalbenia.pool.Task;

/**
 * Raises its owner's visible flag when run.
 */
final class PlayerMainListener extends Task {

	@Override
	public final void execute(Object... args) {
		this.owner.visible = true;
	}

	PlayerMainListener(PlayerMainEffect owner) {
		this.owner = owner;
	}

	final PlayerMainEffect owner;
}
