/*
 * A one-hit-point enemy that moves at speed 7 toward smaller y and later curves. Once y is at or
 * below 427 it turns one degree per update and slows toward 5. The variant argument picks its
 * sprite. On death it drops one crystal worth 2, and Enemy.update removes it once it leaves the
 * play box.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

public final class CoinEnemy
    extends Enemy
{

    public CoinEnemy(float f, float f1, float f2)
    {
        crystalCount = 1;
        crystalValue = 2;
        hp = 1.0F;
        x = f;
        y = f1;
        variant = f2;
        angle = 180F;
        // Only variants 0, 1 and 2 assign a sprite, and the size reads below need one.
        if(variant == 0.0F)
            sprite = GameServices.getResource("npc_coin");
        else
        if(variant == 1.0F)
            sprite = GameServices.getResource("npc_coin_3");
        else
        if(variant == 2.0F)
            sprite = GameServices.getResource("npc_coin_4");
        // At angle 180 the two lines below give velocityY = cos(180°)·7 = -7 and velocityX ≈ 0, so
        // motion starts purely along y.
        speed = 7F;
        // 0.017453292F converts degrees to radians
        velocityY = (float)Math.cos(angle * 0.017453292F) * speed;
        velocityX = -(float)Math.sin(angle * 0.017453292F) * speed;
        height = sprite.getHeight();
        width = sprite.getWidth();
        deathEffectType = 2;
    }

    @Override
    public final void draw(Painter painter)
    {
        painter.drawSprite(sprite, x, y, 0.5F, 0.5F, 1.0F, 1.0F, angle, -1);
    }

    @Override
    public final void update()
    {
        // Position uses the velocity from the previous update before it is recomputed, so each
        // turn shows one update later; y steps get the same 1.0675 factor that EnemyManager.spawn
        // applies to y.
        x += velocityX * 1.0F;
        y += velocityY * 1.0675F;
        velocityY = (float)Math.cos(angle * 0.017453292F) * speed;
        velocityX = -(float)Math.sin(angle * 0.017453292F) * speed;
        // After 90 turning updates the angle is 270, so velocityX = -sin(270°)·speed = +speed and
        // the coin moves toward larger x; speed stops dropping once it falls below 5.
        if(y <= 427F)
        {
            angle++;
            if(speed >= 5F)
                speed -= 0.01F * MainGame.getFrameDelta();
        }
        super.update();
    }

    private float variant;
    private float angle;
    private float speed;
    private float velocityY;
    private float velocityX;
}
