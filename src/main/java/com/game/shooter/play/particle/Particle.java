/*
 * Base for particles; a life at or below 0 makes ParticlePool drop it.
 */
package com.game.shooter.play.particle;

import com.t3.scene.Painter;

public abstract class Particle {
	float x;
	float y;
	float life;

	public abstract void update();
	
	public abstract void render(Painter painter);
	
}
