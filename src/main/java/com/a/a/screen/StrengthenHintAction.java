/*
 * "point_touch" handler for the strengthen2 hint. It calls tutorial.setStep(6, 2), removes the
 * page's hintPage, and then runs GameState.tryStrengthen on the selected slot, ignoring the
 * result.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;
import com.t3.t3opengl.GameServices;

final class StrengthenHintAction extends EventHandler
{
	final UpgradePage upgradePage;

	StrengthenHintAction(UpgradePage page)
	{
		super();
		upgradePage = page;
	}

	@Override
	public final void handle()
	{
		GameServices.tutorial.setStep(6, 2);
		upgradePage.removeChild(upgradePage.hintPage.getIndex());
		GameState.tryStrengthen(upgradePage.selectedIndex);
	}
}
