package com.a.a.c.effect;

import com.zalbenia.pool.Task;

final class ChainListener extends Task {

	@Override
	public final void execute(Object... args) {
		// Raises its owner's removed flag when run.
		this.owner.removed = true;
	}

	ChainListener(ChainEffect owner) {
		this.owner = owner;
	}

	final ChainEffect owner;
}
