/*
 * Runs the battle's effects through two static lists and caches their frame arrays. spawn takes an
 * instance from ObjectPool for an EffectType, resets it at the given point and queues it in
 * pendingEffects. update moves that queue into activeEffects, updates every active effect and
 * recycles the ones flagged removed. draw paints activeEffects in list order, and clearAll hands
 * both lists back to the pool. getFrames loads a FrameKind's sprites on its first request and
 * returns the same array afterwards, so all effects built on one kind share it.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.pool.ObjectPool;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 战斗中的特效。
 * 
 */
public final class EffectManager {

	// 水晶帧
	private static Sprite[] crystalFrames = null;
	// 玩家子弹激光帧
	private static Sprite[] playerBtJiguangFrames = null;
	// 玩家子弹连锁帧
	private static Sprite[] playerBtLianSuoFrames = null;
	// 被玩家回旋镖击中帧
	private static Sprite[] huiXuanBiaoFrames = null;

	// 宝箱帧
	private static Sprite[] xuanGuangBaoXiangFrames = null;

	/**
	 * Filled by the BOSS2_LINK case with sprites "0" and "1" of the boss2blink resource group.
	 */
	private static Sprite[] boss2BlinkFrames = null;

	// 僚机1的子弹的帧
	private static Sprite[] liaoJi1Frames = null;

	// 1号机主弹击中帧
	private static Sprite[] player1MainBtFrames = null;

	// 2号机主弹普通状态帧
	private static Sprite[] player2MainBtNormalFrames = null;
	// 2号机主弹进击状态帧
	private static Sprite[] player2MainBtJinJiFrames = null;
	// 2号机主弹暴走状态帧
	private static Sprite[] player2MainBtBaoZouFrames = null;

	// 僚机2的子弹帧
	private static Sprite[] liaoJi2Frames = null;

	// 被光弹打中帧
	private static Sprite[] beHitByGuangDanFrames = null;

	/**
	 * Both bomb arrays come from named resource groups, indexed by sprite names "0" upward: 8
	 * sprites for BOMB_SMALL and 16 for BOMB_BIG.
	 */
	private static Sprite[] bombSmallFrames = null;
	private static Sprite[] bombBigFrames = null;
	// 闪烁点帧
	private static Sprite[] playerBlinkPointFrames = null;

	// 玩家帧
	private static Sprite[] player1Frames = null;
	/**
	 * Ship frame counts differ: PLAYER1 and PLAYER3 load 6 sprites, PLAYER2 loads 7 and PLAYER4
	 * loads 8.
	 */
	private static Sprite[] player2Frames = null;
	private static Sprite[] player3Frames = null;
	private static Sprite[] player4Frames = null;
	// NPC-3帧
	private static Sprite[] npc3Frames = null;

	/**
	 * Loaded by PLAYER2_WING as player2_wing1 to player2_wing7, the same length as player2Frames.
	 */
	private static Sprite[] player2WingFrames = null;

	// 正在更新的特效
	private static LinkedList<BaseEffect> activeEffects = new LinkedList<>();
	// 本帧新生成、下次更新时才加入的特效
	private static LinkedList<BaseEffect> pendingEffects = new LinkedList<>();

