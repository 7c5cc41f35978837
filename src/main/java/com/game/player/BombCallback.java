/*
 * Listener that Ship.initSprites attaches to mainSprite: after forward play it sets bombState 2,
 * and after reverse play it restores 4 and rewinds to frame 0.
 */
package com.game.player;

import com.zalbenia.pool.Task;

final class BombCallback extends Task {

	final Ship ship;

	BombCallback(Ship obj) {
		ship = obj;
	}

	@Override
	public final void execute(Object... parameters) {
		// 触发大招回调
		if (ship.mainSprite.isForward()) {
			ship.bombState = 2;
		} else {
			ship.bombState = 4;
			ship.mainSprite.setFrame(0);
		}
	}

}
