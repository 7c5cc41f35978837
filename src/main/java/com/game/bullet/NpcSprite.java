/*
 * Sprite that moves straight along y by a fixed 4.27 per update, drawing image npcbt14 centred.
 */
package com.game.bullet;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;

public class NpcSprite extends Sprite {
	private com.t3.t3opengl.Sprite image = GameServices.getResource("npcbt14");

	public NpcSprite() {
		/* speed */
		this.velocityX = 4.27f;
		this.width = this.image.getWidth();
		this.height = this.image.getHeight();
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(this.image, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f,
				0.0f, -1);

	}

	@Override
	public final void update() {
		// velocityX is the vertical speed here; only the constructor sets it.
		this.y += this.velocityX;

	}

}
