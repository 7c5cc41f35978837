/*
 * Drives a boss through numbered stages, picked by variant at construction. Variant 1 starts at
 * scale 2, sinks while shrinking, fires fans, then shrinks and falls away. Variant 2 starts at
 * scale 0.1, grows while sinking, fires fans, then grows and flies upward. phaseTimer counts every
 * update and times all volleys, while frameCount only counts stage-1 updates and ends the firing
 * window. Either variant ends by setting hp to 0 once it passes its exit line. Any other variant
 * leaves scale at its default and only runs super.update.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class BossEnemy5 extends Enemy {
    private float scale;
    private float variant;
    private int phaseTimer;
    private int frameCount;
    private float speed;
    private int stage;

    public BossEnemy5(float i, float j, float variant) {
        crystalCount = 2;
        crystalValue = 2;
        this.variant = variant;
        this.x = i;
        this.y = j;
        this.stage = 0;
        if (GameState.speedLevel == 1) this.hp = 60f*GameState.npcHp;
        else if (GameState.speedLevel == 2) this.hp = 70f*GameState.npcHp;
        else if (GameState.speedLevel == 3) this.hp = 80f*GameState.npcHp;
        else if (GameState.speedLevel == 4) this.hp = 90f*GameState.npcHp;
        else if (GameState.speedLevel == 5) this.hp = 100f*GameState.npcHp;
        this.maxHp = hp;
        this.deathEffectType = 2;
        this.radius = 0f;
        // scale is only set for variants 1 and 2. Any other value draws the sprite at scale 0.
        if (this.variant == 1)
        {
            this.scale = 2f;
        } else if (this.variant == 2)
        {
            this.scale = 0.1f;
        }
        this.sprite = GameServices.getResource("npc12");
        this.height = sprite.getHeight();
        this.width = sprite.getWidth();
        this.speed = 0;
    }
    @Override
    public void draw(Painter painter) {
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale,0, this.flashColor);
        super.drawHpBar(painter);
    }

    @Override
    public void update() {
        // phaseTimer is never reset, so volley timing runs across stage changes.
        ++this.phaseTimer;
        if (this.variant == 1)
        {
            if (this.stage == 0)
            {
            
                // Every 100th update fires a three-sprite fan at 250, 270 and 290 degrees, spawned
                // half a sprite height below the centre.
                if (this.phaseTimer % 100 == 0)
                {
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 250f);
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 270f);
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 290f);
                }
                this.y += 0.1f*MainGame.getFrameDelta()* 1.0675f;
                // Shrinking starts only once y reaches 53.375 (854 × 0.0625) and stops at scale 1.
                // The decrement is computed in double and cast back.
                if (this.scale > 1.0f && this.y >= 854f * 0.0625f)
                {
                    this.scale = (float)(this.scale - 0.0005 * MainGame.getFrameDelta());
                }
                // At y 427 (854 × 0.5) the boss stops sinking and begins its firing stage.
                if (this.y >= 854f * 0.5f)
                {
                    this.speed = 0f;
                    this.stage = 1;
                }
            }
            else if (this.stage == 1)
            {
                this.frameCount++;
                if (this.frameCount < 200)
                {
                    // Because phaseTimer keeps counting, the first stage-1 fan waits for the next
                    // multiple of 60. For example, entering at phaseTimer 437 puts it at 480.
                    if (this.phaseTimer % 60 == 0)
                    {
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 250f);
                        
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 270f);
                       
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 290f);
                       
                    }
                }
                else if (this.frameCount >= 200)
                {
                    this.scale -= 0.0003f*MainGame.getFrameDelta();
                    this.speed += 0.001f*MainGame.getFrameDelta();
                    if (this.speed >= 3f * 1.0f)
                    {
                        this.speed = 3f * 1.0f;
                    }
                    this.y += this.speed;
                    // Reaching scale 0.3 hands over to stage 2, which keeps falling with uncapped
                    // acceleration.
                    if (this.scale <= 0.3f)
                    {
                        this.stage = 2;
                    }
                }
            }
            else if (this.stage == 2)
            {
                this.y += this.speed;
                this.speed += 0.01f*MainGame.getFrameDelta();
                // Past y 960.75 (854 × 1.125) the boss zeroes its hp.
                if (this.y >= 854f * 1.125f)
                {
                    this.hp = 0;
                }
            }
        }
        else if (this.variant == 2)
        {
            if (this.stage == 0)
            {

                if (this.phaseTimer % 100 == 0)
                {
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 250f);
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 270f);
                    SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 290f);
                }
                this.y += 0.1f*MainGame.getFrameDelta() * 1.0f;
                // Variant 2 grows from 0.1 toward scale 1, again only after y 53.375.
                if (this.scale < 1f*1.0f && this.y >= 854f * 0.0625f)
                {
                    this.scale = (float)(this.scale + 0.0005 * MainGame.getFrameDelta());
                }
                
                // Variant 2 switches to firing at a fixed y of 300, with speed preset to 0.5.
                if (this.y >= 300f)
                {
                    this.speed = 0.5f;
                    this.stage = 1;
                }
            }
            else if (this.stage == 1)
            {
                this.frameCount++;
                if (this.frameCount < 200)
                {
                    if (this.phaseTimer % 60 == 0)
                    {
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 250f);
                       
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 270f);
                       
                        SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y + this.height / 2, 290f);
                       
                    }
                }
                else if (this.frameCount >= 200)
                {
                    // After 200 firing updates, scale grows without a cap while upward speed
                    // climbs 0.01 per frame delta, up to 8.
                    this.scale = (float)(this.scale + 0.0005 * MainGame.getFrameDelta());
                    this.speed += 0.01f*MainGame.getFrameDelta();
                    if (this.speed >= 8f * 1.0f)
                    {
                        this.speed = 8f * 1.0f;
                    }
                    this.y -= this.speed * 1.0675f;
                    // Once above y −50 the boss zeroes its hp.
                    if (this.y <= -50f)
                    {
                        this.hp = 0;
                    }
                }
            }
        }
        super.update();
    }
}
