/*
 * A back button fixed at (69, 798) on the shop that fires a "close" event from the shop panel once
 * its press animation finishes.
 */
package com.game.shooter.ui;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class CloseButton extends AnimatedSprite {
	final ShopScreen shop;

	CloseButton(final ShopScreen shop, final Sprite... frames) {
		super(69.0f, 798.0f, frames);
		this.shop = shop;
	}

	@Override
	public final void finishAnimation() {
		this.shop.fireEvent(new Event("close"));
	}
}
