/*
 * Mission banner that slides the mission sprite in from the left and the stage number in from the
 * right, both at y 213. It fades in over 20 updates, holds until update 50, then fades back out
 * and is removed at update 70. The reset coordinates are ignored.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public class MissionEffect extends BaseEffect {

	@Override
	public final void draw(Painter painter) {
		// The alpha is placed in the top byte over white RGB, so alpha must stay within 0 to 255.
		int color = alpha << 24 | 0xffffff;
		painter.drawSprite(missionImage, x3, 213, 0.5f, 0.5f, 1f, 1f, 0f, color);
		// y3 is the horizontal position of the digits, not a vertical one.
		painter.drawDigits(numberImage, y3, 213, 0.5f, 1f, 1f, GameState.stageIndex, 0f, color);
	}

	@Override
	public final void reset(float x, float y) {
		removed = false;
		alpha = 0;
		phase = 0;
		x3 = 0f;
		y3 = 480f;
		timer = 0;
		// Below stage 10, phase 0 moves the sprite to x 210 and the digits to 310; otherwise they
		// reach 200 and 320.
		if (GameState.stageIndex < 10) {
			speedX = 10.5f;
			speedY = 8.5f;
		} else {
			speedX = 10f;
			speedY = 8f;
		}
	}

	@Override
	public final void update() {
		// The timer counts up before the switch, so phase 0 runs for timers 1 to 20 and reaches
		// 260 alpha, which is clamped to 255.
		timer++;
		switch (phase) {
		default:
			break;
		case 0: {
			alpha += 13;
			if (alpha > 255) {
				alpha = 255;
			}
			x3 += speedX;
			y3 -= speedY;
			if (timer == 20) {
				phase = 1;
			}
		}
			break;

		case 1: {
			if (timer == 50) {
				phase = 2;
			}
		}
			break;

		case 2: {
			// Phase 2 moves back for timers 51 to 69, which is 19 steps, so alpha ends at 8 rather
			// than 0 when the banner is removed.
			if (timer == 70) {
				removed = true;
			} else {
				alpha -= 13;
				if (alpha < 0)
					alpha = 0;
				x3 -= speedX;
				y3 += speedY;
			}
		}
			break;
		}
	}

	private int phase = 0;
	private int alpha = 0;
	private int timer = 0;
	private float speedX = 10.5f;
	private float speedY = 8.5f;
	private Sprite missionImage = GameServices.getResource("mission");
	private Sprite numberImage = GameServices.getResource("bluenumN");
	private float x3;
	private float y3;
}
