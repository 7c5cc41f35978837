/*
 * Moves a bullet at speed 10 along the given angle until it is more than 150 units from its start,
 * and then at a third of that speed. Despite the class name, its direction never changes.
 */
package com.game.bullet;

public class ReturnBullet extends Sprite {
	private float originX; // 原点x
	private float originY; // 原点y

	private com.t3.t3opengl.Sprite image; // 图像

	public ReturnBullet() {
		image = com.t3.t3opengl.GameServices.getResource("44");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		// update measures the distance travelled from this origin on every call.
		originX = x; // 记录原点
		originY = y;
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 10;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 10;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {

		// 飞行位移超过150后-移动速度变慢
		if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) <= 150.0F) {
			x += velocityX * 1.0F;
			y += velocityY * 1.0675F;

		} else if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) > 150.0F) {
			x += (velocityX / 3) * 1.0F;
			y += (velocityY / 3) * 1.0675F;
		}

	}

}
