/*
 * A support wing that spawns one laser bullet at the start of each cycle and sets the bullet's
 * target to the wing itself. A cycle lasts 100 calls, or 30 while the owner bombs. Only the side
 * -1 wing plays the sound, so a pair of wings plays it once per volley.
 */
package com.game.player;

import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;
import com.game.shooter.core.bullet.LaserBullet;
import com.t3.t3opengl.GameServices;

public final class Support2Weapon extends Wing {

	public Support2Weapon(Ship owner, int side) {
		super(owner, side);
	}

	@Override
	public void fire() {
		tick++;
		if (tick == 1) {
			LaserBullet bullet = (LaserBullet) BulletManager.spawn(BulletType.PLAYER2_LIAOJI_BULLET, x, y, 1, owner);
			bullet.target = this;
			if ( side == -1 ) {
				GameServices.soundPlayer.play("sfx_LJ2");
			}
			
		}
		// The check is >= rather than ==, so if bombing starts when tick is already past 30, the
		// cycle resets on the next call.
		int limit = owner.isBombing() ? 30 : 100;
		if (tick >= limit) {
			tick = 0;
		}
	}
}
