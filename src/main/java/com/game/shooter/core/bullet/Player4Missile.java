/*
 * A missile that flies in a straight line at speed 10 along its rotation, drawn rotated under
 * blend mode 2. It flags itself removed once it leaves its own bounds, and leaves an effect if it
 * was flagged while still inside them.
 */
package com.game.shooter.core.bullet;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.Sprite;

public class Player4Missile extends Bullet {
	private Sprite sprite;

	public Player4Missile() {
		sprite = GameServices.getResource("player4Bt_angleChange");
		height = sprite.getHeight() * 0.7f;
		width = sprite.getWidth() * 0.8f;
		radius = 1;
	}

	@Override
	public final void setup(float x, float y, float rotation, float speedX,
			float speedY, Ship owner) {
		super.setup(x, y, rotation, speedX, speedY, owner);
		// The speeds passed in are discarded and replaced by a fixed speed of 10 along the
		// rotation, e.g. rotation 0 gives speedX 0 and speedY 10, moving down.
		this.speedX = -(float) (Math.sin(rotation * 0.017453292f)) * 10f;
		this.speedY = (float) (Math.cos(rotation * 0.017453292f)) * 10f;
	}

	@Override
	public final void draw(Painter painter) {
		// Blend mode 2 is applied only to this sprite, and mode 1 is set again right after so
		// other drawing is not affected.
		GlDrawer.getInstance().setBlendMode(2);
		painter.drawSprite(sprite,x, y, 0.5f, 0.5f,
		1.0f,1.0f, rotation, -1);
		GlDrawer.getInstance().setBlendMode(1);
	}

	@Override
	public final void update() {
		if (doubleSpeed) {
			x += speedX * 2;
			y += speedY * 2;
		} else {
			x += speedX;
			y += speedY;
		}

		// These bounds (y 0..854, x -120..600) are tighter than BulletManager's, so the missile
		// flags itself removed before the manager's bounds check would catch it.
		if (y >= 854 || x < -120 || x > 600 || y <= 0) {
			this.removed = true;
		} else if (this.removed) {
			// finished while still on screen: leave an effect behind
			EffectManager.spawn(EffectType.TYPE4, x, y);
		}
	}

	@Override
	public final void onHit(Enemy target) {
		return;
	}
}
