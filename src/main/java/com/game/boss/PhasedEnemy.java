/*
 * Enemy that grows from zero scale and then either pulses in place or drifts down and patrols
 * sideways, firing pairs of TYPE3 and TYPE1 sprites on a tick timer. mode, fixed at construction,
 * picks the behaviour. state steps through its phases, and timer counts update calls within a
 * phase. Health scales with GameState.speedLevel and npcHp, and update ends in Enemy.update.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class PhasedEnemy extends Enemy {
   // Fields
   private float mode;
   private int timer;
   private float scale;
   private int state;
   private int sideState;

   // Constructor
   public PhasedEnemy(float x, float y, float mode) {
      this.crystalCount= 2;
      this.crystalValue= 2;
      this.x= x;
      this.y= y;
      this.mode= mode;
      this.timer= 0;
      this.scale= 0f;

      // Levels 1 to 5 give 40 to 80 times npcHp; any other level leaves hp unchanged.
      if (GameState.speedLevel == 1) this.hp= 40f * GameState.npcHp;
      else if (GameState.speedLevel == 2) this.hp= 50f * GameState.npcHp;
      else if (GameState.speedLevel == 3) this.hp= 60f * GameState.npcHp;
      else if (GameState.speedLevel == 4) this.hp= 70f * GameState.npcHp;
      else if (GameState.speedLevel == 5) this.hp= 80f * GameState.npcHp;

      this.maxHp= this.hp;
      this.sprite= GameServices.getResource("npc10");
      this.deathEffectType= 2;
      this.state= 0;
      this.sideState= 0;
      this.width= this.sprite.getWidth();
      this.height= this.sprite.getHeight();
   }

   // Methods
   @Override
   public final void update() {
      if (this.mode == 1f) {
         if (this.state == 0) {
            // Scale up
            if (this.scale <= 1f) {
               this.scale+= 0.001 * MainGame.getFrameDelta();
            }
            else
            {
               this.timer++;
               // At full size, a pair at 260 and 280 degrees goes out on ticks 30, 60 and 90; at
               // tick 120 the timer resets and shrinking begins.
               if (this.timer <= 100 && this.timer % 30== 0) {
                  SpriteManager.spawn(SpriteType.TYPE3, 
                        this.x, this.y + this.height/2f, 260f);
                  SpriteManager.spawn(SpriteType.TYPE3, 
                        this.x, this.y + this.height/2f, 280f);
               } else if (this.timer >= 120) {
                  this.state= 1;
                  this.timer= 0;
               }
            }
         } else if (this.state == 1) {
            // scale down
            if (this.scale >= 0.5f) {
               this.scale-= 0.0005f * MainGame.getFrameDelta();
            } else {
               this.state= 2;
            }
         } else if (this.state == 2) {
            // scale up
            if (this.scale <= 1f) {
               this.scale+= 0.0002f * MainGame.getFrameDelta();
            }
            else
            {
               this.timer++;
               // This round fires every 40 ticks, so only at 40 and 80.
               if (this.timer <= 100 && this.timer % 40== 0) {
                  SpriteManager.spawn(SpriteType.TYPE3, 
                        this.x, this.y + this.height/2f, 260f);
                  SpriteManager.spawn(SpriteType.TYPE3, 
                        this.x, this.y + this.height/2f, 280f);
               } else if (this.timer >= 120) {
                  this.state= 3;
                  this.timer= 0;
               }
            }
         } else if (this.state == 3) {
            // scale down
            if (this.scale >= 0.5f) {
               this.scale-= 0.0001 * MainGame.getFrameDelta();
            } else {
               this.state= 0;
            }
         }
      } else if (this.mode == 2f) {
         if (this.state == 0) {
            // Move down
            if (this.scale <= 1f) {
               this.y+= 0.08f * MainGame.getFrameDelta()* 1.0675f;
               this.scale+= 0.0003 * MainGame.getFrameDelta();
            } else {
               this.state= 1;
            }
         } else if (this.state == 1) {
            // move sideway
            if (this.sideState== 0) {
               this.x+= 0.05f * MainGame.getFrameDelta()* 1f;
               if (this.x >= 400f) {
                  this.sideState= 1;
               }
            } else if (this.state== 1) {
               this.x-= 0.05f * MainGame.getFrameDelta()* 1f;
               if (this.x <= 80f) {
                  this.sideState= 0;
               }
            }
            this.timer++;
            // Over a 350-tick cycle it fires TYPE3 pairs at ticks 40 and 80, then TYPE1 pairs 10
            // pixels either side of centre at 175, 200, 225 and 250, then resets.
            if (this.timer <= 100 && this.timer % 40== 0) {
               SpriteManager.spawn(SpriteType.TYPE3, 
                     this.x, this.y + this.height/2f, 260f);
               SpriteManager.spawn(SpriteType.TYPE3,
                     this.x, this.y + this.height/2f, 280f);
            } else if (this.timer > 150 && this.timer <= 250 && this.timer % 25== 0) {
               SpriteManager.spawn(SpriteType.TYPE1, 
                     this.x + 10f, this.y + this.height/2f, 240f);
               SpriteManager.spawn(SpriteType.TYPE1,
                     this.x - 10f, this.y + this.height/2f, 240f);
            }
            else if (this.timer >= 350f)
            {
               this.timer= 0;
            }
         }
      }
      super.update();
   }

   @Override
   public final void draw(Painter painter) {
      // Scale applies on both axes, so the enemy is drawn at zero size when it spawns.
      painter.drawSprite(this.sprite, this.x, this.y,
            0.5f, 0.5f, this.scale, this.scale, 0, this.flashColor);
      super.drawHpBar(painter);
   }
}
