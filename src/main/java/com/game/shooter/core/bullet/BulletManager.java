/*
 * Keeps a static registry of live bullets: spawn takes an instance from the object pool, sets it
 * up and queues it as pending. updateAll then promotes pending bullets to active, moves them, and
 * recycles those that finished or left the bounds. checkCollisions tests active bullets against
 * one enemy and applies hits to both sides, and drawAll paints them. A bullet spawned through
 * spawn is only seen by checkCollisions and drawAll after the next updateAll.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.Rect;
import com.zalbenia.pool.ObjectPool;

import java.util.Iterator;
import java.util.LinkedList;

public final class BulletManager {
	private static LinkedList activeBullets = new LinkedList();
	/**
	 * Spawns made from inside a bullet's update land here rather than in activeBullets, whose
	 * fail-fast iterator would throw if the list changed during iteration.
	 */
	private static LinkedList pendingBullets = new LinkedList();

	private static Bullet createBullet(final BulletType bulletType, final float x, final float y,
			final float rotation, final float speedX, final float speedY,
			final Ship owner) {
		Bullet bullet = null;
		switch (bulletType) {

		case PLAYER1_LIAOJI_BULLET:
			bullet = (Bullet) ObjectPool.obtain(CannonBullet.class);
			break;

		case PLAYER1_MAIN_BULLET:
			bullet = (Bullet) ObjectPool.obtain(BombBullet.class);
			break;

		case PLAYER1_MISSILE:
			bullet = (Bullet) ObjectPool.obtain(ChainBullet.class);
			break;
			
		case PLAYER2_LIAOJI_BULLET:
			bullet = (Bullet) ObjectPool.obtain(LaserBullet.class);
			break;

		case PLAYER2_MAIN_BULLET:
			bullet = (Bullet) ObjectPool.obtain(TwinBullet.class);
			break;

		case PLAYER2_MISSILE:
			bullet = (Bullet) ObjectPool.obtain(ElectricBullet.class);
			break;
			
		case PLAYER3_LIAOJI_BULLET:
			bullet = (Bullet) ObjectPool.obtain(BeamBullet.class);
			break;
			
		case PLAYER3_MAIN_BULLET:
			bullet = (Bullet) ObjectPool.obtain(TriBeamBullet.class);
			break;
			
		case PLAYER3_MISSILE:
			bullet = (Bullet) ObjectPool.obtain(SpinBullet.class);
			break;
			
		case PLAYER4_MAIN_BULLET:
			bullet = (Bullet) ObjectPool.obtain(Player4MainBullet.class);
			break;
			
		case PLAYER4_MAIN_BULLET_PARTICAL:
				bullet = (Bullet) ObjectPool.obtain(Player4BulletParticle.class);
			break;
			
		case PLAYER4_LIAOJI_BULLET:
			bullet = (Bullet) ObjectPool.obtain(AngleBullet.class);
			break;

		case PLAYER4_MISSILE:
			bullet = (Bullet) ObjectPool.obtain(Player4Missile.class);
			break;

		default:
			break;
		}

		if (bullet != null) {
			// setup reads owner.isBombing(), so the owner must be non-null.
			bullet.setup(x, y, rotation, speedX, speedY, owner);
			pendingBullets.add(bullet);
		}
		return bullet;
	}

	public static Bullet spawn(final BulletType bulletType, final float x,
			final float y, final float rotation, final float speed,
			final Ship owner) {
		// The single speed is used for both axes; subclasses such as Player4Missile replace both
		// in their own setup.
		return createBullet(bulletType, x, y, rotation, speed, speed, owner);
	}

	public static Bullet spawn(final BulletType bulletType, final float x,
			final float y, final float rotation, final Ship owner) {
		// Both speeds start at 0; Player4BulletParticle, spawned this way, moves 0 on its first
		// update and then has speedX clamped to 1.
		return createBullet(bulletType, x, y, rotation, 0, 0, owner);
	}

	public static void updateAll() {
		// Promoting before iterating lets bullets spawned last frame move this frame.
		if (pendingBullets.size() > 0) {
			activeBullets.addAll(pendingBullets);
			pendingBullets.clear();
		}
		Iterator iterator = activeBullets.iterator();
		while (iterator.hasNext()) {
			Bullet bullet = (Bullet) iterator.next();
			bullet.update();
			// Anything outside x -300..780 or y -100..1154 is dropped as well as flagged bullets,
			// and iterator.remove keeps the loop valid.
			if (bullet.removed || bullet.getX() < -300 || bullet.getY() < -100
					|| bullet.getX() > 780 || bullet.getY() > 1154) {
				ObjectPool.recycle(bullet);
				iterator.remove();
			}
		}
	}

	public static void checkCollisions(final Enemy enemy) {
		// One timestamp serves the whole pass so every cooldown comparison uses the same instant.
		final long currentTime = System.currentTimeMillis();
		Rect bulletRect, enemyRect;

		Iterator iterator = activeBullets.iterator();
		while (iterator.hasNext()) {
			Bullet bullet = (Bullet) iterator.next();
			if (bullet.removed)
				continue;
			
			bulletRect = bullet.getBounds();
			enemyRect = enemy.getBounds();
			
			// Strict comparisons mean rectangles that only share an edge do not collide, e.g.
			// bullet right 100 against enemy left 100.
			final boolean collided = bulletRect.right > enemyRect.left
					&& bulletRect.left < enemyRect.right
					&& bulletRect.bottom > enemyRect.top
					&& bulletRect.top < enemyRect.bottom;

			if (collided) {
				// A cooldown bullet can hit the same enemy repeatedly but only after more than
				// lifetime ms since its last recorded hit on that enemy, and color counts its
				// remaining hits: starting at 3 it hits three times, then is flagged removed.
				if (bullet instanceof CooldownBullet) {
					CooldownBullet cooldownBullet = (CooldownBullet) bullet;
					if (currentTime - cooldownBullet.getHitTime(enemy) > cooldownBullet.lifetime) {
						enemy.onHit(bullet);
						bullet.onHit(enemy);
						// 16777215 marks a bullet with unlimited hits
						if(cooldownBullet.color != 16777215){
						   cooldownBullet.color--;
						}
						if(cooldownBullet.color <= 0){
							bullet.removed = true;
						}else{
						   cooldownBullet.setHitTime(enemy, currentTime);
						}
					}
				} 
				else {
					enemy.onHit(bullet);
					bullet.onHit(enemy);
					// Flagged bullets are skipped by later checks and recycled by the next
					// updateAll.
					bullet.removed = true;
				}

				// Stops spending further bullets on an enemy that is already gone.
				if (enemy.removed)
					break;
			}
		}
	}

	public static void drawAll(final Painter painter) {
		Iterator iterator = activeBullets.iterator();
		while (iterator.hasNext()) {
			Bullet bullet = (Bullet) iterator.next();
			bullet.draw(painter);
		}
	}

	/**
	 * Pending bullets are recycled too, since they are already pool instances that were set up.
	 */
	public static void clearAll() {
		Iterator iterator = activeBullets.iterator();
		while (iterator.hasNext()) {
			ObjectPool.recycle((Bullet) iterator.next());
		}

		iterator = pendingBullets.iterator();
		while (iterator.hasNext()) {
			ObjectPool.recycle((Bullet) iterator.next());
		}

		activeBullets.clear();
		pendingBullets.clear();
	}
}
