/*
 * Moves a bullet along a slanted path whose speed comes from the third init argument, and starts
 * adding a growing extra speed after 120 updates.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class AccelBullet extends Sprite {

	private float accel; // 加速度

	private int frame; // 帧

	private com.t3.t3opengl.Sprite image; // 图像

	public AccelBullet() {
		image = com.t3.t3opengl.GameServices.getResource("33");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, 0);
		// The third argument is used as a vertical speed, not an angle: 3 gives steps of 0.6 in x
		// and about 3.2 in y per update.
		velocityY = newAngle;
		frame = 0;
		accel = 0;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, 1.0F, 0, -1);
	}

	@Override
	public final void update() {
		// 120帧后开始加速
		x += ((velocityY / 5) + accel) * 1.0F;
		y += (velocityY + accel) * 1.0675F;

		frame += 1;

		// accel stays 0 for the first 119 updates and then grows by 0.001 per unit of frame delta,
		// with no upper bound.
		if (frame >= 120) {
			accel += 0.001F * MainGame.getFrameDelta();
		}
	}
}
