/*
 * Event handler that clears GameState.isLevelLocked and then removes the GameScreen's giftDialog
 * child. That dialog must already be attached when this runs.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;

final class ContinueAction extends EventHandler
{
	final GameScreen page;

	ContinueAction(GameScreen screen)
	{
		super();
		page = screen;
	}

	@Override
	public final void handle()
	{
		GameState.isLevelLocked = false;
		page.removeChild(page.giftDialog.getIndex());
	}
}
