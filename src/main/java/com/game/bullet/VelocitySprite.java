/*
 * Sprite moving in a straight line at a speed of 5 along its spawn angle; velocity is fixed in
 * init and only added each update.
 */
package com.game.bullet;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;

public class VelocitySprite extends Sprite
{
	private com.t3.t3opengl.Sprite image = GameServices.getResource("33");

	public VelocitySprite()
	{
		this.width = this.image.getWidth();
		this.height = this.image.getHeight();
	}

	@Override
	public final void init(float initArgX, float initArgY, float initAngle)
	{
		super.init(initArgX, initArgY, initAngle);
		this.velocityX = (float) Math.cos(initAngle * 0.017453292f)*5.0f*1.0f;
		// At angle 270 velocityY is 5 × 1.0675 = 5.3375, so y grows by that much per update.
		this.velocityY = -(float) Math.sin(initAngle * 0.017453292f)*5.0f*1.0675f;
	}

	@Override
	public final void draw(Painter painter)
	{
		painter.drawSprite(this.image, this.x, this.y,  0.5f, 0.5f, 1f, -1f, -this.angle+90f, -1);
	}

	@Override
	public final void update()
	{
		this.y += this.velocityY;
		this.x += this.velocityX;
	}
}
