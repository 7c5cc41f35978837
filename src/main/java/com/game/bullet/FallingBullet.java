/*
 * Drops a spinning bullet whose vertical speed starts at 12 and shrinks with frame time, so it
 * moves down, slows, and then rises.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class FallingBullet extends Sprite {

	private com.t3.t3opengl.Sprite image; // 图像

	public FallingBullet() {
		image = com.t3.t3opengl.GameServices.getResource("88");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, 0);
		// velocityX holds the vertical speed here; x is never changed.
		velocityX = 12;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, 1.0F, angle, -1);
	}

	@Override
	public final void update() {
		y += velocityX * 1.0675F;

		// The speed reaches 0 after about 1412 units of frame delta (12 / 0.0085) and turns
		// negative after that.
		velocityX -= 0.0085 * MainGame.getFrameDelta();

		angle += 0.3F * MainGame.getFrameDelta();
	}

}
