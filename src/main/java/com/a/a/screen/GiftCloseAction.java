/*
 * Event handler that removes the UpgradePage's current giftPanel from its children. giftPanel must
 * be set and attached beforehand.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class GiftCloseAction extends EventHandler
{
	final UpgradePage upgradePage;

	GiftCloseAction(UpgradePage page)
	{
		super();
		upgradePage = page;
	}

	@Override
	public final void handle()
	{
		upgradePage.removeChild(upgradePage.giftPanel.getIndex());
	}
}
