/*
 * A clickable power-up button for item type 1, which uses bomb textures and GameState.bombCount,
 * or type 2, which uses shield textures and GameState.shieldCount. Each update lowers a click
 * cooldown by the frame delta, spins the background and pulses its scale. Drawing layers the
 * background, then a decoration with the item count, then the icon. A click uses the item through
 * the current Ship when one is in stock and the cooldown has run out, or opens a gift popup when
 * the count is zero or below.
 */
package com.game.shooter.ui;

import com.a.a.screen.GameScreen;
import com.a.a.screen.PaySuccessScreen;
import com.game.player.Ship;
import com.t3.scene.ClickableButton;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class ItemSprite extends ClickableButton {
	private float centerX;
	private float centerY;
	private float angle;
	private float scale;
	private float scaleStep;
	/**
	 * Time left before another click may use the item; a use sets it to 3000 and each update
	 * lowers it by the frame delta.
	 */
	private int cooldown;
	/**
	 * Only 1 and 2 load textures, and the constructor reads bgTexture's size, so it needs one of
	 * these values.
	 */
	private int itemType;
	private Sprite bgTexture;
	private Sprite iconTexture;
	private Sprite decorTexture;
	private Sprite numberTexture;

	public ItemSprite(final int itemType) {
		this.centerX = 0f;
		this.centerY = 0f;
		this.angle = 0f;
		this.scale = 1f;
		this.scaleStep = 0.02f;
		this.itemType = itemType;
		switch (this.itemType) {
		case 1: {
			this.bgTexture = GameServices.getResource("bomb_bg");
			this.iconTexture = GameServices.getResource("bomb_icon");
			this.decorTexture = GameServices.getResource("bomb_decoration");
			this.numberTexture = GameServices.getResource("number_blueN");
			break;
		}
		case 2: {
			this.bgTexture = GameServices.getResource("shield_bg");
			this.iconTexture = GameServices.getResource("shield_icon");
			this.decorTexture = GameServices.getResource("shield_decoration");
			this.numberTexture = GameServices.getResource("number_orange_bigN");
			break;
		}
		}
		this.image = this.bgTexture;
		this.setSize(this.bgTexture.getOriginalWidth(), this.bgTexture.getOriginalHeight());
		this.setPivotRatio(0.5f, 0.5f);
		// Half the button's size, used as the point onDraw draws every layer around.
		this.centerX = this.getWidth() / 2.0f;
		this.centerY = this.getHeight() / 2.0f;
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();
		// Once the cooldown reaches zero or below it is held at 0 rather than kept counting down.
		if (this.cooldown > 0) {
			this.cooldown -= MainGame.getFrameDelta();
		} else {
			this.cooldown = 0;
		}
		// The angle turns 1.2 per update and wraps to 0 at 360, so a full turn takes 300 updates.
		this.angle = (float) (this.angle + 1.2d);
		if (this.angle >= 360.0f) {
			this.angle = 0f;
		}
		// pulse the background between 1.0 and 1.3
		this.scale += this.scaleStep;
		// At 0.02 per update, a swing from 1.0 to 1.3 takes 15 updates. On overshoot the scale is
		// clamped and the step's sign flips.
		if (this.scale < 1.0f) {
			this.scale = 1.0f;
			this.scaleStep = -this.scaleStep;
		} else if (this.scale > 1.3f) {
			this.scale = 1.3f;
			this.scaleStep = -this.scaleStep;
		}
	}

	@Override
	public final void onDraw(final Painter painter) {
		// Only the background gets the pulsing scale and the spin angle; the decoration, digits
		// and icon stay at scale 1 and angle 0.
		painter.drawSprite(this.bgTexture, this.centerX, this.centerY, 0.5f, 0.5f, this.scale, this.scale, this.angle, -1);
		if (this.itemType == 1) {
			// The bomb and shield layouts mirror each other. The bomb decoration and count sit 13
			// and 10 left of center, the shield's 13 and 20 right, and both sit 57 and 77 above
			// center.
			painter.drawSprite(this.decorTexture, this.centerX - 13.0f, this.centerY - 57.0f, 0.5f, 0.5f, 1f, 1f, 0f, (int) -1);
			painter.drawDigits(this.numberTexture,  this.centerX - 10.0f, this.centerY - 77.0f, 0.5f, 1f, 1f, GameState.bombCount, 0f, (int) -1);
		} else if (this.itemType == 2) {
			painter.drawSprite(this.decorTexture, this.centerX + 13.0f , this.centerY - 57.0f, 0.5f, 0.5f, 1f, 1f, 0f, (int) -1);
			painter.drawDigits(this.numberTexture, this.centerX + 20.0f, this.centerY - 77.0f, 0.5f, 1f, 1f, GameState.shieldCount, 0f, (int) -1);
		}
		painter.drawSprite(this.iconTexture, this.centerX, this.centerY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
	}

	/**
	 * Draws the same layers as onDraw, centered on the given point instead of the button's own
	 * center.
	 */
	public final void drawAt(final Painter painter, final float x, final float y) {
		painter.drawSprite(this.bgTexture, x, y, 0.5f, 0.5f, this.scale, this.scale, this.angle, -1);
		if (this.itemType == 1) {
			painter.drawSprite(this.decorTexture, x - 13.0f,  y - 57.0f , 0.5f, 0.5f, 1f, 1f, 0f,  -1);
			painter.drawDigits(this.numberTexture, x - 10.0f ,y - 77.0f, 0.5f, 1f, 1f, GameState.bombCount, 0f,  -1);
		} else if (this.itemType == 2) {
			painter.drawSprite(this.decorTexture, x + 13.0f, y - 57.0f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
			painter.drawDigits(this.numberTexture, x + 20.0f, y - 77.0f, 0.5f, 1f, 1f, GameState.shieldCount, 0f, -1);
		}
		painter.drawSprite(this.iconTexture, x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
	}

	@Override
	public final void onClick() {
		// A click with no current Ship does nothing.
		if (Ship.current != null) {
			if (this.itemType == 1) {
				// Bombs are also held back while GameState.isSoundEffectOn is true, a check the
				// shield branch does not make.
				if (!GameState.isShopOpen && !GameState.isLevelLocked
						&& !PaySuccessScreen.won
						&& !GameState.isSoundEffectOn) {
					// With stock and no cooldown, a use starts a 3000 cooldown. With stock but the
					// cooldown still running, the click is ignored. With a count of zero or below,
					// the gift popup opens instead.
					if (GameState.bombCount > 0 && this.cooldown <= 0) {
						this.cooldown = 3000;
						Ship.current.useBombLeft();
					} else if (GameState.bombCount <= 0) {
						GameScreen.getInstance().showGiftPopup();
					}
				}
			} else if (this.itemType == 2 && !GameState.isShopOpen
					&& !GameState.isLevelLocked && !PaySuccessScreen.won) {
				// Shields follow the same rule through useBombRight and open the gift offer popup
				// when the count is zero or below.
				if (GameState.shieldCount > 0 && this.cooldown <= 0) {
					this.cooldown = 3000;
					Ship.current.useBombRight();
				} else if (GameState.shieldCount <= 0) {
					GameScreen.getInstance().showGiftOfferPopup();
				}
			}
		}
	}
}
