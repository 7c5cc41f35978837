/*
 * When its press animation finishes, a shop buy button finds its own slot in the shop's buyButtons
 * array, turns that slot into a shop item id stored in the shop's selectedIndex, and asks
 * ShopManager to buy that item.
 */
package com.game.shooter.ui;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;

final class BuyButton extends AnimatedSprite {
	final ShopScreen shop;

	BuyButton(final ShopScreen shop, final float posX,
			final float posY, final Sprite... frames) {
		super(posX, posY, frames);
		this.shop = shop;
	}
	
	@Override
	public final void finishAnimation() {
		// i stays -1 if this button is not in the array.
		int i = -1;
		for (int j = 0; j < this.shop.buyButtons.length; ++j) {
			if (shop.buyButtons[j].equals(this)) {
				i = j;
				break;
			}
		}
		// map the button slot to its shop item id
		this.shop.selectedIndex = -1;
		// Slots 0 to 5 map to ids 9, 4, 10, 11, 12 and 13. With i still -1, no case matches,
		// selectedIndex stays -1 and nothing is bought.
		switch (i) {
		case 0:
			this.shop.selectedIndex = 9;
			break;
		case 1:
			this.shop.selectedIndex = 4;
			break;
		case 2:
			this.shop.selectedIndex = 10;
			break;
		case 3:
			this.shop.selectedIndex = 11;
			break;
		case 4:
			this.shop.selectedIndex = 12;
			break;
		case 5:
			this.shop.selectedIndex = 13;
			break;
		}
		if (i != -1) {
			ShopManager.buy(this.shop.selectedIndex);
		}
	}
}
