/*
 * Plays the boomerang-hit frames with a 0.5 alpha tint. Once SpinCallback sets triggered, update
 * lowers that alpha with frame time and flags the effect removed when the alpha would go below
 * zero.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;

/**
 * 回旋镖击中特效
 * 动画播放完毕后逐渐淡出并消失
 * 
 */
public class SpinEffect extends BaseEffect {
	
	boolean				triggered;
	
	private Color fade;
	
	public SpinEffect() {
		anim = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYERBT_HUIXUANBIAO), 100, 0);
		anim.listener = new SpinCallback(this);
		fade = new Color((byte) 0);
	}

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		triggered = false;
		fade.setAlpha(0.5f);
	}

	@Override
	public final void update() {
		if (triggered) {
			// Starting from 0.5 and dropping 0.001 per delta unit, removal comes after just over
			// 500 delta units.
			float a = fade.getAlpha() - 0.001f * MainGame.getFrameDelta();
			if (a < 0) {
				a = 0f;
				removed = true;
			}
			fade.setAlpha(a);
		}
	}
	
	@Override
	public final void draw(Painter painter) {
		anim.draw(painter, x, y, 0.5f, 3f, 3f, 0, fade.argb);
	}

}
