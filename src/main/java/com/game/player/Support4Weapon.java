/*
 * A support wing that fires three fans of seven bullets per cycle, at tick remainders 0, 10 and
 * 20. A cycle lasts 70 calls, or 30 while the owner bombs, in which case the fans come evenly
 * every 10 calls. side mirrors each fan, so the two wings spread to opposite sides of 180.
 */
package com.game.player;

import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;

public final class Support4Weapon extends Wing {

	public Support4Weapon(Ship owner, int side) {
		super(owner, side);
	}

	@Override
	public void fire() {
		int limit = owner.isBombing() ? 30 : 70;

		if (tick % limit == 0) {
			int baseAngle = 180;
			for (int i = 0; i < 7; i++) {
				// For side 1, this fan's angles run from 180 to 240 in steps of 10, while the
				// fifth argument steps from 13 down to 7. The later fans shift the angles by 5 and
				// by 10 to fill the gaps.
				BulletManager.spawn(BulletType.PLAYER4_LIAOJI_BULLET, x, y, baseAngle + side * 10 * i, 13-i, owner);
			}
		} else if (tick % limit == 10) {
			int baseAngle = 180;
			for (int i = 0; i < 7; i++) {
				BulletManager.spawn(BulletType.PLAYER4_LIAOJI_BULLET, x, y, baseAngle + side * (i * 10 + 5), 13-i, owner);
			}
		} else if (tick % limit == 20) {
			int baseAngle = 180;
			for (int i = 0; i < 7; i++) {
				BulletManager.spawn(BulletType.PLAYER4_LIAOJI_BULLET, x, y, baseAngle + side * (i * 10 + 10), 13-i, owner);
			}
		}

		tick++;

	}
}
