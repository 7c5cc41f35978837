/*
 * Looping big-bomb frame animation drawn at 1.5 times scale with blend mode 2. Its listener sets
 * removed, so the effect ends when the animation invokes that listener.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;

public class BigBombEffect extends BaseEffect {

	public BigBombEffect() {
		anim = new FrameAnimation(EffectManager.getFrames(FrameKind.BOMB_BIG), 100, 0);
		anim.loop = true;
		anim.listener = new BigBombListener(this);
	}

	@Override
	public final void draw(Painter painter) {
		GlDrawer.getInstance().setBlendMode(2);
		anim.draw(painter, x, y, 0.5f, 1.5f, 1.5f, 0f, -1);
		GlDrawer.getInstance().setBlendMode(1);
	}
}
