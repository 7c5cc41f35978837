/*
 * A straight bullet whose velocity is rebuilt from its rotation at 18 units on every update and
 * then applied. Its sprite depends on whether the owner is bombing at setup and, if not, on the
 * maximum strengthen level. A hit spawns an effect at y plus half its stored height.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;

public class TwinBullet 
extends Bullet
{
    private Sprite sprite;
    
    public TwinBullet() {
        this.radius = 3.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        // Bombing takes priority, so the strengthen level matters only when not bombing.
        if (!ship.isBombing()) {
           if (GameState.getMaxStrengthenLevel()<5) {
                this.sprite = GameServices.getResource("player2MainBt_normal");
           }
           else {
                this.sprite = GameServices.getResource("player2MainBt_LvUp");
           }
        }
        else {
            this.sprite = GameServices.getResource("player2MainBt_baoZou");
        }
        this.width = this.sprite.getWidth();
        // The stored height is half the sprite height, so the hit effect lands a quarter of the
        // sprite height from the centre.
        this.height = this.sprite.getHeight() / 2.0f;
    }
    
    @Override
    public final void draw(final Painter painter) {
        GlDrawer.getInstance().setBlendMode(2);//大招增亮
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, (float)this.rotation, -1);
        GlDrawer.getInstance().setBlendMode(1);//关闭增亮
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        EffectManager.spawn(EffectType.TYPE5, this.x, this.y + this.height / 2.0f);
    }
    
    @Override
    public final void update() {
        // Rotation 0 moves toward -y at 18 per update and rotation 90 toward +x; since speed is
        // rebuilt each update, a later change of rotation turns the bullet.
        this.speedY = -(float)Math.cos(this.rotation * 0.017453292f) * 18.0f;
        this.speedX = (float)Math.sin(this.rotation * 0.017453292f) * 18.0f;
        this.x += this.speedX;
        this.y += this.speedY;
    }
}
