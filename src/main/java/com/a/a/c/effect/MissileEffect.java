/*
 * Missile sprite that holds full size for 10 updates, then shrinks by frame delta until removed.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

public class MissileEffect extends BaseEffect {

	public MissileEffect() {
		image = GameServices.getResource("ziDanMis");
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(image, x, y, 0.5f, 0.5f, size, size, 0f, -1);
	}

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		size = 1f;
		timer = 0;
	}

	@Override
	public final void update() {
		timer++;
		// From the tenth update on, size drops 0.0012 per unit of delta; with a delta of 16 that
		// is 0.0192 per update, so 53 updates reach zero.
		if (timer >= 10) {
			size -= 0.0012f * MainGame.getFrameDelta();
			if (size <= 0f) {
				this.removed = true;
			}
		}
	}

	private float size;
	private int timer;
	private Sprite image;
}
