/*
 * A fast straight shot whose velocity is fixed in setup from its rotation at 15 units, with the y
 * step scaled by another 1.5 in each update. The sprite depends on the maximum strengthen level,
 * doubleSpeed swaps in a separate sprite when drawing, and while removed is true an update spawns
 * a burst effect.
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

// 电浆炮
public class CannonBullet
extends Bullet
{
    private Sprite sprite;
    private Sprite explodeSprite;
    
    public CannonBullet() {
        this.explodeSprite = GameServices.getResource("playerBt_dianJiangPao_Yellow_baoZou");
        // Collision radius 0.3, the smallest among these bullet types.
        this.radius = 0.3f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        // Degrees to radians via π/180, and speedA and speedB are ignored. Rotation 0 gives speedX
        // 0 and speedY -15, which update turns into -22.5 per update; rotation 90 gives speedX 15
        // and speedY near 0.
        this.speedY = -(float)Math.cos(rotation * 0.017453292f) * 15.0f;
        this.speedX = (float)Math.sin(rotation * 0.017453292f) * 15.0f;
        // Level 5 or more selects the purple sprite; width and height are then read from whichever
        // sprite was chosen.
        if (GameState.getMaxStrengthenLevel()<5) {//若当前最大强化等级小于指定等级
            this.sprite = GameServices.getResource("playerBt_dianJiangPao_green");
        }
        else {
            this.sprite = GameServices.getResource("playerBt_dianJiangPao_perple");
        }
        this.width = this.sprite.getWidth();
        this.height = this.sprite.getHeight();
    }
    
    @Override
    public final void draw(final Painter painter) {
        GlDrawer.getInstance().setBlendMode(2);//大招增亮
        if (!this.doubleSpeed) {
            painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, this.rotation, -1);
        }
        else {
            painter.drawSprite(this.explodeSprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, this.rotation, -1);
        }
        GlDrawer.getInstance().setBlendMode(1);//关闭增亮
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
    }
    
    @Override
    public final void update() {
        this.x += this.speedX;
        this.y += this.speedY * 1.5f;
        if (this.removed) {
            // The burst is offset by half the sprite's own height toward smaller y, using the
            // sprite rather than the stored height field.
            EffectManager.spawn(EffectType.TYPE19, this.x, this.y - this.sprite.getHeight() / 2.0f);
        }
    }
}
