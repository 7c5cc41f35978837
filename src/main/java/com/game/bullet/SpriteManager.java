/*
 * Owns every live sprite: spawn takes an instance of the class matching a SpriteType from the
 * object pool, initialises it and queues it; updateAll moves queued sprites into the active list,
 * updates each and returns finished or off-screen ones to the pool. collide and hitAny only mark
 * sprites removed, so they leave on the next updateAll; clearAll and clearAndDropCrystals empty
 * both lists at once. All state is static and shared.
 */
package com.game.bullet;

import com.game.shooter.core.item.CrystalSeeker;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.game.player.Ship;
import com.game.shooter.core.bullet.SpinBullet;
import com.t3.scene.Painter;
import com.zalbenia.pool.ObjectPool;
import java.util.Iterator;
import java.util.LinkedList;

public final class SpriteManager {
	/**
	 * Sprites updated, drawn and tested for hits each frame.
	 */
	private static LinkedList active = new LinkedList();
	/**
	 * New sprites wait here so a spawn made while active is being iterated, such as from a
	 * sprite's update, does not change that list mid-loop, which would make its iterator throw
	 * ConcurrentModificationException.
	 */
	private static LinkedList pending = new LinkedList();

	/**
	 * Returns the queued sprite, or null if type matches no case; a null type throws
	 * NullPointerException at the switch.
	 */
	public static Sprite spawn(SpriteType type, float initArgX,
			float initArgY, float initAngle) {
		Sprite sprite = null;
		switch(type) {
		  case TYPE1:
		    sprite = (Sprite) ObjectPool.obtain(NpcSprite.class);
		    break;
		  case TYPE2:
		    sprite = (Sprite) ObjectPool.obtain(AimedBullet.class);
		    break;
		  case TYPE3:
		    sprite = (Sprite) ObjectPool.obtain(SlowChaseBullet.class);
		    break;
		  case TYPE4:
		    sprite = (Sprite) ObjectPool.obtain(ReturnBullet.class);
		    break;
		  case TYPE5:
		    sprite = (Sprite) ObjectPool.obtain(PulseBullet.class);
		    break;
		  case TYPE6:
		    sprite = (Sprite) ObjectPool.obtain(FallingBullet.class);
		    break;
		  case TYPE7:
		    sprite = (Sprite) ObjectPool.obtain(TurnBullet.class);
		    break;
		  case TYPE8:
		    sprite = (Sprite) ObjectPool.obtain(Barrage.class);
		    break;
		  case TYPE9:
		    sprite = (Sprite) ObjectPool.obtain(ScalingSprite.class);
		    break;
		  case TYPE10:
		    sprite = (Sprite) ObjectPool.obtain(BossSprite1.class);
		    break;
		  case TYPE11:
		    sprite = (Sprite) ObjectPool.obtain(BossSprite2.class);
		    break;
		  case TYPE12:
		    sprite = (Sprite) ObjectPool.obtain(ModeSprite.class);
		    break;
		  case TYPE13:
		    sprite = (Sprite) ObjectPool.obtain(HomingBullet.class);
		    break;
		  case TYPE14:
		    sprite = (Sprite) ObjectPool.obtain(DelayedBullet.class);
		    break;
		  case TYPE15:
		    sprite = (Sprite) ObjectPool.obtain(SeekingBullet.class);
		    break;
		  case TYPE16:
		    sprite = (Sprite) ObjectPool.obtain(SideMoveBullet.class);
		    break;
		  case TYPE17:
			sprite = (Sprite) ObjectPool.obtain(ChaseBullet.class);
			break;
		  case TYPE18:
			sprite = (Sprite) ObjectPool.obtain(FastChaseBullet.class);
			break;
		  case TYPE19:
				sprite = (Sprite) ObjectPool.obtain(AccelBullet.class);
				break;
		  case TYPE20:
				sprite = (Sprite) ObjectPool.obtain(ThinBullet.class);
				break;
		  case TYPE21:
				sprite = (Sprite) ObjectPool.obtain(PlainBullet.class);
				break;
		  case TYPE22:
				sprite = (Sprite) ObjectPool.obtain(StraightBullet.class);
				break;
		  case TYPE23:
				sprite = (Sprite) ObjectPool.obtain(VelocitySprite.class);
				break;
			case TYPE24:
				sprite = (Sprite) ObjectPool.obtain(SlowBullet.class);
				break;
		  default:
		    break;}
		if (sprite!=null) {
		  // init runs before the sprite is queued and clears removed, so a reused pooled sprite is
		  // not removed at once.
		  sprite.init(initArgX, initArgY, initAngle);
		  pending.add(sprite);}
		return sprite;}

