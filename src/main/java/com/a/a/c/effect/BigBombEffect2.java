/*
 * Draws a looping animation of the 16 cached BOMB_BIG frames at the effect position, switching the
 * GL blend mode to 2 for that draw and back to 1 afterwards.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;

/**
 * 大型爆炸特效
 * 
 */
public class BigBombEffect2 extends BaseEffect {

	public BigBombEffect2() {
		anim = new FrameAnimation(EffectManager.getFrames(FrameKind.BOMB_BIG), 100, 0);
		anim.loop = true;
		anim.listener = new ExpiryCallback(this);
	}

	@Override
	public final void draw(Painter painter) {
		
		// 绘制时切换混合模式，绘制后恢复
		GlDrawer.getInstance().setBlendMode(2); 
		anim.draw(painter, x, y, 0.5f, 2f, 2f, 0, 0xFFFFFFFF);
		GlDrawer.getInstance().setBlendMode(1); 
	}
}
