/*
 * Runs a ship whose main weapon is one persistent beam rather than repeated volleys. updateShoot
 * spawns the beam once and keeps the reference; otherwise it only spawns missiles at shotCount
 * intervals and then fires both wings. onHit and releaseLaser share that reference: they mark the
 * beam removed and clear it, so the next updateShoot call spawns a new beam.
 */
package com.game.player;

import android.util.Log;

import com.a.a.c.effect.FrameKind;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;
import com.game.shooter.core.bullet.TriBeamBullet;
import com.a.a.c.effect.EffectManager;
import com.zalbenia.star2015.push.GameState;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

public final class Player3 extends Ship {

	private TriBeamBullet laser;

	public Player3() {

		this.facing = 3;
		this.initSprites();
		this.leftWing = new Support3Weapon(this, -1);
		this.rightWing = new Support3Weapon(this, 1);
		this.wingTexture = GameServices.getResource("player3_wing");
		fireTexture = GameServices.getResource("player_fire3");
		moveSpeed = 60;

	}

	@Override
	protected Sprite[] getFrames() {
		return EffectManager.getFrames(FrameKind.PLAYER3);
	}

	@Override
	public void updateShoot() {
		shotCount++;
		// The beam spawns 33 above the ship at angle 0, and only when none is held. The cast
		// assumes this bullet type spawns a TriBeamBullet.
		if (laser == null) {
			Log.d("shipdebug", "create laser");
			laser = (TriBeamBullet) BulletManager.spawn(BulletType.PLAYER3_MAIN_BULLET, x, y - 33, 0, this);
			
		}

		// Bombing adds a missile pair at 70 and 110 every 50 calls, on top of the level schedule
		// below.
		if (bombing && shotCount % 50 == 0) {
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x + tiltX * 0.6f, y, 70, this);
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x - tiltX * 0.6f, y, 110, this);

		}
		// Weapon level sets the missile rate. Up to level 5 fires a pair every 200 calls, level 6
		// a pair every 180, and level 7 and up four missiles at 70, 80, 100 and 110 every 180.
		if (weaponLevel <= 5) {
			if (shotCount % 200 == 0) {
				BulletManager.spawn(BulletType.PLAYER3_MISSILE, x + tiltX * 0.6f, y, 70, this);
				BulletManager.spawn(BulletType.PLAYER3_MISSILE, x - tiltX * 0.6f, y, 110, this);
			}
		} else if (weaponLevel == 6) {
			if (shotCount % 180 == 0) {
				BulletManager.spawn(BulletType.PLAYER3_MISSILE, x + tiltX * 0.6f, y, 70, this);
				BulletManager.spawn(BulletType.PLAYER3_MISSILE, x - tiltX * 0.6f, y, 110, this);
			}
		} else if (shotCount % 180 == 0) {
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x + tiltX * 0.6f, y, 70, this);
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x - tiltX * 0.6f, y, 110, this);
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x + tiltX * 0.6f, y, 80, this);
			BulletManager.spawn(BulletType.PLAYER3_MISSILE, x - tiltX * 0.6f, y, 100, this);

		}

		leftWing.fire();
		rightWing.fire();

	}

	@Override
	public void onHit() {
		// A hit gives up the beam only when GameState.shieldCount is 0 or less. The beam is made
		// removed and dropped, so updateShoot spawns a fresh one.
		if (GameState.shieldCount <= 0 && laser != null) {
			laser.removed = true;
			laser = null;
		}
		super.onHit();
	}
	
	/**
	 * Releases the beam the same way onHit does, but without the shield check.
	 */
	public void releaseLaser() {
		if (laser != null) {
			laser.removed = true;
			laser = null;
		}
	}

}
