/*
 * Sprite button that calls GameState.tryStrengthen on the page's selected slot when its animation
 * ends. Only on a false result does it attach a GiftDialog(11) as giftPanel, wired to
 * GiftGetAction and GiftCloseAction exactly as GiftOpenButton does.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

final class UpgradeButton extends AnimatedSprite
{

	final UpgradePage upgradePage;

	UpgradeButton(UpgradePage page, Sprite... frames)
	{
		super(235.5216f, 627.8352f, frames);
		upgradePage = page;
	}

	@Override
	public final void finishAnimation()
	{
		// when strengthening fails, offer the gift dialog instead
		if (!GameState.tryStrengthen(upgradePage.selectedIndex))
		{
			upgradePage.giftPanel = new GiftDialog(11);
			upgradePage.addChild(upgradePage.giftPanel);
			upgradePage.giftPanel.addListener("gift_get", new GiftGetAction(upgradePage));
			upgradePage.giftPanel.addListener("gift_close", new GiftCloseAction(upgradePage));
		}
	}
}
