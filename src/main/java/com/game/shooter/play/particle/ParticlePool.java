/*
 * Keeps particles in 300 fixed slots; updateAll updates each filled slot and empties it once that
 * particle's life falls to 0 or below.
 */
package com.game.shooter.play.particle;

public final class ParticlePool {
	public int capacity = 300;
	public Particle[] particles = new Particle[capacity];

	public final void updateAll() {
		for (int i = 0; i < this.capacity; ++i) {
			if (this.particles[i] != null) {
				this.particles[i].update();
				if (this.particles[i].life <= 0.0f) {
					this.particles[i] = null;
				}
			}
		}
	}

}
