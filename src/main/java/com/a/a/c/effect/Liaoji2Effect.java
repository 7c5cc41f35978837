/*
 * Draws the looping LIAOJI2_BT frames centred on the effect at normal size under blend mode 2,
 * then puts mode 1 back so later draws are unaffected.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;

/**
 * Looping LIAOJI2 animation; Liaoji2ExpiryCallback sets the effect's removed flag.
 */
public class Liaoji2Effect extends BaseEffect {

	public Liaoji2Effect() {
		this.anim = new FrameAnimation(EffectManager
				.getFrames(FrameKind.LIAOJI2_BT), 80, 0);
		this.anim.loop=true;
		this.anim.listener = new Liaoji2ExpiryCallback(this);
	}

	@Override
	public final void draw(Painter painter) {
		GlDrawer.getInstance().setBlendMode(2);
		this.anim.draw(painter, x, y, 0.5f, 1f, 1f, 0.0f, -1);
		GlDrawer.getInstance().setBlendMode(1);

	}
}
