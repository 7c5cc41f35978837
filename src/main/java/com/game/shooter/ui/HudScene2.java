/*
 * Builds the in-play heads-up layer: a pause button, two item buttons near the bottom corners,
 * borders, the coin count and one icon per remaining life. Each new instance resets the static
 * paused and gameOver flags and sessionCount. While spawning, onUpdate also raises
 * GameState.gameSpeed toward a cap of 6, so this panel drives the game's speed ramp.
 */
package com.game.shooter.ui;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class HudScene2 extends Panel {
  public static int sessionCount;
  public static boolean paused;
  public static boolean gameOver;
  
  private AnimatedSprite pauseButton;
  private ItemSprite leftButton;
  private ItemSprite rightButton;
  
  private com.t3.t3opengl.Sprite topBorder = GameServices.getResource("topBorder");

  public HudScene2() {
    super(0f, 0f, 480, 854, 0f, 0f);

    gameOver = false;
    paused = false;
    pauseButton = new PauseButton(this, GameServices.getResource("pauseButton"));

    addChild(pauseButton);

    leftButton = new ItemSprite(1);
    // x is half the width plus 10 from the left edge, and y is 854 minus half the height minus 50.
    // getBombItem returns this left button, and getShieldItem returns the right one.
    leftButton.setPosition(leftButton.getWidth() / 2 + 10, 854 - leftButton.getHeight() / 2 - 50);
    addChild(leftButton);

    rightButton = new ItemSprite(2);
    rightButton.setPosition(480 - rightButton.getWidth() / 2 - 10, 854 - rightButton.getHeight() / 2 - 50);
    addChild(rightButton);
    
    sessionCount = 0;
  }

  @Override
  public final void onUpdate() {
    // Speed grows by 0.01 per unit of frame delta until it reaches 6. Because the check comes
    // before the add, the last step can pass 6, for example 5.995 plus 0.16 at a delta of 16 gives
    // 6.155.
    if (GameState.isSpawning && GameState.gameSpeed < 6f) {
      GameState.gameSpeed += 0.01f * MainGame.getFrameDelta();
    }
  }

  @Override
  public final void onDraw(Painter painter) {
    painter.drawSprite(topBorder, 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
    // The same border is drawn again using its original height, so that it sits flush against the
    // bottom edge at 854.
    painter.drawSprite(topBorder, 0f, 854f - topBorder.getOriginalHeight(),
      0f, 0f, 1f, 1f, 0f, -1);
    painter.drawSprite(GameServices.getResource("diamondBorder"), 0f, GameServices.getResource("topBorder").getHeight(),
      0f, 0f, 1f, 1f, 0f, -1);
    painter.drawDigits(GameServices.getResource("number_orange_smallN"), 40f, 27f, 0f, 1f, 1f,
      GameState.coinNum, -3f, -1);
    
    int lifeLeft = GameState.lives;
    // One icon is drawn per remaining life, 40 apart starting at x 5, and zero or negative lives
    // draw none.
    for (int i = 0; i < lifeLeft; i++) {
      painter.drawSprite(GameServices.getResource("lifeIcon"), i * 40 + 5, 66.7f, 0f, 0.5f, 1f, 1f, 0f, -1);
    }
  }
  
  @Override
  public final boolean onTouchDown(int id, float x, float y) { 
    return super.onTouchDown(id, x, y);
  }
  
  public final ItemSprite getBombItem() {
    return leftButton;
  }

  public final ItemSprite getShieldItem() {
    return rightButton;
  }
}
