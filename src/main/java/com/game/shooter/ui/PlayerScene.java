/*
 * Owns the player's ship during play: each update checks it for hits, otherwise moves it and fires
 * while its state is 1. Once the ship is marked removed, a revive delay is counted. When that
 * delay ends, one life is spent to rebuild the ship from GameState.warplane through dispatchEvent,
 * or the game scene changes to revive if no lives remain. dispatchEvent and the removal step keep
 * Ship.current equal to player, and nothing runs while GameState.isLevelLocked is set.
 */
package com.game.shooter.ui;

import android.util.Log;

import com.game.shooter.core.item.EffectManager;
import com.game.shooter.core.item.EffectType;
import com.game.player.Player1;
import com.game.player.Player2;
import com.game.player.Player3;
import com.game.player.Player4;
import com.game.player.Ship;
import com.game.bullet.SpriteManager;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

public final class PlayerScene extends Panel {
  /**
   * Counts the updates left before a revive: it is set to 120 when the ship is removed and counted
   * down only while player is null.
   */
  private int reviveTimer;
  
  public PlayerScene() {
    super(0f, 0f, 480, 854, 0f, 0f);
  }

  @Override
  public final void onUpdate() {
    if (GameState.isLevelLocked) {
      return;
    }
    if (player != null) {
      if (player.removed) {
        // the ship is gone: burst of crystals and start the revive countdown
        if (GameState.lives <= 0) {
          for (int i = 0; i < 49; i++) {
            EffectManager.spawn(EffectType.CRYSTAL2, 0f, 0f);
          }
        }
        reviveTimer = 120;
        player.onPause();
        player = null;
        Ship.current = null;
      } else {
        // A hit in this update takes the place of movement and shooting, so the ship only moves
        // and fires when nothing hits it.
        if (SpriteManager.hitAny(player)) {
          player.onHit();
        } else {
          player.update();
          
          if (player.getState() == 1) {
            player.updateShoot();
          }
        }
      }
    } else if (reviveTimer > 0) {
      reviveTimer--;
      // Lives are spent at revive time, not at death: with 2 lives the revive leaves 1, while with
      // 0 the game scene changes to revive instead.
      if (reviveTimer == 0) {
        if (GameState.lives > 0) {
          GameState.lives--;
          // Rebuilds the ship from the chosen warplane, so player is set again before the next two
          // calls.
          dispatchEvent(GameState.warplane);
          player.enterScreen(false);
          player.setInvincible();
        } else {
          GameServices.scene.getScene("game").changeScene("revive");
        }
      }
    }
  }

  @Override
  public final void onDraw(Painter painter) {
    if (player != null && !player.removed) {
      player.draw(painter);
    }
  }
  
  /**
   * Null between removal and revive, which is why onDraw and onUpdate check for it.
   */
  public Ship player; 

  /**
   * Builds the ship for types 1 to 4. Any other type leaves player as it was and still copies it
   * to Ship.current.
   */
  public final Ship dispatchEvent(int type) {
    Log.d("gamedev", "create player:" + type);
    switch (type) {
    case 1:
      player = new Player1();
      break;
    case 2:
      player = new Player2();
      break;
    case 3:
      player = new Player3();
      break;
    case 4:
      player = new Player4();
      break;
    }

    Ship.current = player;
    return player;
  }
}
