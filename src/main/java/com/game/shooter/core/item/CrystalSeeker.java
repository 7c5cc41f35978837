/*
 * A crystal pickup that first stands still while its stored speed drains to zero, then homes in on
 * Ship.current with a speed that grows every update. Collecting it adds scoreBonus to
 * GameState.coinNum and plays the crystal sound. scoreBonus is public and is not set in reset, so
 * it keeps whatever value the caller last gave it, 0 by default.
 */
package com.game.shooter.core.item;

import com.a.a.c.effect.FrameKind;
import com.a.a.c.effect.EffectManager;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtil;
import com.zalbenia.star2015.push.GameState;

public class CrystalSeeker extends Effect {
   private float angle;
   private FrameAnimation emitter = new FrameAnimation(EffectManager.getFrames(FrameKind.CRYSTAL), 50, 16777215);
   public int scoreBonus;
   private float speed;
   private int state;
   /**
    * Random rotation passed to the frame animation's draw; it stays fixed after reset.
    */
   private float spin;
   private float velocityX;
   private float velocityY;


   @Override
   public final void draw(Painter painter) {
      this.emitter.draw(painter, this.x, this.y, 0.5F, 0.8F, 0.8F, this.spin, -1);
   }

   @Override
   public final void onCollect(Ship ship) {
      GameState.coinNum += this.scoreBonus;
      GameServices.soundPlayer.play("crystalSFX");
   }

   @Override
   public final void reset(float x, float y) {
      super.reset(x, y);
      this.state = 0;
      this.emitter.start(true);
      this.velocityY = 0.0F;
      this.velocityX = 0.0F;
      this.speed = 0.0F;
      this.speed = 1.0F;
      // Start speed is abs(n % 4) + 2, from 2 to 5. Heading and spin share one random value from 0
      // to 359.
      this.speed = (float)(Math.abs(GameState.rng.nextInt() % 4) + 2);
      float heading = (float)Math.abs(GameState.rng.nextInt() % 360);
      this.angle = heading;
      this.spin = heading;
   }

   @Override
   public final void reset() {
      super.reset();
      this.emitter.stop();
   }

   // State 0 slows the crystal down; state 1 then accelerates it towards the ship.
   @Override
   public final void update() {
      if(this.state != 0) {
         if(this.state == 1) {
            // With no current ship the crystal stays where it is.
            if(Ship.current != null) {
               float shipX = Ship.current.getX();
               float shipY = Ship.current.getY();
               // Speed resumes from the drained value, which may be slightly below zero, and grows
               // by 0.015 per frameDelta unit.
               float currentSpeed = this.speed = (float)((double)this.speed + 0.015D * (double)MainGame.getFrameDelta());
               float deltaX = this.x - shipX;
               float deltaY = this.y - shipY;
               float distance = (float)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY));
               boolean reached;
               if(distance < currentSpeed || distance < 30.0F) {
                  reached = true;
               } else {
                  reached = false;
               }

               if(reached) {
                  this.x = shipX;
                  this.y = shipY;
               } else {
                  this.angle = MathUtil.angleBetween(this.x, this.y, shipX, shipY);
                  this.velocityX = (float)Math.cos((double)(this.angle * 0.017453292F)) * currentSpeed;
                  this.velocityY = -((float)Math.sin((double)(this.angle * 0.017453292F))) * currentSpeed;
                  this.x += this.velocityX;
                  this.y += this.velocityY;
               }

               return;
            }
         }
      } else {
         // Position does not change in state 0. For example, speed 4 with a delta of 16 drains
         // 0.16 per update and reaches state 1 after 25 updates.
         this.speed -= 0.01F * MainGame.getFrameDelta();
         if(this.speed <= 0.0F) {
            this.state = 1;
            return;
         }
      }

   }
}
