/*
 * Runs every effect in EffectManager. Updates are skipped while GameState.isLevelLocked is set,
 * but drawing goes on, so effects stay frozen on screen during a pause.
 */
package com.game.shooter.ui;

import com.game.shooter.core.item.EffectManager;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.zalbenia.star2015.push.GameState;

public final class BulletScene extends Panel {
  public BulletScene() {
    super(0f, 0f, 480, 854, 0f, 0f);
  }

  @Override
  public final void onUpdate() {
    if (GameState.isLevelLocked) {
      return;
    }
    EffectManager.updateAll();
  }

  @Override
  public final void onDraw(Painter painter) {
    EffectManager.drawAll(painter);
  }
}