	/**
	 * Effects are only queued here, not added to activeEffects. If spawn is called from an
	 * effect's update, adding to the LinkedList being iterated would make update's iterator throw
	 * ConcurrentModificationException. A spawned effect is therefore first updated on the next
	 * update call and drawn only after that. Every EffectType constant has a case, so the result
	 * is null only if the pool returns null. A null type throws NullPointerException at the
	 * switch.
	 */
	public static BaseEffect spawn(EffectType type, float x, float y) {
		BaseEffect effect = null;
		switch (type) {
		case TYPE13:
			effect = (BaseEffect) ObjectPool.obtain( ChainEffect.class);
			break;
		case TYPE17:
			effect = (BaseEffect) ObjectPool.obtain( SpinEffect.class);
			break;

		case TYPE19:
			effect = (BaseEffect) ObjectPool.obtain( Liaoji1Effect.class);
			break;

		case TYPE21:
			effect = (BaseEffect) ObjectPool.obtain( Liaoji2Effect.class);
			break;

		case TYPE4:
			effect = (BaseEffect) ObjectPool.obtain( Player1Effect.class);
			break;
		case TYPE5:
			effect = (BaseEffect) ObjectPool.obtain( PlayerMainEffect.class);
			break;

		case TYPE8:
			effect = (BaseEffect) ObjectPool.obtain( BombDropper.class);
			break;

		case TYPE18:
			effect = (BaseEffect) ObjectPool.obtain( ShieldEffect.class);
			break;
		case TYPE7:
			effect = (BaseEffect) ObjectPool.obtain( WingBlazeEffect.class);
			break;

		// TYPE3 and TYPE22 both give big-bomb classes, but different ones: TYPE3 gives the looping
		// BigBombEffect2 and TYPE22 gives BigBombEffect.
		case TYPE3:
			effect = (BaseEffect) ObjectPool.obtain( BigBombEffect2.class);
			break;
		case TYPE1:
			effect = (BaseEffect) ObjectPool.obtain( BombSmallEffect.class);
			break;

		case TYPE16:
			effect = (BaseEffect) ObjectPool.obtain( MissileEffect.class);
			break;
		case TYPE23:
			effect = (BaseEffect) ObjectPool.obtain( RampageEffect.class);
			break;

		case TYPE11:
			effect = (BaseEffect) ObjectPool.obtain( TuoWeiEffect.class);
			break;

		case TYPE22:
			effect = (BaseEffect) ObjectPool.obtain( BigBombEffect.class);
			break;

		case BOSS_DIE:
			effect = (BaseEffect) ObjectPool.obtain( SpreadShot.class);
			break;

		case TYPE24:
			effect = (BaseEffect) ObjectPool.obtain( LaserEffect.class);
			break;

		case TYPE25:
			effect = (BaseEffect) ObjectPool.obtain( MissionEffect.class);
			break;
		}
		// reset runs before queuing so a reused instance gets its new position and restarts its
		// own state before its first update, as SpinEffect does with triggered and its alpha.
		if (effect != null) {
			effect.reset(x, y);
			pendingEffects.add(effect);
		}
		return effect;
	}

	/**
	 * 更新特效 <br/>
	 * 同时将到期的特效移出列表 <br/>
	 * 
	 */
	public static void update() {

		// 将新的特效加入到列表中
		if (pendingEffects.size() > 0) {
			// Adding before the loop gives the previous call's spawns their first update now.
			// addAll appends them at the tail, so they update and draw after the older effects.
			activeEffects.addAll(pendingEffects);
			pendingEffects.clear();
		}
		// Removal has to go through iterator.remove, since removing from activeEffects directly
		// inside this loop would throw ConcurrentModificationException on the next step.
		Iterator iterator = activeEffects.iterator();
		while (iterator.hasNext()) {
			BaseEffect effect = (BaseEffect) iterator.next();
			effect.update();

			// An effect whose removed flag is true counts as finished here. It goes back to the
			// pool and is removed through the iterator in the same pass, so it is never drawn
			// again.
			if (effect.removed) {
				ObjectPool.recycle(effect);
				iterator.remove();
			}
		}
	}

	public static void draw(Painter painter) {
		// Only activeEffects is drawn, so an effect spawned since the last update stays invisible
		// until update moves it over. Within one frame, earlier-spawned effects are drawn before
		// later ones.
		for (BaseEffect effect : activeEffects) {
			effect.draw(painter);
		}
	}

