/*
 * Sprite button that builds a GiftDialog(11) when its animation ends and stores it in
 * upgradePage.giftPanel. It then attaches the dialog and wires "gift_get" to GiftGetAction and
 * "gift_close" to GiftCloseAction. Storing the dialog first is what lets those handlers find it
 * again.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class GiftOpenButton extends AnimatedSprite
{

	final UpgradePage upgradePage;

	GiftOpenButton(UpgradePage page, Sprite... frames)
	{
		super(335.60162f, 754.6032f, frames);
		upgradePage = page;
	}

	@Override
	public final void finishAnimation()
	{
		upgradePage.giftPanel = new GiftDialog(11);
		upgradePage.addChild(upgradePage.giftPanel);
		upgradePage.giftPanel.addListener("gift_get", new GiftGetAction(upgradePage));
		upgradePage.giftPanel.addListener("gift_close", new GiftCloseAction(upgradePage));
	}
}
