/*
 * Moves a bullet in a straight line at speed 3 while its drawn size swings between about 0.8 and
 * 1.1.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class PulseBullet extends Sprite {

	/**
	 * state is not set in the constructor or in init, so it starts at Java's default of 0, which
	 * means shrinking.
	 */
	private int state; //0 缩小/1 放大
	private com.t3.t3opengl.Sprite image; // 图像
	private float scale;

	public PulseBullet() {
		image = com.t3.t3opengl.GameServices.getResource("npcBt_jianSu");
		width = image.getWidth();
		height = image.getHeight();
		// scale is set only in the constructor, so a reused bullet keeps the scale and state left
		// from its last use.
		scale = 1f;
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 3;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 3;
	}

	@Override
	public final void draw(com.t3.scene.Painter p) {
		// 画出
		p.drawSprite(image, x, y, 0.5F, 0.5F, scale, -scale, -angle + 90, -1);
	}

	@Override
	public final void update() {
		x += velocityX * 1.0F;
		y += velocityY * 1.0675F;

		if (state == 0) {
			// The bounds are checked before each change, so scale can overshoot 0.8 or 1.1 by one
			// step before the state flips.
			if (scale > 0.8f) {
				scale -= MainGame.getFrameDelta() * 0.001f;
			} else {
				state = 1;
			}
		} else if (state == 1) {
			if (scale < 1.1f) {
				scale += MainGame.getFrameDelta() * 0.001f;
			} else {
				state = 0;
			}
		}

	}

}
