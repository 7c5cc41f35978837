/*
 * A pickup that falls into view, then bounces between a lower and an upper y limit while drifting
 * sideways, and triggers the ship's bomb when collected. update() moves it through three phases.
 * draw() layers two fixed sprites under an animated one whose frame advances with each draw. The
 * start column and each drift come from the shared GameState.rng.
 */
package com.game.shooter.core.item;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public class BouncingSprite extends Effect {

    /**
     * 0 is the first fall, 1 is rising and 2 is falling again; only phases 1 and 2 apply drift.
     */
    private int phase;
   private int frameCount;
   private int frameIndex;
   private float drift;


   public BouncingSprite() {
      // nextInt() % 300 lies in -299..299, so after abs the start x is 90..389; y starts above the
      // top at -100.
      this.x = (float)(Math.abs(GameState.rng.nextInt() % 300) + 90);
      this.y = -100.0F;
      this.drift = 0.0F;
   }

   @Override
   public final void onCollect(Ship ship) {
      ship.activateBomb();
   }

   @Override
   public final void draw(Painter painter) {
      painter.drawSprite(GameServices.getResource("prop_baoZou_quan"), this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
      painter.drawSprite(GameServices.getResource("prop_baoZou_quan2"), this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
      // Every 10th draw moves on to the next of five frames, 0..4, so one full cycle takes 50
      // draws.
      this.frameCount = this.frameCount + 1;
      if(this.frameCount % 10 == 0) {
         this.frameIndex = this.frameIndex + 1;
         if(this.frameIndex > 4) {
            this.frameIndex = 0;
         }
      }

      painter.drawSprite(GameServices.getResource("prop_baoZou_lv" + this.frameIndex), this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
   }

   @Override
   public final float getHeight() {
      return 40.0F;
   }

   @Override
   public final float getWidth() {
      return 40.0F;
   }

   // Falls in, then bounces between the top and bottom edges with a random sideways drift.
   @Override
   public final void update() {
      if(this.phase == 0) {
         this.y += 0.1F * MainGame.getFrameDelta();
         if(this.y >= 834.0F) {
            this.phase = 1;
            // Drift is (abs(n % 8) - 4) / 10, from -0.4 to 0.3; for example n % 8 = -6 gives (6 -
            // 4) / 10 = 0.2.
            this.drift = (float)(Math.abs(GameState.rng.nextInt() % 8) - 4) / 10.0F
            ;
         }
      } else if(this.phase == 1) {
         this.y -= 0.1F * MainGame.getFrameDelta();
         this.x += this.drift;
         if(this.y <= 20.0F) {
            this.phase = 2;
            this.drift = (float)(Math.abs(GameState.rng.nextInt() % 8) - 4) / 10.0F
            ;
         }
      } else {
         if(this.phase == 2) {
            this.y += 0.1F * MainGame.getFrameDelta();
            this.x += this.drift;
            if(this.y >= 834.0F) {
               this.phase = 1;
               this.drift = (float)(Math.abs(GameState.rng.nextInt() % 8) - 4) / 10.0F
               ;
            }
         }
      }

      // Outside 20..460 in x the drift changes sign, which turns the sprite back.
      if(this.x > 460.0F || this.x < 20.0F) {
         this.drift *= -1.0F;
      }

   }
}
