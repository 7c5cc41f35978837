/*
 * Scatters effects around its own position: each fourth update picks a random offset, spawns an
 * effect there and plays the bomb sound, 37 times over updates 4 to 148.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

/**
 * Draws nothing itself. For 150 updates it spawns a TYPE3 effect every 4th update, then sets
 * removed.
 */
public class BombDropper extends BaseEffect {
	private int frameCount;
	private float spawnX;
	private float spawnY;

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		this.spawnY = this.spawnX = 0.0f;
	}

	@Override
	public final void update() {
		++this.frameCount;
		if (this.frameCount <= 150) {
			if (this.frameCount % 4 == 0) {
				// abs(nextInt() % 400) is 0..399, so x offsets span -200..199, and y offsets
				// likewise span -130..129.
				this.spawnX = Math.abs((GameState.rng.nextInt()) % 400) - 200;
				this.spawnY = Math.abs((GameState.rng.nextInt()) % 260) - 130;
				EffectManager.spawn(EffectType.TYPE3, this.x + this.spawnX,
						this.y + this.spawnY);
				GameServices.soundPlayer.play("bomb");
			}
		}  else if (this.frameCount > 150) {
			this.removed = true;
			// reset leaves frameCount alone, so zeroing it here lets a reused dropper count
			// afresh.
			this.frameCount = 0;

		}
	}

	@Override
	public final void draw(Painter painter) {
	}
}
