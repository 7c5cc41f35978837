/*
 * Draws the title screen: a background, a game name animated over nine frames, and a start prompt
 * whose alpha fades between 0 and 1, with touch trail effects from EffectManager on top. Any touch
 * down starts the change to the ServerNotice scene. finishAnimation creates the transition
 * timelines and the pulse colour, so onDraw needs it to have run first. Resume and pause also set
 * and clear GameState.isRewarded alongside the menu music.
 */
package com.a.a.screen;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.t3.anim.ColorTrack;
import com.t3.anim.Timeline;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class MenuScene extends Scene {
  /**
   * Black-to-white and white-to-black colour timelines, each lasting 1000, handed to
   * setForwardScene and setBackScene by id.
   */
  private Timeline startTween;
  private Timeline endTween;
  
  /**
   * frameIndex selects the title frame 0..8 and advances once every 5 frameTick counts.
   */
  private int frameIndex;
  private int frameTick;
  
  /**
   * pulse tints the start prompt; pulseDirection 0 fades it out and 1 fades it in.
   */
  private Color pulse;
  private int pulseDirection;

  public MenuScene(String id) {
    super(id);
  }

  @Override
  public final void onUpdate() {
    EffectManager.update();
  }

  @Override
  public final void onStateChanged(int state) {
  }

  @Override
  public final void onDraw(Painter painter) {
    painter.drawSprite(GameServices.getResource("New_menu_bg"), 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
    
    // The title advances on every fifth draw call, so a cycle of all nine frames takes 45 calls.
    // After frame 8, both counters reset, which keeps frameTick small.
    frameTick++;
    if (frameTick % 5 == 0) {
      frameIndex++;
      if (frameIndex == 9) {
        frameIndex = 0;
        frameTick = 0;
      }
    }
    
    // Title sprite names carry a one-based suffix, so frameIndex 0 draws gameName1.
    painter.drawSprite(GameServices.getResource("New_menu_gameName" + (frameIndex + 1)),
      240.19202f, 730.58405f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
    
    painter.drawSprite(GameServices.getResource("New_menu_kaiShi"),
      240.19202f, 610.48804f, 0.5f, 0.5f, 1f, 1f, 0f, pulse.argb);
    
    // fade the start prompt out and in
    if (pulseDirection == 0) {
      // Alpha moves by 0.001 per unit of frame delta, so a full fade from 1 to 0 takes 1000 units.
      // The direction flips once the value passes a limit, and the value past the limit is still
      // passed to setAlpha.
      float alpha = pulse.getAlpha() - 0.001f * MainGame.getFrameDelta();
      if (alpha <= 0f) {
        pulseDirection = 1;
      }
      pulse.setAlpha(alpha);
    } else if (pulseDirection == 1) {
      float alpha = pulse.getAlpha() + 0.001f * MainGame.getFrameDelta();
      if (alpha >= 1f) {
        pulseDirection = 0;
      }
      pulse.setAlpha(alpha);
    }
    EffectManager.draw(painter);
  }

  @Override
  public final boolean onTouchMove(float x, float y) {
    // Each move spawns two effects, offset by (-1, -3) and (+1, +3) from the touch point.
    EffectManager.spawn(EffectType.TYPE11, x - 1f, y - 3f);
    EffectManager.spawn(EffectType.TYPE11, x + 1f, y + 3f);
    
    return false;
  }

  @Override
  public final boolean onTouchDown(int id, float x, float y) {
    changeSceneAnimated("ServerNotice", true);
    
    return false;
  }

  @Override
  public final boolean onKeyDown() {
    return false;
  }

  @Override
  public final boolean onTouchUp(float x, float y) {
    return false;
  }

  @Override
  public final boolean onKeyUp() {
    return false;
  }

  @Override
  public final void finishAnimation() {
    startTween = GameServices.timelines.obtain();
    startTween.addTrack(ColorTrack.create(new Color(0xFF000000), new Color(0xFFFFFFFF), 1000));
    setForwardScene(startTween.getId());

    endTween = GameServices.timelines.obtain();
    endTween.addTrack(ColorTrack.create(new Color(0xFFFFFFFF), new Color(0xFF000000), 1000));
    setBackScene(endTween.getId());
    
    frameIndex = 0;
    frameTick = 0;
    
    pulse = new Color((byte) 0);
  }

  @Override
  public final void onResume() {
    // isRewarded is true only while this scene is resumed and is cleared again on pause.
    GameState.isRewarded = true;
    GameServices.soundPlayer.playMusic("menuMusic");
  }

  @Override
  public final void onPause() {
    GameState.isRewarded = false;
  }

  @Override
  public final void onLeave() {
    GameServices.soundPlayer.pauseMusic("menuMusic");
  }

  @Override
  public final void onEnter() {
    GameServices.soundPlayer.playMusic("menuMusic");
  }
}
