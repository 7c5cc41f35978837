/*
 * Patrolling enemy that descends into view, then sweeps between x 80 and 400, pausing at each side
 * before reversing, and fires while it travels after a reversal. Health scales with
 * GameState.speedLevel and npcHp. update drives movement through moveState, stateCounter,
 * speedFactor and turning before handing on to Enemy.update. Past y 533.75 it sinks slowly and
 * sets its own hp to 0 at y 907.375.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class PatrolEnemy extends Enemy {
   // Fields
   private int tick;
   private int stateCounter;
   private int moveState;
   private float pattern;
   private float speedFactor;
   private boolean turning;

   // Constructor
   public PatrolEnemy(float x, float y, float pattern) {
      this.crystalCount= 5;
      this.crystalValue= 2;
      this.y= y;
      this.x= x;
      this.radius= 90f;
      this.deathEffectType= 1;
      this.sprite= GameServices.getResource("npc19");
      this.height= this.sprite.getHeight();
      this.width= this.sprite.getWidth();

      // Speed levels 1 to 5 give 100 to 140 times npcHp; for example, level 3 with npcHp 2 gives
      // 240. Any other level leaves hp unchanged before maxHp copies it.
      if (GameState.speedLevel == 1) this.hp= 100f * GameState.npcHp;
      else if (GameState.speedLevel == 2) this.hp= 110f * GameState.npcHp;
      else if (GameState.speedLevel == 3) this.hp= 120f * GameState.npcHp;
      else if (GameState.speedLevel == 4) this.hp= 130f * GameState.npcHp;
      else if (GameState.speedLevel == 5) this.hp= 140f * GameState.npcHp;

      this.maxHp= this.hp;
      this.tick= 0;
      this.stateCounter= 0;
      this.moveState= 0;
      this.pattern= pattern;
      this.speedFactor= 1f;
      this.turning= false;
   }

   // Methods
   @Override
   public final void update() {
      if (this.y < 0f) {
         // Above the top it moves down at 0.4 per unit of frame delta until it reaches y 0.
         this.y+= 0.4f * MainGame.getFrameDelta()* 1.0675f;
      } else if (this.y >= 0 && this.y <= 533.75f) {
         // Pattern 1 starts heading left and pattern 2 right; any other value leaves the enemy
         // still inside this band.
         if (this.pattern == 1f) {
            if (this.moveState == 0) {
               this.x-= 0.3f * MainGame.getFrameDelta() * 1f;  // Move Left
               // The vertical drift is not scaled by frame delta. It fades as speedFactor drops by
               // 0.0008 per delta unit, stopping at 0, and each reversal restores it to 1.
               this.y+= this.speedFactor * 1.0675f;
               this.speedFactor-= 0.0008f * MainGame.getFrameDelta();
               if (this.speedFactor <= 0f) {
                  this.speedFactor= 0f;
               }
               
               // At the wall x is clamped and the enemy waits 100 update calls before reversing;
               // turning then stays true until the next wall is reached.
               if (this.x <= 80f) {
                  this.turning= false;
                  this.x= 80f;
                  this.stateCounter++;
                  if (this.stateCounter >= 100) {
                     this.moveState= 1;
                     this.speedFactor= 1f;
                     this.stateCounter= 0;
                     this.turning= true;
                  }
               }
            } else if (this.moveState == 1) {
               this.x+= 0.3f * MainGame.getFrameDelta() * 1f; // Move Right
               this.y+= this.speedFactor * 1.0675f;
               this.speedFactor-= 0.0008f * MainGame.getFrameDelta();
               if (this.speedFactor <= 0f) {
                  this.speedFactor= 0f;
               }
               
               if (this.x >= 400f) {
                  this.turning= false;
                  this.x= 400f;
                  this.stateCounter++;
                  if (this.stateCounter >= 100) {
                     this.moveState= 0;
                     this.speedFactor= 1f;
                     this.stateCounter= 0;
                     this.turning= true;
                  }
               }
            }
         } else if (this.pattern == 2f) {
            if (this.moveState == 0) {
               this.x+= 0.3f * MainGame.getFrameDelta() * 1f;  // Move Right
               this.y+= this.speedFactor * 1.0675f;
               this.speedFactor-= 0.0008f * MainGame.getFrameDelta();
               if (this.speedFactor <= 0f)
               {
                  this.speedFactor= 0f;
               }

               if (this.x >= 400f) {
                  this.turning= false;
                  this.stateCounter++;
                  if (this.stateCounter >= 100) {
                     this.moveState= 1;
                     this.speedFactor= 1f;
                     this.stateCounter= 0;
                     this.turning= true;
                  }
                  this.x= 400f;
               }
            } else if (this.moveState == 1) {
               this.x-= 0.3f * MainGame.getFrameDelta() * 1f;   // Move Left
               this.y+= this.speedFactor * 1.0675f;
               this.speedFactor-= 0.0008f * MainGame.getFrameDelta();
               if (this.speedFactor <= 0f) {
                  this.speedFactor= 0f;
               }
               
               if (this.x <= 80f) {
                  this.turning= false;
                  this.stateCounter++;
                  if (this.stateCounter >= 100) {
                     this.turning= true;
                     this.moveState= 0;
                     this.speedFactor= 1f;
                     this.stateCounter= 0;
                  }
                  this.x= 80f;
               }
            }
         }
      } else if (this.y > 533.75f) {
         this.turning= false;
         this.y+= 0.1f * MainGame.getFrameDelta()* 1.0675f;
         if (y >= 907.375f) {
            this.hp= 0f;
         }
      }
      
      // Shots go out only while turning, so none on the first leg; a TYPE21 sprite leaves the
      // bottom edge every fifth tick at -90 degrees.
      if (this.turning) {
         this.tick++;
         if (this.tick % 5== 0) {
            SpriteManager.spawn(SpriteType.TYPE21, 
                  this.x, this.y + this.height/2f, -90f);
         }
      }
      
      super.update();
   }

   @Override
   public final void draw(Painter painter) {
      // With radius 90 as set here, the rotation -radius + 90 is 0.
      painter.drawSprite(this.sprite, this.x, this.y, 
            0.5f, 0.5f, 1f, 1f, -this.radius + 90f, this.flashColor);
      super.drawHpBar(painter);
   }
}