	public static void updateAll() {
		// Merging first gives last frame's spawns their first update now; sprites spawned during
		// the loop below stay pending until the next call.
		if (pending.size() > 0) {
			active.addAll(pending);
			pending.clear();
		}
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			Sprite sprite = (Sprite) iter.next();
			sprite.update();
			// finished or off screen: back to the pool
			if ((sprite.removed || (sprite.getX() < -50f)
					|| (sprite.getY() < -50f)
					|| (sprite.getX() > 530f) || (sprite
					.getY() > 904f))) {
				// A sprite is kept only while x is within -50..530 and y within -50..904; one at y
				// 905 is recycled and then dropped from active through the iterator.
				ObjectPool.recycle(sprite);
				iter.remove();
			}
		}

	}

	/**
	 * Every active sprite the bullet touches is flagged and gets a hit effect; this method leaves
	 * the bullet unchanged, and flagged sprites leave on the next updateAll.
	 */
	public static void collide(SpinBullet bullet) {
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			Sprite sprite = (Sprite) iter.next();
			if (bullet.collidesWith(sprite)) {
				sprite.removed = true;
				EffectManager.spawn(EffectType.TYPE16, sprite.getX(), sprite
						.getY());
			}
		}
	}

	/**
	 * Pending sprites are not drawn until updateAll merges them.
	 */
	public static void renderAll(Painter painter) {
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			((Sprite) iter.next()).draw(painter);
		}
	}

	/**
	 * Stops at the first sprite touching the ship, flagging only that one; returns false when
	 * active is empty or nothing touches. Pending sprites are not tested.
	 */
	public static boolean hitAny(Ship ship) {
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			Sprite sprite = (Sprite) iter.next();
			if (ship.collidesWith(sprite)) {
				sprite.removed = true;
				return true;
			}
		}
		return false;

	}

	/**
	 * Recycles both lists with no effects, then empties them, so nothing spawned earlier survives.
	 */
	public static void clearAll() {
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			ObjectPool.recycle(iter.next());
		}
		iter = pending.iterator();
		while (iter.hasNext()) {
			ObjectPool.recycle(iter.next());
		}
		pending.clear();
		active.clear();
	}
	/**
	 * Like clearAll, but it first drops a crystal with scoreBonus 1 at each sprite's position. The
	 * cast requires the pickup EffectManager to return a CrystalSeeker for CRYSTAL, or a ClassCastException is
	 * thrown.
	 */
	public static void clearAndDropCrystals() {
		Iterator iter = active.iterator();
		while (iter.hasNext()) {
			Sprite s = (Sprite)iter.next();
			CrystalSeeker t = (CrystalSeeker) com.game.shooter.core.item.EffectManager.spawn(com.game.shooter.core.item.EffectType.CRYSTAL,s.getX(),s.getY());
			t.scoreBonus = 1;
			ObjectPool.recycle(s);
		}
		iter = pending.iterator();
		while (iter.hasNext()) {
			Sprite s = (Sprite)iter.next();
			CrystalSeeker t = (CrystalSeeker) com.game.shooter.core.item.EffectManager.spawn(com.game.shooter.core.item.EffectType.CRYSTAL,s.getX(),s.getY());
			t.scoreBonus = 1;
			ObjectPool.recycle(s);
		}
		pending.clear();
		active.clear();
	}
}
