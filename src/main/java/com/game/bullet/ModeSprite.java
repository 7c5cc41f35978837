/*
 * Sprite that falls with growing speed along one of four fixed slopes chosen by init's third
 * argument; any mode outside 1..4 leaves it still.
 */
package com.game.bullet;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

public class ModeSprite extends Sprite {
	private com.t3.t3opengl.Sprite image = GameServices.getResource("33");
	private int mode;

	public ModeSprite() {
		this.width = this.image.getWidth();
		this.height = this.image.getHeight();
	}

	@Override
	public final void init(float initArgX, float initArgY, float initMode)
	{
		super.init(initArgX, initArgY, 0f);
		this.mode = (int) initMode;
		// velocityX starts at 0 on each use and acts as the speed, gaining 0.015 per unit of frame
		// delta.
		this.velocityX = 0.0f;
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(this.image, this.x, this.y, 0.5f,0.5f, 1.0f, 1.0f, 0.f, -1);
	}

	@Override
	public final void update() {
		// Modes 1 and 3 drift right, 2 and 4 left; with velocityX at 1.5, mode 1 moves x by about
		// 0.167 and y by about 0.53 per update.
		if (this.mode == 1) {
			this.x += this.velocityX / 9.0f*1.0f;
			this.velocityX += MainGame.getFrameDelta() * 0.015f;
			this.y += this.velocityX / 3.0f*1.0675f;
		} else if (this.mode == 2) {
			this.x -= this.velocityX / 9.0f*1.0f;
			this.velocityX += MainGame.getFrameDelta() * 0.015f;
			this.y += this.velocityX / 3.0f*1.0675f;
		} else if (this.mode == 3) {
			this.x += this.velocityX / 10.0f*1.0f;
			this.velocityX += MainGame.getFrameDelta() * 0.015f;
			this.y += this.velocityX / 5.0f*1.0675f;
		} else if (this.mode == 4) {
			this.x -= this.velocityX / 10.0f*1.0f;
			this.velocityX += MainGame.getFrameDelta() * 0.015f;
			this.y += this.velocityX / 5.0f*1.0675f;
		}
	}
}
