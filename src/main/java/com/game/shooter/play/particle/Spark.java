/*
 * Particle that fades its texture: alpha starts at 0.5 and drops 0.002 per unit of frame delta,
 * and life stays 1 until alpha would go negative.
 */
package com.game.shooter.play.particle;

import com.t3.scene.Painter;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

public final class Spark extends Particle {
	Sprite texture;
	float scale;
	float rotation;
	Color alpha;

	public Spark(Sprite sprite, float argX, float argY) {
		this.x = argX;
		this.y = argY;
		this.life = 1f;
		this.texture = sprite;
		this.scale = 1f;
		this.rotation = 0f;
		this.alpha = new Color((byte) 0);
		this.alpha.setAlpha(0.5f);

	}

	@Override
	public final void update() {
		float baseAlpha = this.alpha.getAlpha();
		baseAlpha = baseAlpha - (0.002f * MainGame.getFrameDelta());
		if (baseAlpha < 0f) {
			// At delta 1 this happens on about the 251st update; alpha is clamped to 0 and life
			// set to 0 so ParticlePool frees the slot.
			baseAlpha = this.life = 0f;
		}
		this.alpha.setAlpha(baseAlpha);
	}

	@Override
	public final void render(Painter painter) {
		painter
				.drawSprite(this.texture, x, y, 0.5f, 0.5f, this.scale,
						this.scale, this.rotation, this.alpha.argb);
	}
}
