/*
 * Event handler that calls ShopManager.buy(11) and then removes the UpgradePage's giftPanel. The
 * dialog closes only after the purchase call returns.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;
import com.zalbenia.game.ShopManager;

final class GiftGetAction extends EventHandler
{
	final UpgradePage upgradePage;

	GiftGetAction(UpgradePage page)
	{
		super();
		upgradePage = page;
	}

	@Override
	public final void handle()
	{
		ShopManager.buy(11);

		upgradePage.removeChild(upgradePage.giftPanel.getIndex());
	}
}
