/*
 * Moves a rotating bullet in two phases. Mode 0 flies at speed 10 to a distance of 150, then
 * creeps at a quarter of that speed for 50 updates. Mode 1 keeps the quarter-speed heading and
 * scales it by a factor that grows with frame time. mode, counter and speed are all reset in init,
 * so a reused bullet starts over from mode 0.
 */
package com.game.bullet;

import com.t3.t3opengl.MainGame;

public class HomingBullet extends Sprite {
	private float originX; // 原点x
	private float originY; // 原点y
	private int mode; // 模式(0:飞出150后减速-计数50帧 ; 1:直线加速飞行)
	private int counter; // 计数器
	private float speed; // 速度

	private com.t3.t3opengl.Sprite image; // 图像

	public HomingBullet() {
		image = com.t3.t3opengl.GameServices.getResource("npcBt_xuanZhuan");
		width = image.getWidth();
		height = image.getHeight();
	}

	@Override
	public final void init(float newX, float newY, float newAngle) {
		super.init(newX, newY, newAngle);
		originX = x; // 记录原点
		originY = y;
		velocityX = (float) Math.cos(newAngle * 0.017453292F) * 10;
		velocityY = -(float) Math.sin(newAngle * 0.017453292F) * 10;
		mode = 0;
		counter = 0;
		// speed only matters in mode 1, where it multiplies the quarter-speed step.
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
			// 飞行位移超过150后-移动速度变慢
			if ((float) Math.sqrt((x - originX) * (x - originX)
					+ (y - originY) * (y - originY)) <= 150.0F) {
				x += velocityX * 1.0F;
				y += velocityY * 1.0675F;
			} else if ((float) Math.sqrt((x - originX) * (x - originX)
					+ (y - originY) * (y - originY)) > 150.0F) {
				x += (velocityX / 4) * 1.0F;
				y += (velocityY / 4) * 1.0675F;
				// counter only grows while the bullet is past 150 units, so the 50 updates are
				// counted after the slowdown begins.
				counter += 1;
				if (counter >= 50) {
					mode = 1;
				}
			}
		} else if (mode == 1) {
			// 直线加速
			x += (velocityX / 4) * speed * 1.0F;
			y += (velocityY / 4) * speed * 1.0675F;
			// speed has no cap: after 1000 units of frame delta it reaches 2, so each step is half
			// the starting velocity.
			speed += 0.001F * MainGame.getFrameDelta();
		}

		// 图像逐渐旋转
		angle = (float) (angle + 0.1 * MainGame.getFrameDelta());

	}
}
