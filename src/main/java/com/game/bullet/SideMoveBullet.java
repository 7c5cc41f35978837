/*
 * Slides a bullet horizontally at a speed set by frame time, in the direction chosen by the third
 * init argument.
 */
package com.game.bullet;

import com.t3.scene.Painter;
import com.t3.t3opengl.MainGame;

public class SideMoveBullet extends Sprite {
	private int direction; // 方向

	private com.t3.t3opengl.Sprite image; // 图像

	public SideMoveBullet() {
		image = com.t3.t3opengl.GameServices.getResource("44");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newDirection) {
		super.init(newX, newY, 0);
		// The argument is cut down to an int: 1 moves the bullet left, 2 moves it right, and any
		// other value leaves it still.
		direction = (int) newDirection;
		if (direction == 1) {
			// This angle only turns the drawn image; movement does not read it.
			angle = 90;
		} else if (direction == 2) {
			angle = -90;
		}

	}

	@Override
	public final void draw(Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, 1.0F, 1.0F, angle, -1);
	}

	@Override
	public final void update() {
		if (direction == 1) {
			// 从右向左横向移动
			x -= MainGame.getFrameDelta() * 0.1F * 1.0F;
		} else if (direction == 2) {
			// 从左向右横向移动
			x += MainGame.getFrameDelta() * 0.1F * 1.0675F;
		}

	}
}
