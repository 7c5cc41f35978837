/*
 * Base for short-lived effects that use the x, y and removed fields inherited from Actor. reset(x,
 * y) revives and places the effect and restarts anim, and reset() stops anim. Subclasses either
 * supply anim or override draw.
 */
package com.a.a.c.effect;

import com.game.wave.Actor;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;

public abstract class BaseEffect extends Actor {

	protected FrameAnimation anim;

	@Override
	public void draw(Painter painter) {
		// Blend mode 2 applies only to this draw call, and mode 1 is set again right after it.
		GlDrawer.getInstance().setBlendMode(2);
		anim.draw(painter, x, y, 0.5f, 1f, 1f, 0f, -1);
		GlDrawer.getInstance().setBlendMode(1);
	}

	public void reset(float x, float y) {
		this.removed = false;
		this.x = x;
		this.y = y;
		if (anim != null) {
			anim.start(true);
		}
	}

	@Override
	public void reset() {
		if (anim != null) {
			anim.stop();
		}
	}

	@Override
	public void update() {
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
