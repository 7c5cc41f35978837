/*
 * A bullet that moves toward smaller y at a rate scaled by frame delta. When doubleSpeed is set it
 * draws an explosion sprite instead, moves twice as fast and grows its draw scale up to 1.5. The
 * normal sprite is chosen in setup from the game's maximum strengthen level, and a hit spawns an
 * effect offset by half its height.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;

public class BombBullet 
extends Bullet
{
    private Sprite sprite;
    private Sprite explodeSprite;
    private float scale;
    
    public BombBullet() {
        this.explodeSprite = GameServices.getResource("player1MainBt_baoZou");
        this.radius = 1.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        // scale restarts at 1 on every setup, so growth in doubleSpeed always begins from full
        // size.
        this.scale = 1.0f;
        // Level 5 or more picks the level-up sprite, below 5 the normal one; width and height
        // follow this sprite, not the explosion sprite.
        if (GameState.getMaxStrengthenLevel()<5) {
            this.sprite = GameServices.getResource("player1MainBt_normal");
        }
        else {
            this.sprite = GameServices.getResource("player1MainBt_LvUp");
        }
        this.width = this.sprite.getWidth();
        this.height = this.sprite.getHeight();
    }
    
    @Override
    public final void draw(final Painter painter) {
        GlDrawer.getInstance().setBlendMode(2);//大招增亮
        if (this.doubleSpeed) {
            painter.drawSprite(this.explodeSprite, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale, 0.0f, -1);
        }
        else {
            painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        }
        GlDrawer.getInstance().setBlendMode(1);//关闭增亮
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        // The effect is placed at y plus half the stored height, i.e. at the sprite's edge on the
        // +y side.
        EffectManager.spawn(EffectType.TYPE4, this.x, this.y + this.height / 2.0f);
    }
    
    @Override
    public final void update() {
        // Normal speed is 1.5 per unit of frame delta, and doubleSpeed speed is 3 with scale
        // growing by 0.001 per unit until capped at 1.5. Example: delta 20 moves 60 and adds 0.02
        // to scale, so growing from 1 to 1.5 takes about 25 such updates.
        if (!this.doubleSpeed) {
            this.y -= MainGame.getFrameDelta() * 1.5f;
        }
        else {
            this.y -= (float)(MainGame.getFrameDelta() * 3);
            if (this.scale < 1.5f) {
                this.scale += 0.001f * MainGame.getFrameDelta();
            }
            else {
                this.scale = 1.5f;
            }
        }
    }
}
