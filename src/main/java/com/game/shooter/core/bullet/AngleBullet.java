/*
 * A straight-flying bullet whose velocity is fixed once in setup from its rotation and two speed
 * factors. Each update applies that velocity, twice over when doubleSpeed is set, and marks the
 * bullet removed once it leaves the playfield.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

// 斜向子弹
public class AngleBullet
extends Bullet
{
    private Sprite sprite;
    
    public AngleBullet() {
        this.sprite = GameServices.getResource("playerBt_LJ_angle_v");
        // The hit box is shrunk to 70% of the sprite height and 80% of its width.
        this.height = this.sprite.getHeight() * 0.7f;
        this.width = this.sprite.getWidth() * 0.8f;
        this.radius = 1.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        // Rotation is in degrees, turned into radians by the π/180 factor; speedA scales only the
        // x part and speedB only the y part. Example: rotation 90 with both speeds 10 gives speedX
        // -10 and speedY about 0.
        this.speedX = -(float)Math.sin(rotation * 0.017453292f) * speedA;
        this.speedY = (float)Math.cos(rotation * 0.017453292f) * speedB;
    }
    
    @Override
    public final void draw(final Painter painter) {
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, this.rotation, -1);
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
    }
    
    @Override
    public final void update() {
    	 if (this.doubleSpeed) {
             this.x += 2.0f * this.speedX;
             this.y += 2.0f * this.speedY;
         }
         else {
             this.x += this.speedX;
             this.y += this.speedY;
         }
        // Leaving the 480x854 field sets removed to true. The top edge counts at y == 0, unlike
        // ElectricBullet.
        if (this.y >= 854.0f|| this.x < 0.0f || this.x > 480.0f || this.y <= 0.0f) {
            this.removed = true;
        }
        else if (this.removed) {
            // Reached only when removed was already true before this update and the bullet is
            // still inside the field, so the effect spawns at an in-field position.
            EffectManager.spawn(EffectType.TYPE4, this.x, this.y);
        }
    }
}
