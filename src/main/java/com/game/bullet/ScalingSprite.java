/*
 * Sprite that flies along its angle with ever-growing speed; scale multiplies only the step, never
 * the drawn size.
 */
package com.game.bullet;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

public class ScalingSprite extends Sprite
{
	private com.t3.t3opengl.Sprite image = GameServices.getResource("77");
	private float scale;

	public ScalingSprite()
	{
		this.width = this.image.getWidth();
		this.height = this.image.getHeight();
	}

	@Override
	public final void init(float initArgX, float initArgY, float initAngle)
	{
		super.init(initArgX, initArgY, initAngle);
		this.velocityX = (float) Math.cos(initAngle * 0.017453292f)*2.0f;
		this.velocityY = -(float) Math.sin(initAngle * 0.017453292f)*2.0f;
		this.scale = 1f;
	}

	@Override
	public final void draw(Painter painter)
	{
		painter.drawSprite(this.image, this.x, this.y,  0.5f, 0.5f, 1f, -1f, -this.angle+90f, -1);
	}

	@Override
	public final void update()
	{
		// Velocity is rebuilt from angle at speed 3 every update, replacing the speed-2 values
		// init set.
		this.velocityX = (float) Math.cos(this.angle * 0.017453292f)*3.0f;
		this.velocityY = -(float) Math.sin(this.angle * 0.017453292f)*3.0f;
		this.x += this.velocityX * this.scale*1f;
		this.y += this.velocityY * this.scale*1.0675f;
		// Scale grows 0.002 per unit of frame delta, so at delta 1 it reaches 2 after 500 updates
		// and each step is twice as long.
		this.scale += 0.002 * MainGame.getFrameDelta();
	}
}
