/*
 * Moves a bullet at speed 10 along the given angle until it is 150 units from its start. There it
 * drops to a tenth of that speed and then speeds back up toward full speed as frame time passes.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class SeekingBullet extends Sprite {

	private float originX; // 原点x
	private float originY; // 原点y
	private float accel; // 加速度

	private com.t3.t3opengl.Sprite image; // 图像

	public SeekingBullet() {
		image = com.t3.t3opengl.GameServices.getResource("33");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float x, float y, float angle) {
		super.init(x, y, angle);
		originX = x;
		originY = y;
		velocityX = (float) Math.cos(angle * 0.017453292F) * 10;
		velocityY = -(float) Math.sin(angle * 0.017453292F) * 10;
		// accel is the fraction of full velocity used past 150 units, starting at 10%.
		accel = 0.1F;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {

		// 飞行位移超过150后-加速
		if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) <= 150.0F) {
			x += velocityX * 1.0F;
			y += velocityY * 1.0675F;
		} else if ((float) Math.sqrt((x - originX) * (x - originX)
				+ (y - originY) * (y - originY)) > 150.0F) {
			x += velocityX * accel * 1.0F;
			y += velocityY * accel * 1.0675F;
			// Rising from 0.1 to the cap of 1 takes 900 units of frame delta; the cap is applied
			// after each step, so the next step never uses more than full speed.
			accel += 0.001F * MainGame.getFrameDelta();
			if (accel >= 1) {
				accel = 1;
			}

		}

	}
}
