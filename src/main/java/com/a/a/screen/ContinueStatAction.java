/*
 * Event handler that clears GameState.isLevelLocked, removes the GameScreen's giftDialog child,
 * and then calls ShopManager.buy(13). The purchase call comes only after the dialog is gone.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;
import com.zalbenia.game.ShopManager;
import com.zalbenia.star2015.push.GameState;

final class ContinueStatAction extends EventHandler
{
	final GameScreen page;

	ContinueStatAction(GameScreen screen)
	{
		super();
		page = screen;
	}

	@Override
	public final void handle()
	{
		GameState.isLevelLocked = false;
		page.removeChild(page.giftDialog.getIndex());
		ShopManager.buy(13);
	}
}
