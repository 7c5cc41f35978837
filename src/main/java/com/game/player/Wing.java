package com.game.player;

import com.game.wave.Actor;
import com.t3.scene.Painter;

/**
 * 玩家飞机僚机基类
 * 
 */
public abstract class Wing extends Actor {

	/**
	 * 所属飞机
	 */
	protected Ship owner;

	protected int tick;

	protected int side;

	/**
	 * 初始化
	 * 
	 * @param ship
	 *            僚机所属飞机
	 * @param index
	 *            僚机的索引，-1左边僚机，1是右边僚机
	 */
	public Wing(Ship ship, int index) {
		// The first side assignment is overwritten. Only the no-argument constructor leaves side
		// at -1 and owner null.
		this.tick = 0;
		this.side = -1;
		this.owner = ship;
		this.side = index;
	}

	public Wing() {
		this.tick = 0;
		this.side = -1;
	}

	public abstract void fire();

	/**
	 * These members are final and empty, so subclasses can only add behaviour through fire().
	 */
	@Override
	public final void update() {

	}

	@Override
	public final void draw(Painter gfx) {

	}

	@Override
	public final void reset() {
		owner = null;
		tick = 0;
	}

	@Override
	public final float getWidth() {
		return 0;
	}

	@Override
	public final float getHeight() {
		return 0;
	}
}
