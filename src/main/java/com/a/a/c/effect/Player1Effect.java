/*
 * Draws the looping PLAYER1_MAINBT frames centred on the effect at normal size, without touching
 * blend mode; its listener flags the effect removed.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;

public class Player1Effect extends BaseEffect {

	public Player1Effect() {
		this.anim = new FrameAnimation(EffectManager
				.getFrames(FrameKind.PLAYER1_MAINBT), 80, 0);
		this.anim.loop=true;
		this.anim.listener = new Player1ExpiryCallback(this);
	}

	@Override
	public final void draw(Painter painter) {
		this.anim.draw(painter, x, y, 0.5f, 1f, 1f, 0.0f, -1);

	}
}
