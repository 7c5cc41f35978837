/*
 * Full-screen rampage banner run by two timelines in update. The stage timeline grows the
 * background horizontally, holds it, then fades it out. The hitStage timeline, driven by elapsed
 * seconds, releases three rings at 0.1, 0.4 and 0.7 seconds and removes the effect at 1.2 seconds.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

public class RampageEffect extends BaseEffect {

	private Sprite bgImage = GameServices.getResource("rampageBG");
	private Sprite fontImage = GameServices.getResource("rampageFont");
	private Color bgAlpha = new Color();
	private Color ring1Alpha = new Color();
	private Color ring2Alpha = new Color();
	private Color ring3Alpha = new Color();
	private float scale;
	private float ring1;
	private float ring2;
	private float ring3;
	private int stage;
	private int hitStage;
	private float stageTimer;
	private float elapsed;

	@Override
	public final void draw(Painter painter) {
		// The position is forced to 240, 213 on every draw, whatever the reset coordinates were.
		x = 240;
		y = 213;
		if (bgAlpha.getAlpha() > 0f) {
			painter.drawSprite(bgImage, x, y, 0.5f, 0.5f, scale, 2f, 0f, bgAlpha.argb);
		}

		painter.drawSprite(fontImage, x, y, 0.5f, 0.5f, 1.5f, 1.5f, 0f, -1);
		// Only active rings, with a value of 1 or more, are drawn; ring1 is drawn last, so it sits
		// on top.
		if (ring3 >= 1) {
			painter.drawSprite(fontImage, x, y, 0.5f, 0.5f, ring3, ring3, 0f, ring3Alpha.argb);
		}
		if (ring2 >= 1) {
			painter.drawSprite(fontImage, x, y, 0.5f, 0.5f, ring2, ring2, 0f, ring2Alpha.argb);
		}
		if (ring1 >= 1) {
			painter.drawSprite(fontImage, x, y, 0.5f, 0.5f, ring1, ring1, 0f, ring1Alpha.argb);
		}
	}

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		scale = 0f;
		ring1 = 0f;
		ring2 = 0f;
		ring3 = 0f;
		stage = 0;
		hitStage = 0;
		stageTimer = 0f;
		elapsed = 0f;
		// Reset restores full opacity so that a reused effect fades from the start again.
		bgAlpha.setAlphaByte(255);
		ring1Alpha.setAlphaByte(255);
		ring2Alpha.setAlphaByte(255);
		ring3Alpha.setAlphaByte(255);
	}

	@Override
	public final void update() {
		switch (stage) {
		default:
			break;

		case 0: {
			// The scale grows by 6 times delta over 1000; with a delta of 16 that is 0.096 per
			// update, so it passes 2.2 after 23 updates.
			scale += 6f * MainGame.getFrameDelta() / 1000f;
			if (scale >= 2.2f) {
				stage++;
			}
		}
			break;

		case 1: {
			stageTimer += MainGame.getFrameDelta() / 1000f;
			if (stageTimer > 0.6f) {
				stage++;
			}
		}
			break;

		case 2: {
			// The alpha byte drops by the raw frame delta each update; with a delta of 16, it goes
			// from 255 to zero in 16 updates.
			int alpha = (int) (255f * bgAlpha.getAlpha()) - MainGame.getFrameDelta();
			bgAlpha.setAlphaByte(alpha);
			if (alpha <= 0) {
				stage++;
			}
		}
			break;
		}

		elapsed += MainGame.getFrameDelta() / 1000f;
		// hitStage is independent of stage, and each of its steps compares against the time
		// elapsed since reset.
		switch (hitStage) {
		default:
			break;

		case 0: {
			if (elapsed >= 0.1f) {
				hitStage++;
				ring1 = 1f;
			}
		}
			break;

		case 1: {
			if (elapsed >= 0.4f) {
				hitStage++;
				ring2 = 1f;
			}
		}
			break;

		case 2: {
			if (elapsed >= 0.7f) {
				hitStage++;
				ring3 = 1f;
			}
		}
			break;

		case 3: {
			if (elapsed >= 1.2f) {
				this.removed = true;
			}
		}
			break;
		}

		// Each ring grows at 3 per second from 1 to 3, about 0.67 seconds, while its alpha
		// argument falls from 2 toward 0. Setting it back to 0 stops both growth and drawing, so
		// each ring plays once. ring3 starts at 0.7 seconds and is only near 2.5 when removal
		// comes at 1.2 seconds.
		if (ring1 >= 1f) {
			ring1 += MainGame.getFrameDelta() / 1000f * 3f;
			ring1Alpha.setAlpha(3f - ring1);
			if (ring1 >= 3.0) {
				ring1 = 0f;
			}
		}
		if (ring2 >= 1f) {
			ring2 += MainGame.getFrameDelta() / 1000f * 3f;
			ring2Alpha.setAlpha(3f - ring2);
			if (ring2 >= 3.0) {
				ring2 = 0f;
			}
		}
		if (ring3 >= 1f) {
			ring3 += MainGame.getFrameDelta() / 1000f * 3f;
			ring3Alpha.setAlpha(3f - ring3);
			if (ring3 >= 3.0) {
				ring3 = 0f;
			}
		}
	}
}
