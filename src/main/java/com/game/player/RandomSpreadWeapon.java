/*
 * A support wing that fires two bullets at the same random angle on each firing call. While the
 * owner bombs it fires on every call; otherwise it fires in bursts on an 80-call cycle.
 */
package com.game.player;

import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;

import java.util.Random;

public final class RandomSpreadWeapon extends Wing {
	private float spread;
	private Random random;

	public RandomSpreadWeapon(Ship owner, int side) {
		super(owner, side);
		this.random = new Random();
	}

	@Override
	public void fire() {
		if (owner.isBombing()) {
			// The absolute value of nextInt() % 10 is 0 to 9, so spread ranges from -5 to 4.
			this.spread = Math.abs(random.nextInt()%10) - 5;
			BulletManager.spawn(BulletType.PLAYER1_LIAOJI_BULLET, x, y, this.spread, owner);
			BulletManager.spawn(BulletType.PLAYER1_LIAOJI_BULLET, x, y, this.spread, owner);
		}
		else {
			// tick is advanced only outside bombing. After the first pass it cycles 1 to 80, so
			// the wing fires on 39 of every 80 calls.
			if (tick < 40) {
				this.spread = Math.abs(random.nextInt()%10) - 5;
				BulletManager.spawn(BulletType.PLAYER1_LIAOJI_BULLET, x, y, this.spread, owner);
				BulletManager.spawn(BulletType.PLAYER1_LIAOJI_BULLET, x, y, this.spread, owner);
			}
			if (tick >= 80)
				tick = 0;
			tick++;
		}
	}
}
