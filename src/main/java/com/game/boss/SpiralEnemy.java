/*
 * Creates an enemy that descends, then spins in place while firing paired TYPE4 sprites. It
 * descends 320.25 (0.375 × 854) below its start, then enters stage 1. There, timer drives a cycle:
 * spreadAngle ramps up and turns the heading in radius faster, shots fire in opposite directions
 * once the spin is fast enough, then the spin winds down. A negative timer makes a 100-update
 * pause before the next cycle.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class SpiralEnemy extends Enemy {
   private int timer ;
   private int stage ;
   private float originY ;
   private float spreadAngle;

   public SpiralEnemy(float i, float j) {
      crystalCount = 2;
      crystalValue = 2;
      this.y = j;
      this.x = i;
      this.originY = this.y;
      this.radius = 90f;
      this.sprite = GameServices.getResource("npc8");
      this.deathEffectType = 2;
      this.height = sprite.getHeight();
      this.width = sprite.getWidth();
      if (GameState.speedLevel == 1) this.hp = 250f*GameState.npcHp;
      else if (GameState.speedLevel ==2) this.hp = 275f*GameState.npcHp;
      else if (GameState.speedLevel ==3) this.hp = 290f*GameState.npcHp;
      else if (GameState.speedLevel ==4) this.hp = 305f*GameState.npcHp;
      else if (GameState.speedLevel ==5) this.hp = 330f*GameState.npcHp;
      this.maxHp = hp;
      this.timer = 0;
      this.stage = 0;
      this.spreadAngle = 0f;
   }
   @Override
   public void draw(Painter painter) {
      painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1, 1, -this.radius + 90, this.flashColor);
      super.drawHpBar(painter);
   }

   @Override
   public void update() {
      if (this.stage == 0)
      {
         this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
         // Stage 2 is never assigned here. The check below accepts it, but only stage 1 is
         // reached.
         if (this.y >= this.originY + 0.375f * 854f)
         {
            this.stage = 1;
         }
      }
      if (this.stage == 1 || this.stage == 2)
      {
         ++this.timer;
         // Spin-up runs on even ticks while timer % 1000 is under 350. So an odd tick in that
         // window does nothing, and tick 350 does nothing either.
         if (this.timer % 2 == 0 && this.timer % 1000 < 350 && this.timer > 0)
         {
            this.radius += this.spreadAngle*1.0f;
            this.spreadAngle += MainGame.getFrameDelta() * 0.01f;
            // Shots only start once spreadAngle reaches 10. The cap of 30 is applied after the
            // spawn check.
            if (this.spreadAngle >= 10f)
            {
               SpriteManager.spawn(SpriteType.TYPE4,this.x,this.y,this.radius);
               SpriteManager.spawn(SpriteType.TYPE4,this.x,this.y,this.radius + 180f);
            }
            if (this.spreadAngle >= 30f)
            {
               this.spreadAngle = 30f;
            }
         }
         else if (this.timer % 1000 > 350)
         {
            this.radius += this.spreadAngle*1.0f;
            this.spreadAngle -= MainGame.getFrameDelta() * 0.01f;
            if (this.spreadAngle <= 0f)
            {
               // With timer at −100, Java's remainder stays negative and the timer > 0 test fails.
               // So neither branch runs until the timer climbs back to 1, giving a 100-update
               // pause.
               this.timer = -100;
            }
         }
      }
      super.update();
   }

}
