/*
 * Main bullet sprite with up to 9 attached sub-sprites at per-index offsets. The effect lives 220
 * updates and blinks after update 150. Callers fill the public sprite and offset fields after
 * reset(x, y), and reset() clears the sprites.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.Sprite;

public class SpreadShot extends BaseEffect {

	public Sprite[] subImages;
	public Sprite bulletImage;
	public float[] subOffsetX;
	public float[] subOffsetY;

	public SpreadShot() {
		// All three arrays share the fixed length 9 that draw and reset loop over.
		subImages = new Sprite[9];
		subOffsetX = new float[9];
		subOffsetY = new float[9];
	}

	@Override
	public final void draw(Painter painter) {
		// After update 150, drawing is skipped when frameCount % 20 is 0 to 5, hiding the effect
		// for 6 of every 20 updates.
		if (frameCount <= 150 || frameCount % 20 > 5) {
			painter.drawSprite(this.bulletImage, this.x, this.y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
			// The loop stops at the first null entry, so sub-images must fill indices from 0
			// upward with matching offsets.
			for (int i = 0; i < 9 && this.subImages[i] != null; i++) {
				Sprite image = this.subImages[i];
				float subX = this.x + this.subOffsetX[i];
				float subY = this.y + this.subOffsetY[i];
				// sub images are drawn flipped vertically
				painter.drawSprite(image, subX, subY, 0.5f, 0.5f, 1f, -1f, 0f, -1);
			}
		}
	}

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		frameCount = 0;
	}

	@Override
	public final void update() {
		frameCount++;
		// removed is set on update 221.
		if (frameCount > 220) {
			this.removed = true;
		}
	}

	@Override
	public final void reset() {
		super.reset();
		bulletImage = null;
		// Clearing the references means a reused shot draws only the sprites assigned after it.
		for (int i = 0; i < 9; i++) {
			subImages[i] = null;
		}
	}

	private int frameCount;
}
