package com.game.bullet;

/**
 * Moves a blinking bullet whose sideways speed depends on its height for its first 300 updates,
 * and then moves it at a steady slant.
 */
public class DelayedBullet extends Sprite {
	private float speed; // 速度
	private int frame; // 帧

	private com.t3.t3opengl.Sprite image; // 图像

	public DelayedBullet() {
		image = com.t3.t3opengl.GameServices.getResource("npcbt14");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newSpeed) {
		super.init(newX, newY, 0);
		// The third argument is a signed speed, not an angle.
		speed = newSpeed;
		frame = 0;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		if (frame % 20 > 5)
			p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, 1.0F, 0, -1);
	}

	@Override
	public final void update() {
		frame += 1;

		if (frame < 300) { // 前300帧: 横向速度随y变化
			// The x step equals speed * y / 854: with a speed of 4 at y = 427 the step is 2, and
			// at y = 0 it is 0.
			x += (speed / (854.0F / y)) * 1.0F;

			// Both branches move y downward by |speed| / 2 * 1.0675, so only x depends on the sign
			// of speed; a speed of 0 leaves the bullet still.
			if (speed > 0) {
				y += (speed / 2) * 1.0675F;
			} else if (speed < 0) {
				y -= (speed / 2) * 1.0675F;
			}
		} else if (frame >= 300) { // 最后直线移动
			x += speed * 1.0F;

			if (speed > 0) {
				y += (speed / 2) * 1.0675F;
			} else if (speed < 0) {
				y -= (speed / 2) * 1.0675F;
			}
		}

	}

}
