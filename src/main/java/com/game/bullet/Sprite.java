package com.game.bullet;

import com.game.wave.Actor;

public abstract class Sprite extends Actor
{
	protected float velocityX;
	protected float velocityY;
	protected float angle;
	protected float width;
	protected float height;

	/**
	 * Overrides must call this, because it clears removed, which SpriteManager reads as finished.
	 */
	public void init(float initArgX, float initArgY, float initAngle)
	{
		this.removed = false;
		this.x = initArgX;
		this.y = initArgY;
		this.angle = initAngle;
	}
	
	@Override
	public final float getWidth()
	{
		return this.width;
	}

	@Override
	public final float getHeight()
	{
		return this.height;
	}

	@Override
	public void reset()
	{
		
	}
}
