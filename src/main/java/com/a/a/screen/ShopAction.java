/*
 * Event handler that calls tutorial.setStep(4, 2), removes the GameScreen's popup child, and then
 * clears GameState.isLevelLocked. popup must be attached beforehand.
 */
package com.a.a.screen;

import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;

final class ShopAction extends EventHandler
{
	final GameScreen page;

	ShopAction(GameScreen screen)
	{
		super();
		page = screen;
	}

	@Override
	public final void handle()
	{
		GameServices.tutorial.setStep(4, 2);
		page.removeChild(page.popup.getIndex());
		GameState.isLevelLocked = false;
	}
}
