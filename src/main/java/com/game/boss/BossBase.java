/*
 * Base for boss enemies that adds a health bar with a fill-up intro, a scrolling warning banner
 * and a death sequence. Both draw methods advance their own timers by MainGame.getFrameDelta(), so
 * they animate only while called every frame.
 */
package com.game.boss;

import com.a.a.screen.GameScreen;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.a.a.c.effect.SpreadShot;
import com.game.shooter.core.item.CrystalSeeker;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public abstract class BossBase extends Enemy {
   // Fields
   protected int phase;
   protected Sprite hpSlotImage;
   protected Sprite hpBarImage;
   protected float phaseTimer;
   private float bgOffsetA;
   private float bgOffsetB;
   protected Sprite warningImage;
   protected Sprite warningFont;
   
   // Constructor
   public BossBase() {
      this.phase= 0;
      this.phaseTimer= 0f;
      this.hpSlotImage= GameServices.getResource("UI_bossHpSolt");
      this.hpBarImage= GameServices.getResource("UI_bossHpTiao");
      this.bgOffsetA= 0f;
      this.bgOffsetB= -50f;
      this.warningImage= GameServices.getResource("warningW");
      this.warningFont= GameServices.getResource("warningFont");
   }
   
   // Methods
   @Override
   protected final void drawHpBar(Painter painter) {
      // phaseTimer grows by 0.001 per delta unit, so the fill takes 1000 units; at 1 the boss is
      // topped up to maxHp and tracking starts.
      if (this.phase == 0) {
         this.phaseTimer+= 0.001f * MainGame.getFrameDelta();
         if (this.phaseTimer >= 1f) {
            this.phase= 1;
            if (this.hp < this.maxHp) {
               this.hp= this.maxHp;
            }
         }
      } else if (this.phase == 1) {
         // The fill is the health fraction; for example, hp 50 of 200 gives 0.25.
         this.phaseTimer= this.hp / this.maxHp;
      }
      
      painter.drawSprite(this.hpSlotImage, 
            293f, 
            34f,
            0.5f, 0.5f, 1f, 1f,
            0f,
            0xFFFFFFFF);
      // Only 226 times the fill shows, which is 56 pixels at 0.25; the scissor is cleared
      // afterwards so later drawing is unclipped.
      painter.setClip(181, 40, (int)(226f*this.phaseTimer), 10);
      painter.drawSprite(this.hpBarImage, 
            294f, 
            45f, 
            0.5f, 0.5f, 1f, 1f, 
            0f,
            0xFFFFFFFF);
      GlDrawer.getInstance().clearScissor();
   }
   
   protected final void drawWarning(Painter painter) {
      painter.drawRect(180f, 180f, 320f, 320f, 0xB4444443);
      // The strips scroll left and wrap by 420, the width of three 140-pixel tiles, so the jump is
      // seamless; B starts 50 behind to stagger the rows.
      this.bgOffsetA-= 0.15f*MainGame.getFrameDelta();
      if (this.bgOffsetA <= -420f) {
         this.bgOffsetA+= 420f;
      }
      this.bgOffsetB-= 0.15f*MainGame.getFrameDelta();
      if (this.bgOffsetB <= -420f) {
         this.bgOffsetB+= 420f;
      }
      for (int i= 0; i < 8; i++) {
         painter.drawSprite(this.warningImage, this.bgOffsetA+i*140f, 195f, 
               0f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);
         painter.drawSprite(this.warningImage, this.bgOffsetB+i*140f, 305f,
               0f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);
      }
      painter.drawSprite(this.warningFont, 240f, 250f, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);
   }
   
   /**
    * Gives the death effect's bullets this boss's sprite; subclasses may override it.
    */
   protected void applyImage(SpreadShot spreadShot) {
      spreadShot.bulletImage= this.sprite;
   }
   
   @Override
   protected final void die() {
      GameScreen.getInstance().startShake();
      GameServices.soundPlayer.play("bomb");
      GameState.isSpawning= false;
      GameState.isFirstLaunch= false;
      // Spawning has already been stopped through GameState; this spawns the effects, then
      // crystalCount crystals, each worth crystalValue.
      this.applyImage((SpreadShot)EffectManager.spawn(EffectType.BOSS_DIE, this.x, this.y));
      EffectManager.spawn(EffectType.TYPE8, this.x, this.y);
      for (int i= 0; i < this.crystalCount; i++) {
         ((CrystalSeeker)com.game.shooter.core.item.EffectManager
               .spawn(com.game.shooter.core.item.EffectType.CRYSTAL, this.x, this.y)).scoreBonus= this.crystalValue;
      }
   }
}
