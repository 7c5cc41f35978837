/*
 * Fires a bullet at a fixed speed of 6 along the angle returned by angleTo for its start point,
 * and then moves it in a straight line.
 */
package com.game.bullet;

public class AimedBullet extends Sprite {

	private com.t3.t3opengl.Sprite image; // 图像

	public AimedBullet() {
		image = com.t3.t3opengl.GameServices.getResource("99");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, 0);
		// 由起点计算发射角度
		angle = angleTo(newX, newY);
		// Multiplying by 0.017453292 converts degrees to radians, and the vertical step is scaled
		// by 1.0675.
		velocityX = ((float) Math.cos(angle * 0.017453292F) * 6) * 1.0F;
		velocityY = (-(float) Math.sin(angle * 0.017453292F) * 6) * 1.0675F;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {
		x += velocityX;
		y += velocityY;

	}

}
