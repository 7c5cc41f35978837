/*
 * Moves an enemy in two modes, switched by the hovering flag. First it waits 50 updates, then
 * slides sideways until it is swingRange away from originX. Then it hovers: it fires a TYPE2
 * sprite every 50 updates, and after 120 more updates it bobs between y 106.75 and 427. At the
 * same time it sweeps between x 80 and 400. The sign of swingRange picks both the entry direction
 * and the first sweep direction. timer is shared by both modes and is reset when hovering begins.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class PatrolEnemy2 extends Enemy {
   private float originX;
   private int timer;
   private int swingPhase;

   private float swingRange;
   private int bobPhase;
   private boolean hovering;
   private int frameCount;

   public PatrolEnemy2(float i, float j, float swingRange) {
      crystalCount = 2;
      crystalValue = 2;
      this.y = j;

      this.x = i;

      // Only levels 1 to 5 assign hp. maxHp then copies whatever hp holds.
      if (GameState.speedLevel == 1) this.hp = 150f*GameState.npcHp;
      else if (GameState.speedLevel == 2) this.hp = 170f*GameState.npcHp;
      else if (GameState.speedLevel == 3) this.hp = 190f*GameState.npcHp;
      else if (GameState.speedLevel == 4) this.hp = 210f*GameState.npcHp;
      else if (GameState.speedLevel == 5) this.hp = 230f*GameState.npcHp;
      this.maxHp = hp;
      // originX anchors the entry slide, so it must be captured after x is set.
      this.originX = this.x;
      this.radius = 90f;
      this.deathEffectType = 2;
      this.sprite = GameServices.getResource("npc16");
      this. height = sprite.getHeight();
      this.width = sprite.getWidth();
      this.timer = 0;
      this.swingPhase = 0;
      this.swingRange = swingRange;
      this.bobPhase = 0;
      this.hovering = false;
      this.frameCount = 0;
   }
   @Override
   public void draw(Painter painter) {
      painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1, 1, -this.radius + 90, this.flashColor);
      super.drawHpBar(painter);
   }
   @Override
   public void update() {
      if (!this.hovering)
      {
         ++this.timer;
         // For the first 49 updates the enemy holds still. Movement starts when timer reaches 50.
         if (this.timer >= 50)
         {
            if (this.swingRange > 0f)
            {
               this.x += MainGame.getFrameDelta() * 0.1f * 1.0f;
               if (this.x >= this.originX + this.swingRange)
               {
                  // Resetting timer here restarts the count toward the 120-update hover delay.
                  this.timer = 0;
                  this.hovering = true;
               }
            }
            else if (this.swingRange <= 0f)
            {
               this.x -= MainGame.getFrameDelta() * 0.1f * 1.0f;
               if (this.x <= this.originX + this.swingRange)
               {
                  this.timer = 0;
                  this.hovering = true;
               }
            }
         }
      }
      else
      {
         ++this.timer;
         ++this.frameCount;
         // Firing uses frameCount, which only counts hovering updates, so it starts before the
         // 120-update delay ends.
         if (this.frameCount % 50 == 0)
         {
            SpriteManager.spawn(SpriteType.TYPE2, this.x, this.y + this.height / 2, 0);
         }
         if (this.timer >= 120)
         {
            // bobPhase 0 moves down until y reaches 427 (0.5 × 854). Phase 1 moves back up to
            // 106.75 (0.125 × 854).
            if (this.bobPhase == 0)
            {
               this.y += MainGame.getFrameDelta() * 0.1f * 1.0675f;
               if (this.y >= 0.5f * 854f)
               {
                  this.bobPhase = 1;
               }
            }
            else if (this.bobPhase == 1)
            {
               this.y -= MainGame.getFrameDelta() * 0.1f * 1.0675f;
               if (this.y <= 0.125f * 854f)
               {
                  this.bobPhase = 0;
               }
            }
            // A non-negative swingRange sweeps left to 80 first. A negative one sweeps right to
            // 400 first. Each edge flips swingPhase.
            if (this.swingPhase == 0)
            {
               if (this.swingRange >= 0f)
               {
                  this.x -= 0.2f * MainGame.getFrameDelta() * 1.0f;
                  if (this.x <= 80f)
                  {
                     this.swingPhase = 1;
                  }
               }
               else if (this.swingRange < 0f)
               {
                  this.x += 0.2f * MainGame.getFrameDelta() * 1.0f;
                  if (this.x >= 400f)
                  {
                     this.swingPhase = 1;
                  }
               }
            }
            else if (this.swingPhase == 1)
            {
               if (this.swingRange >= 0f)
               {
                  this.x += 0.2f * MainGame.getFrameDelta() * 1.0f;
                  if (this.x >= 400f)
                  {
                     this.swingPhase = 0;
                  }
               }
               else if (this.swingRange < 0f)
               {
                  this.x -= 0.2f * MainGame.getFrameDelta() * 1.0f;
                  if (this.x <= 80f)
                  {
                     this.swingPhase = 0;
                  }
               }
            }
         }
      }
      super.update();
   }
}
