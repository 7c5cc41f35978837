package com.game.shooter.ui;

import com.game.player.Ship;
import com.a.a.screen.PaySuccessScreen;
import com.a.a.screen.GameScreen;
import com.t3.scene.AnimatedSprite;
import com.zalbenia.star2015.push.GameState;

/**
 * Pause control at the top right of the HUD.
 */
final class PauseButton extends AnimatedSprite {
  final HudScene2 owner;
  
  PauseButton(HudScene2 owner, com.t3.t3opengl.Sprite... frames) {
    super(447f, 37f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    // Does nothing once PaySuccessScreen.won is set; otherwise it pauses the music, shows the
    // pause menu and locks the level so the play panels freeze.
    if (!PaySuccessScreen.won) {
      GameScreen.showPauseMenu(true);
      GameState.isLevelLocked = true;
      GameState.isShopOpen = true;
      if (Ship.current != null) {
        Ship.current.onPause();
      }
    }
  }
}
