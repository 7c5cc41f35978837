/*
 * Twinkles five stars at random spots inside a box around the panel's position. Each star waits a
 * random 1000 to 2999 units of frame delta, is then drawn while its alpha fades, and once alpha
 * falls below 0 it gets a new spot, scale, angle and wait. lifeLeft and alphas together act as
 * each star's phase.
 */
package com.game.shooter.ui;

import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

import java.util.Random;

public final class StarEffect extends Panel {
  /**
   * These are parallel arrays indexed by star 0..4.
   */
  private int[] lifeLeft = new int[5];
  private int[] alphas = new int[5];
  private float[] xs = new float[5];
  private float[] ys = new float[5];
  private float[] scales = new float[5];
  private float[] angles = new float[5];
  private float areaWidth;
  private float areaHeight;
  
  private com.t3.t3opengl.Sprite starImage = GameServices.getResource("effectStar");
  
  Random random = new Random();

  public StarEffect(float x, float y, float width, float height) {
    super(x, y, width, height, 0.5f, 0.5f);

    areaWidth = width;
    areaHeight = height;

    for (int i = 0; i < 5; i++) {
      
      // Positions span getX plus or minus half the width and getY plus or minus half the height.
      xs[i] = random.nextFloat() * areaWidth + getX() - areaWidth / 2f; // Star x
      ys[i] = random.nextFloat() * areaHeight + getY() - areaHeight / 2f; // Star y
      
      scales[i] = random.nextFloat() * 0.5f + 0.5f;

      // Alpha starts at 255 times the scale, so a scale of 0.5 gives 127 and a scale near 1 gives
      // almost 255.
      alphas[i] = (int) (255f * scales[i]);
      
      angles[i] = random.nextInt(90);
      
      lifeLeft[i] = random.nextInt(2000) + 1000;
    }
  }
  
  @Override
  public final void onUpdate() {
    for (int i = 0; i < 5; i++) {
      if (lifeLeft[i] >= 0) {
        lifeLeft[i] -= MainGame.getFrameDelta();
      } else if (alphas[i] >= 0) {
        // Alpha falls by a sixth of the frame delta on each update.
        alphas[i] -= MainGame.getFrameDelta() / 6;
      } else {
        xs[i] = random.nextFloat() * areaWidth + getX() - areaWidth / 2f;
        ys[i] = random.nextFloat() * areaHeight + getY() - areaHeight / 2f;
        
        scales[i] = random.nextFloat() * 0.5f + 0.5f;
        alphas[i] = (int) (255f * scales[i]);

        angles[i] = random.nextInt(90);
        
        lifeLeft[i] = random.nextInt(2000) + 1000;
      }
    }
  }
  
  @Override
  public final void onDraw(Painter painter) {
    for (int i = 0; i < 5; i++) {
      // Stars are hidden while they wait and shown only during the fade.
      if (lifeLeft[i] < 0 && alphas[i] >= 0) {
        // Alpha goes in the top byte of the colour, with white in the lower 24 bits.
        painter.drawSprite(starImage, xs[i], ys[i], 0.5f, 0.5f, scales[i], scales[i], angles[i],
          (alphas[i] << 24) | 0x00FFFFFF);
      }
    }
  }
}
