/*
 * Moves a bullet in a straight line at speed 5 along the given angle.
 */
package com.game.bullet;

public class ThinBullet extends Sprite {

	private com.t3.t3opengl.Sprite image; // 图像

	public ThinBullet() {
		image = com.t3.t3opengl.GameServices.getResource("77");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		// The angle is converted from degrees to radians, and y is negated, so 0 degrees moves
		// toward positive x.
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 5;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 5;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {
		x += velocityX * 1.0F;
		// The vertical step is scaled by 1.0675.
		y += velocityY * 1.0675F;

	}

}
