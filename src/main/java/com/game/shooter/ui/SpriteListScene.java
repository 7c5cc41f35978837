/*
 * Creates the shared particle pool in GameState when built, updates it unless the level is locked,
 * and draws every non-null slot up to its capacity.
 */
package com.game.shooter.ui;

import com.game.shooter.play.particle.ParticlePool;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.zalbenia.star2015.push.GameState;

public final class SpriteListScene extends Panel {
  public SpriteListScene() {
    super(0f, 0f, 480, 854, 0f, 0f);

    GameState.particlePool = new ParticlePool();
  }

  @Override
  public final void onUpdate() {
    if (GameState.isLevelLocked) {
      return;
    }
    GameState.particlePool.updateAll();
  }

  @Override
  public final void onDraw(Painter painter) {
    ParticlePool spriteList = GameState.particlePool;
    
    // Drawing goes on while the level is locked, so paused particles stay visible.
    for (int i = 0; i < spriteList.capacity; i++) {
      if (spriteList.particles[i] != null) {
        spriteList.particles[i].render(painter);
      }
    }
  }
}
