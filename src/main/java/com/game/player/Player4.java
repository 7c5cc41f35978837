/*
 * Runs a ship whose missiles sweep back and forth. The field angle oscillates between about 35 and
 * 55 in steps of 0.05 × MainGame.getFrameDelta(), and each missile volley takes its directions
 * from it. While bombState is 1 or 3, updateShoot does nothing. Otherwise it advances shotCount
 * and the sweep, spawns main bullets and missiles by counter remainder, and fires both wings.
 */
package com.game.player;

import com.a.a.c.effect.FrameKind;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;
import com.a.a.c.effect.EffectManager;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

public final class Player4 extends Ship {

	/**
	 * Phase 0 sweeps angle up and phase 1 sweeps it down.
	 */
	private int phase;
	private float angle = 45;

	public Player4() {

		this.facing = 4;
		this.initSprites();
		this.leftWing = new Support4Weapon(this, -1);
		this.rightWing = new Support4Weapon(this, 1);
		this.wingTexture = GameServices.getResource("player4_wing");

	}

	@Override
	protected Sprite[] getFrames() {
		return EffectManager.getFrames(FrameKind.PLAYER4);
	}

	@Override
	public void updateShoot() {
		if (bombState == 1 || bombState == 3)
			return;

		shotCount++;
		// The phase flips only once angle passes a bound, so angle can overshoot 55 or fall below
		// 35 by less than one step.
		if (phase == 0) {
			if (angle < 55)
				angle += 0.05f * MainGame.getFrameDelta();
			else
				phase = 1;
		} else if (phase == 1) {
			if (angle > 35)
				angle -= 0.05f * MainGame.getFrameDelta();
			else
				phase = 0;
		}

		// Bombing fires a main bullet on every odd call instead of every third call, plus eight
		// missiles every 5 calls. For example, at angle 45 the first pair goes out at 54 and -54.
		if (bombing) {
			if (shotCount % 2 == 1) {
				BulletManager.spawn(BulletType.PLAYER4_MAIN_BULLET, x, y, 0, this);
			}
			if (shotCount % 5 == 0) {
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x - 10, y + 50, angle * 1.2f, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x + 10, y + 50, -angle * 1.2f, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 30, angle * 1.2f + 45, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 30, -angle * 1.2f - 45, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, angle * 1.3f + 90, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, -angle * 1.3f + 180, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, angle * 1.3f + 180, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, -angle * 1.3f + 270, this);
			}
		} else {
			if (shotCount % 3 == 1) {
				BulletManager.spawn(BulletType.PLAYER4_MAIN_BULLET, x, y, 0, this);
			}
			// The normal volley is two missiles mirrored around 180. At angle 45 they fly at 151.5
			// and 208.5.
			if (shotCount % 5 == 0) {
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, -angle * 1.3f + 210, this);
				BulletManager.spawn(BulletType.PLAYER4_MISSILE, x, y + 20, angle * 1.3f + 150, this);
			}
		}

		leftWing.fire();
		rightWing.fire();
	}
}
