/*
 * Looping chain animation that follows an enemy target each update and scales itself to that
 * target's size. Its listener marks it removed, and reset() drops the target.
 */
package com.a.a.c.effect;

import com.game.boss.Enemy;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;

public class ChainEffect extends BaseEffect {

	public ChainEffect() {
		anim = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYERBT_LIANSUO), 100, 0);
		anim.loop = true;
		anim.listener = new ChainListener(this);
	}

	@Override
	public final void draw(Painter painter) {
		GlDrawer.getInstance().setBlendMode(2);
		anim.draw(painter, x, y, 0.5f, this.scale, this.scale, 0f, -1);
		GlDrawer.getInstance().setBlendMode(1);
	}

	@Override
	public final void update() {
		// With no target, the effect stays at its last position and scale.
		if (this.target != null) {
			x = this.target.getX();
			y = this.target.getY();
			// The scale fits the target inside a 125 by 106 reference box; a target 250 wide and
			// 106 high gives min(2, 1) = 1.
			scale = Math.min(this.target.getWidth() / 125.f, this.target.getHeight() / 106.f);
		}
	}

	@Override
	public final void reset() {
		super.reset();
		target = null;
	}

	private float scale = 0.0f;
	public Enemy target = null;
}
