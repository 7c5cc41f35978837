/*
 * Abstract base for pooled projectiles, where setup re-arms a recycled instance with position,
 * motion and owner and reset clears the owner.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.game.wave.Actor;

public abstract class Bullet extends Actor {
	
	protected boolean doubleSpeed;
	protected float width, height, rotation, speedX, speedY;
	public float radius;
	protected Ship owner;
	
	protected Bullet()
	{
		
	}

	public void setup(final float x, final float y, final float rotation, final float speedX, 
			final float speedY, final Ship owner)
	{
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.speedX = speedX;
		this.speedY = speedY;
		this.owner = owner;
		// The bombing state is sampled once here, so a bullet keeps its speed mode for its whole
		// flight even if the owner stops bombing.
		this.doubleSpeed = owner.isBombing();
		// A recycled instance comes back with removed still set from its previous use, so it must
		// be cleared.
		this.removed = false;
	}

	public abstract void onHit(Enemy target);
	
	@Override
	public float getWidth()
	{
		return this.width;
	}

	@Override
	public float getHeight()
	{
		return this.height;
	}
	
	@Override
	public void reset()
	{
		owner = null;
	}
}
