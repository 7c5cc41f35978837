package com.a.a.c.effect;

/**
 * 定义了所有效帧的名称。
 * 
 */
public enum FrameKind {
	
	/**
	 * Every constant needs a case in EffectManager.getFrames; a kind without one gets null instead
	 * of frames.
	 */
	BOSS2_LINK
	
	,

	// 水晶
	CRYSTAL,

	// 玩家子弹激光
	PLAYERBT_JIGUANG,
	
	// 玩家子弹连锁
	PLAYERBT_LIANSUO,
	
	// 被回旋镖击中
	PLAYERBT_HUIXUANBIAO,
	

	// 宝箱帧
	NEW_XUANGUANG_BAOXIANG,

	// 僚机1的子弹
	LIAOJI1_BT,

	// 1号机主弹击中帧
	PLAYER1_MAINBT,
	
	// 2号机主弹普通状态帧
	PLAYER2_MAINBT_NORMAL,
	// 2号机主弹进击状态帧
	PLAYER2_MAINBT_JINJI,
	// 2号机主弹暴走状态帧
	PLAYER2_MAINBT_BAOZOU,

	// 僚机2的子弹帧
	LIAOJI2_BT,

	// 被光弹打中帧
	BE_HITTED_BY_GUANGDAN,

	// 小型爆炸帧
	BOMB_SMALL,

	// 大型爆炸帧
	BOMB_BIG,

	// 闪烁点
	PLAYER_BLINK_POINT,

	// 玩家
	PLAYER1,

	PLAYER2,

	PLAYER3,

	PLAYER4,

	// NPC-3
	NPC3,
	
	PLAYER2_WING
}
