/*
 * A support wing that fires three-bullet triangles ahead of its position, alternating two mirrored
 * layouts. While the owner bombs, the layouts fire at tick remainders 0 and 2 of 6; otherwise at
 * remainders 1 and 5 of 30. tick is never reset, so only its remainders matter.
 */
package com.game.player;

import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;

public final class Support3Weapon extends Wing {

	public Support3Weapon(Ship owner, int side) {
		super(owner, side);
	}

	@Override
	public void fire() {
		// Bombing gives two volleys every 6 calls, against two every 30 calls otherwise.
		if (owner.isBombing()) {
			if (tick % 6 == 0) {
				// Each triangle puts one bullet 100 above the wing and two bullets 80 above it,
				// offset left and right. The second layout mirrors these x offsets.
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 5, y - 100, 0, owner);
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 18, y - 80, 0, owner);
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 8, y - 80, 0, owner);
			} else if (tick % 6 == 2) {
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 5, y - 100, 0, owner);
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 8, y - 80, 0, owner);
				BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 18, y - 80, 0, owner);
			}
		}

		else if (tick % 30 == 1) {
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 5, y - 100, 0, owner);
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 18, y - 80, 0, owner);
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 8, y - 80, 0, owner);
		} else if (tick % 30 == 5) {
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 5, y - 100, 0, owner);
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x + 18, y - 80, 0, owner);
			BulletManager.spawn(BulletType.PLAYER3_LIAOJI_BULLET, x - 8, y - 80, 0, owner);
		}

		tick++;
	}
}
