/*
 * Creates a half-scale enemy whose hit points depend on GameState.speedLevel and GameState.npcHp.
 * Each update stores the angleTo result in radius, steps along that heading while distanceTo
 * reports 250 or more, and fires TYPE5 sprites along the same heading. The draw method uses radius
 * to rotate the vertically flipped sprite.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class AimingEnemy extends Enemy {

   private float velX;
   private float velY;
   private float speedScale;
   private int frameCount;

   public AimingEnemy(float i, float j) {
      crystalCount = 5;
      crystalValue = 2;
      this.x = i;
      this.y = j;
      speedScale = 0.5f;
      // Only levels 1 to 5 assign hp. At any other level hp keeps its earlier value, and maxHp
      // copies it either way.
      if (GameState.speedLevel == 1) this.hp = 50f*GameState.npcHp;
      else if (GameState.speedLevel == 2) this.hp = 60f*GameState.npcHp;
      else if (GameState.speedLevel == 3) this.hp = 70f*GameState.npcHp;
      else if (GameState.speedLevel == 4) this.hp = 80f*GameState.npcHp;
      else if (GameState.speedLevel == 5) this.hp = 90f*GameState.npcHp;
      this.maxHp = hp;
      this.deathEffectType = 1;
      this.radius = 0f;

      this.sprite = GameServices.getResource("npc19");
      this.width = sprite.getWidth()*speedScale;
      this.height = sprite.getHeight()*speedScale;
      this.frameCount = 0;
   }

   @Override
   public void draw(Painter painter) {
      painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, speedScale, -speedScale, -radius + 90, -1);
      super.drawHpBar(painter);
   }

   @Override
   public void update() {
      float angle = this.angleTo(this.x, this.y);
      this.radius = angle;
      if (this.distanceTo(this.x, this.y) >= 250f)
      {
         // radius is in degrees and 0.017453292 converts it to radians. The sine is negated, so
         // the y step has the opposite sign to the math convention.
         this.velX = (float)Math.cos(this.radius * 0.017453292f);
         this.velY = -(float)Math.sin(this.radius * 0.017453292f);
         this.x += this.velX*1.0f;
         this.y += this.velY*1.0675f;
      }
      if(x > 0 && x < 480f && y > 0 && y < 854f){
         // frameCount only advances while the position is inside the 0..480 by 0..854 area. So a
         // shot comes on every 80th frame spent inside, not every 80th update.
         frameCount++;
         if (frameCount % 80 == 0)
         {
           SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,this.radius);
         }
      }
      super.update();
   }
}
