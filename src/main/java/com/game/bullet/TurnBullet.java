/*
 * Moves a bullet slowly at speed 2 for 30 updates, then rebuilds its velocity at speed 3 from its
 * current angle each update and scales it by a factor that rises to 1.5.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class TurnBullet extends Sprite {
	private int mode; // 模式(0:低速移动30帧 ; 1:按当前角度加速飞行）
	private int frame; // 帧
	private float speed; // 速度

	private com.t3.t3opengl.Sprite image; // 图像

	public TurnBullet() {
		image = com.t3.t3opengl.GameServices.getResource("44");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		// This speed-2 velocity is used only during the first 30 updates.
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 2;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 2;
		mode = 0;
		frame = 0;
		// speed starts at 1, so the first mode-1 step moves exactly 3 units along angle.
		speed = 1;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, -1.0F, -angle + 90, -1);
	}

	@Override
	public final void update() {
		// 根据模式执行更新
		if (mode == 0) {
			// 移动一段时间
			x += velocityX * 1.0F;
			y += velocityY * 1.0675F;

			frame += 1;
			// The 30th update still moves at the slow speed and only switches the mode for the
			// next call.
			if (frame >= 30) {
				mode = 1;
			}
		} else if (mode == 1) {
			// 按当前角度重新计算速度并加速
			velocityX = (float) Math.cos(angle * 0.017453292F) * 3;
			velocityY = -(float) Math.sin(angle * 0.017453292F) * 3;

			x += velocityX * speed * 1.0F;
			y += velocityY * speed * 1.0675F;

			// The cap is checked before the increase, so speed can pass 1.5 by one step before it
			// is clamped; rising from 1 to 1.5 takes 250 units of frame delta.
			if (speed >= 1.5F) {
				speed = 1.5F;
			} else {
				speed += 0.002 * MainGame.getFrameDelta();
			}

		}
	}

}