	/**
	 * 获取特效帧，首次调用时加载并缓存。
	 */
	public static Sprite[] getFrames(FrameKind type) {
		// Every FrameKind constant has a case, so frames comes back non-null for any non-null
		// type. A null type throws NullPointerException at the switch.
		Sprite[] frames = null;
		switch (type) {

		case PLAYERBT_LIANSUO:
			if (playerBtLianSuoFrames == null) {
				playerBtLianSuoFrames = new Sprite[8];
				// Most kinds use 1-based resource suffixes stored 0-based: j runs from 1 to 8 and
				// fills slot j - 1, so effect_playerBtLianSuo1 lands in slot 0 and
				// effect_playerBtLianSuo8 in slot 7.
				for (int j = 1; j <= 8; j++) {
					playerBtLianSuoFrames[j - 1] = GameServices.getResource("effect_playerBtLianSuo" + j);
				}
			}
			frames = playerBtLianSuoFrames;
			break;
		case PLAYERBT_HUIXUANBIAO:
			if (huiXuanBiaoFrames == null) {
				huiXuanBiaoFrames = new Sprite[8];
				for (int j = 1; j <= 8; j++) {
					huiXuanBiaoFrames[j - 1] = GameServices.getResource("effect_beHitByPlayerHuiXuanBiao" + j);
				}
			}
			frames = huiXuanBiaoFrames;
			break;
		case NPC3:
			if (npc3Frames == null) {
				npc3Frames = new Sprite[4];
				// Unlike the 1-based loops, names start at 0 here, so npc3_0 to npc3_3 fill slots
				// 0 to 3 directly.
				for (int j = 0; j < 4; j++) {
					npc3Frames[j] = GameServices.getResource("npc3_" + j);
				}
			}
			frames = npc3Frames;
			break;
		case NEW_XUANGUANG_BAOXIANG:
			if (xuanGuangBaoXiangFrames == null) {
				xuanGuangBaoXiangFrames = new Sprite[8];
				for (int j = 1; j <= 8; j++) {
					xuanGuangBaoXiangFrames[j - 1] = GameServices.getResource("New_baoXiang" + j);
				}
			}
			frames = xuanGuangBaoXiangFrames;
			break;

		case LIAOJI1_BT:
			if (liaoJi1Frames == null) {
				liaoJi1Frames = new Sprite[2];
				for (int j = 1; j <= 2; j++) {
					liaoJi1Frames[j - 1] = GameServices.getResource("effect_daJiOfLJ" + j);
				}
			}
			frames = liaoJi1Frames;
			break;
		case PLAYER1:
			if (player1Frames == null) {
				player1Frames = new Sprite[6];
				for (int j = 1; j <= 6; j++) {
					player1Frames[j - 1] = GameServices.getResource("player1_" + j);
				}
			}
			frames = player1Frames;
			break;
		case PLAYER2:
			if (player2Frames == null) {
				player2Frames = new Sprite[7];
				for (int j = 1; j <= 7; j++) {
					player2Frames[j - 1] = GameServices.getResource("player2_" + j);
				}
			}
			frames = player2Frames;
			break;
		case PLAYER3:
			if (player3Frames == null) {
				player3Frames = new Sprite[6];
				for (int j = 1; j <= 6; j++) {
					player3Frames[j - 1] = GameServices.getResource("player3_" + j);
				}
			}
			frames = player3Frames;
			break;
		case PLAYER4:
			if (player4Frames == null) {
				player4Frames = new Sprite[8];
				for (int j = 1; j <= 8; j++) {
					player4Frames[j - 1] = GameServices.getResource("player4_" + j);
				}
			}
			frames = player4Frames;
			break;
		case PLAYER1_MAINBT:
			if (player1MainBtFrames == null) {
				player1MainBtFrames = new Sprite[5];
				for (int j = 1; j <= 5; j++) {
					player1MainBtFrames[j - 1] = GameServices.getResource("effect_daJiOfPlayer1MainBt" + j);
				}
			}
			frames = player1MainBtFrames;
			break;
		case PLAYER2_MAINBT_NORMAL:
			if (player2MainBtNormalFrames == null) {
				player2MainBtNormalFrames = new Sprite[5];
				for (int j = 1; j <= 5; j++) {
					player2MainBtNormalFrames[j - 1] = GameServices.getResource("effect_daJiOfPlayer2Normal" + j);
				}
			}
			frames = player2MainBtNormalFrames;
			break;
		case PLAYER2_MAINBT_JINJI:
			if (player2MainBtJinJiFrames == null) {
				player2MainBtJinJiFrames = new Sprite[5];
				for (int j = 1; j <= 5; j++) {
					player2MainBtJinJiFrames[j - 1] = GameServices.getResource("effect_daJiOfPlayer2JinJi" + j);
				}
			}
			frames = player2MainBtJinJiFrames;
			break;
		case PLAYER2_MAINBT_BAOZOU:
			if (player2MainBtBaoZouFrames == null) {
				player2MainBtBaoZouFrames = new Sprite[5];
				for (int j = 1; j <= 5; j++) {
					player2MainBtBaoZouFrames[j - 1] = GameServices.getResource("effect_daJiOfPlayer2BaoZou" + j);
				}
			}
			frames = player2MainBtBaoZouFrames;
			break;
		case LIAOJI2_BT:
			if (liaoJi2Frames == null) {
				liaoJi2Frames = new Sprite[5];
				for (int j = 1; j <= 5; j++) {
					liaoJi2Frames[j - 1] = GameServices.getResource("effect_daJiOfLJ2_" + j);
				}
			}
			frames = liaoJi2Frames;
			break;
		case BE_HITTED_BY_GUANGDAN:
			if (beHitByGuangDanFrames == null) {
				beHitByGuangDanFrames = new Sprite[4];
				for (int j = 1; j <= 4; j++) {
					beHitByGuangDanFrames[j - 1] = GameServices.getResource("effect_beHitByGuangDan" + j);
				}
			}
			frames = beHitByGuangDanFrames;
			break;
		case BOMB_SMALL:
			if (bombSmallFrames == null) {
				bombSmallFrames = new Sprite[8];
				for (int j = 0; j < 8; j++) {
					// Sprite names are the index as a string, "" + j, so slot 3 holds the group's
					// sprite "3".
					bombSmallFrames[j] = GameServices.resources.getGroup("bombSmall").getSprite("" + j);
				}
			}
			frames = bombSmallFrames;
			break;
		case BOMB_BIG:
			if (bombBigFrames == null) {
				bombBigFrames = new Sprite[16];
				for (int j = 0; j < 16; j++) {
					bombBigFrames[j] = GameServices.resources.getGroup("bombBig").getSprite("" + j);
				}
			}
			frames = bombBigFrames;
			break;
		case CRYSTAL:
			if (crystalFrames == null) {
				crystalFrames = new Sprite[3];
				// Three fixed coin sprites, coin_1 to coin_3, go in slots 0 to 2.
				crystalFrames[0] = GameServices.getResource("coin_1");
				crystalFrames[1] = GameServices.getResource("coin_2");
				crystalFrames[2] = GameServices.getResource("coin_3");
			}
			frames = crystalFrames;
			break;
		case BOSS2_LINK:
			if (boss2BlinkFrames == null) {
				boss2BlinkFrames = new Sprite[2];
				boss2BlinkFrames[0] = GameServices.resources.getGroup("boss2blink").getSprite("0");
				boss2BlinkFrames[1] = GameServices.resources.getGroup("boss2blink").getSprite("1");
			}
			frames = boss2BlinkFrames;
			break;
		case PLAYER_BLINK_POINT:
			if (playerBlinkPointFrames == null) {
				playerBlinkPointFrames = new Sprite[3];
				for (int j = 1; j <= 3; j++) {
					playerBlinkPointFrames[j - 1] = GameServices.getResource("shan" + j);
				}
			}
			frames = playerBlinkPointFrames;
			break;
		case PLAYER2_WING:
			if (player2WingFrames == null) {
				player2WingFrames = new Sprite[7];
				for (int j = 1; j <= 7; j++) {
					player2WingFrames[j - 1] = GameServices.getResource("player2_wing" + j);
				}
			}
			frames = player2WingFrames;
			break;
		case PLAYERBT_JIGUANG:
			if (playerBtJiguangFrames == null) {
				playerBtJiguangFrames = new Sprite[6];
				for (int j = 1; j <= 6; j++) {
					playerBtJiguangFrames[j - 1] = GameServices.getResource("LJ_BT_JiGuang" + j);
				}
			}
			frames = playerBtJiguangFrames;
			break;
		}
		return frames;
	}

	/**
	 * 移除所有特效。 <br/>
	 * 
	 */
	public static void clearAll() {
		// Pending effects are recycled too, since spawn already took them from the pool. Both
		// lists are cleared only after the loops, so the for-each iterations run over unchanged
		// lists.
		for (BaseEffect effect : activeEffects) {
			ObjectPool.recycle(effect);
		}

		for (BaseEffect effect : pendingEffects) {
			ObjectPool.recycle(effect);
		}

		activeEffects.clear();
		pendingEffects.clear();
	}
}
