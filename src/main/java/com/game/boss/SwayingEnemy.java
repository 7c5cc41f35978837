/*
 * Creates an enemy that patrols horizontally between x 100 and 400, pausing 60 updates at each
 * edge. pattern 1 heads right first and pattern 2 heads left first. Every 100 updates it fires a V
 * of three TYPE2 sprites. A recoil offset, driven by launched and returnPhase, shifts only the
 * drawn position. It kicks back opposite the heading in radius, then returns until an offset
 * reaches zero. x and y keep the patrol position throughout.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class SwayingEnemy extends Enemy {
   private float   offsetX;
   private float   offsetY;
   private float   pattern;
   private int     frameCount;

   private int     phase;
   private int     timer;

   private boolean launched;
   private int     returnPhase;
   public SwayingEnemy(float i, float j, float pattern) {
      crystalCount = 2;
      crystalValue = 2;
      this.pattern = pattern;
      this.x = i;
      this.y = j;
      this.phase = 0;
      this.timer = 0;
      // Only levels 1 to 5 assign hp, here using int bases. maxHp copies whatever results.
      if (GameState.speedLevel == 1) this.hp = 30*GameState.npcHp;
      else if (GameState.speedLevel == 2) this.hp = 35*GameState.npcHp;
      else if (GameState.speedLevel == 3) this.hp = 40*GameState.npcHp;
      else if (GameState.speedLevel == 4) this.hp = 45*GameState.npcHp;
      else if (GameState.speedLevel== 5) this.hp = 50*GameState.npcHp;
      this.maxHp = hp;
      this.deathEffectType = 2;
      this.radius = 0f;
      this.sprite = GameServices.getResource("npc11");
      this.height = sprite.getHeight();
      this.width = sprite.getWidth();

      launched = false;
      returnPhase = 0;
      this.offsetY = 0f;
      this.offsetX = 0f;
   }
   @Override
   public void draw(Painter painter) {
      painter.drawSprite(this.sprite, this.x+offsetX, this.y+offsetY, 0.5f, 0.5f, 1, 1, 0, this.flashColor);
      super.drawHpBar(painter);
   }

   @Override
   public void update() {
      // A pattern other than 1 or 2 skips patrol movement, but firing and recoil below still run.
      if(pattern==1){
         if(phase==0){
            this.x+=0.1f*MainGame.getFrameDelta()*1.0f;
            // x is clamped to the edge, and timer only counts while parked there. This gives the
            // 60-update pause before reversing.
            if(this.x>=400){
               this.x=400;
               timer++;
               if(timer>=60){
                  timer=0;
                  phase=1;
               }
            }
         }else if(phase==1){
            this.x-=0.1f*MainGame.getFrameDelta()*1.0f;
            if(this.x<=100){
               this.x=100;
               timer++;
               if(timer>=60){
                  timer=0;
                  phase=0;
               }
            }
         }
      }else if(pattern==2){
         if(phase==0){
            this.x-=0.1f*MainGame.getFrameDelta() * 1.0f;
            if (this.x <= 100)
            {
               this.x = 100;
               timer++;
               if (timer >= 60)
               {
                  timer = 0;
                  phase = 1;
               }
            }
         }else if (phase == 1)
         {
            this.x+=0.1f*MainGame.getFrameDelta() * 1.0f;
            if (this.x >= 400)
            {
               this.x = 400;
               timer++;
               if (timer >= 60)
               {
                  timer = 0;
                  phase = 0;
               }
            }
         }
      }

      ++this.frameCount;
      // The V puts the centre sprite half a height below the centre. The side sprites sit 20 to
      // each side and 15 higher.
      if (this.frameCount % 100 == 0)
      {
         SpriteManager.spawn(SpriteType.TYPE2, this.x, this.y + this.height / 2, 0);
         SpriteManager.spawn(SpriteType.TYPE2, this.x + 20, this.y + this.height / 2 - 15, 0);
         SpriteManager.spawn(SpriteType.TYPE2, this.x - 20, this.y + this.height / 2 - 15,0);
      }


      // Phase 0 moves the offset 10 per tick opposite the radius heading. Phase 1 moves it back 5
      // per tick.
      if (this.launched)
      {
         if (this.returnPhase == 0)
         {
            this.offsetX = (float)(this.offsetX - 10.0f * Math.cos(this.radius * 0.017453292f));
            this.offsetY = (float)(this.offsetY - -10.0f * Math.sin(this.radius * 0.017453292f));
            float posX = this.x + this.offsetX;
            float posY = this.y + this.offsetY;
            // n is just the length of the offset vector. For example, with radius 0, offsetX
            // reaches −20 after two ticks and phase 1 begins.
            float n = (float)Math.sqrt((this.x - posX) * (this.x - posX) + (this.y - posY) * (this.y - posY));
            if (n >= 20.0f)
            {
               this.returnPhase = 1;
            }
         }
         else if (this.returnPhase == 1)
         {
            this.offsetX = (float)(this.offsetX + 5.0f * Math.cos(this.radius * 0.017453292f));
            this.offsetY = (float)(this.offsetY + -5.0f * Math.sin(this.radius * 0.017453292f));
            // Either offset reaching zero ends the recoil and snaps both back. With radius 0,
            // offsetY stays 0, so the first return step already passes this test.
            if (this.offsetX >= 0.0f || this.offsetY >= 0.0f)
            {
               this.offsetY = (this.offsetX = 0);
               this.launched = false;
               this.returnPhase = 0;
            }
         }
      }
      super.update();
   }
}
