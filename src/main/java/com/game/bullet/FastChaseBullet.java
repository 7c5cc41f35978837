/*
 * Moves a bullet at speed 12 along the given angle until it is more than 200 units from its start,
 * and then at a third of that speed. It depends on the origin that init records.
 */
package com.game.bullet;

public class FastChaseBullet extends Sprite {
	private float originX; // 原点x
	private float originY; // 原点y

	private com.t3.t3opengl.Sprite image; // 图像

	public FastChaseBullet() {
		image = com.t3.t3opengl.GameServices.getResource("77");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		// The origin must be set here because update measures the distance travelled from it on
		// every call.
		originX = x; // 记录原点
		originY = y;
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 12;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 12;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {

		// 飞行位移超过200后-移动速度变慢
		if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) <= 200.0F) {
			x += velocityX * 1.0F;
			y += velocityY * 1.0675F;

		} else if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) > 200.0F) {
			x += (velocityX / 3) * 1.0F;
			y += (velocityY / 3) * 1.0675F;
		}

	}

}
