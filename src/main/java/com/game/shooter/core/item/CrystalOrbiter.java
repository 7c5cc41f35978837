/*
 * A crystal pickup worth one coin that starts at the ship's position with a random heading and
 * plays a looping crystal frame animation. While a live ship exists, update() pulls it toward the
 * ship at a speed that grows each update. With no live ship, it moves straight out along its
 * heading until it is range away from the spawn point, and then it stays put. reset(x, y) must run
 * before update, since it sets the start point, heading and range.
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

/**
 * A one-coin crystal that spawns on the ship and drifts outward. It homes back only while
 * Ship.current exists and is not removed.
 */
public class CrystalOrbiter extends Effect {
   private float angle;
   private FrameAnimation emitter = new FrameAnimation(EffectManager.getFrames(FrameKind.CRYSTAL), 50, 16777215);
   private float range;
   private float startX;
   private float startY;
   private float travelDistance;
   private float velocityX;
   private float velocityY;


   @Override
   public final void onCollect(Ship ship) {
      ++GameState.coinNum;
      GameServices.soundPlayer.play("crystalSFX");
   }

   @Override
   public final void draw(Painter painter) {
      this.emitter.draw(painter, this.x, this.y, 0.5F, 0.8F, 0.8F, 0.0F, -1);
   }

   // Spawns at the ship's position, ignoring the given coordinates.
   @Override
   public final void reset(float x, float y) {
      // Ship.current must be non-null here, because its position is read.
      super.reset(Ship.current.getX(), Ship.current.getY());
      this.startX = this.x;
      this.startY = this.y;
      this.angle = (float)Math.abs(GameState.rng.nextInt() % 360);
      this.travelDistance = 0.0F;
      // 0.017453292 converts degrees to radians. The start speed is 5 per update, and the sine is
      // negated, so an angle of 90 gives velocityY = -5.
      this.velocityX = (float)Math.cos((double)(this.angle * 0.017453292F)) * 5.0F;
      this.velocityY = -((float)Math.sin((double)(this.angle * 0.017453292F))) * 5.0F;
      // Range is 0..199; for example, a range of 100 at speed 5 stops the crystal after about 20
      // updates.
      this.range = (float)Math.abs(GameState.rng.nextInt() % 200);
      this.emitter.start(true);
   }

   @Override
   public final void reset() {
      super.reset();
      this.emitter.stop();
   }

   @Override
   public final void update() {
      if(Ship.current == null || Ship.current.removed) {
         // Drift outwards until the crystal is range away from its start.
         float offsetX = this.startX - this.x;
         float offsetY = this.startY - this.y;
         if((float)Math.sqrt((double)(offsetX * offsetX + offsetY * offsetY)) < this.range) {
            this.x += this.velocityX;
            this.y += this.velocityY;
            return;
         }
      } else {
         // Speed starts at 0 and grows by 0.015 per frameDelta unit; with a delta of 16 that is
         // 0.24 per update.
         this.travelDistance = (float)((double)this.travelDistance + 0.015D * (double)MainGame.getFrameDelta());
         float shipX = Ship.current.getX();
         float shipY = Ship.current.getY();
         float speed = this.travelDistance;
         float deltaX = this.x - shipX;
         float deltaY = this.y - shipY;
         float distance = (float)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY));
         boolean reached;
         if(distance < speed) {
            reached = true;
         } else {
            reached = false;
         }

         // Within 30 units, or closer than one step, the crystal snaps onto the ship instead of
         // stepping past it.
         if(distance < 30.0F) {
            reached = true;
         }

         if(reached) {
            this.x = shipX;
            this.y = shipY;
            return;
         }

         this.angle = MathUtil.angleBetween(this.x, this.y, shipX, shipY);
         this.velocityX = (float)Math.cos((double)(this.angle * 0.017453292F)) * speed;
         this.velocityY = -((float)Math.sin((double)(this.angle * 0.017453292F))) * speed;
         this.x += this.velocityX;
         this.y += this.velocityY;
         return;
      }

   }
}
