/*
 * A bullet with three phases: it flies out along its rotation until 120 units from its start, then
 * slows until its speed reaches 0, then speeds back up to 10 while steering at its owner, and sets
 * removed once within 10 of it. radius2 holds the current speed. Every update also turns the draw
 * angle, drops a Spark into the first free particle slot while speed is above 1, and calls
 * SpriteManager.collide on itself.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.bullet.SpriteManager;
import com.game.player.Ship;
import com.game.shooter.play.particle.ParticlePool;
import com.game.shooter.play.particle.Spark;
import com.game.wave.Actor;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

// 回旋镖：飞出、减速，再飞回owner
public class SpinBullet
extends CooldownBullet
{
    private int phase;
    private float startX;
    private float startY;
    /**
     * Current speed: 10, or 15 if the owner is bombing at setup; it falls to 0 in phase 1 and
     * climbs only back to 10 in phase 2.
     */
    private float radius2;
    private Sprite sprite;
    private float angle;
    
    public SpinBullet() {
        this.sprite = GameServices.getResource("playerBt_huiXuan");
        // Width takes the sprite height and height the sprite width.
        this.width = this.sprite.getHeight();
        this.height = this.sprite.getWidth();
        this.radius = 5.0f;
        this.lifetime = 1000L;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        this.startX = x;
        this.startY = y;
        this.phase = 0;
        if(!ship.isBombing()){
        	this.radius2 =10.0f;
        }
        else{
        	this.radius2 =15.0f;
        }
        // Rotation in degrees, 0 toward +x and 90 toward -y. Example: rotation 90 at speed 10
        // gives speedX about 0 and speedY -10.
        this.speedX = (float)Math.cos(rotation * 0.017453292f) * this.radius2;
        this.speedY = -(float)Math.sin(rotation * 0.017453292f) * this.radius2;
        this.color = 16777215;
    }
    
    @Override
    public final void draw(final Painter painter) {
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, this.angle, -1);
    }
    
    public final boolean collidesWith(final Actor other) {
        // Box overlap on both axes using half the summed sizes; the test is strict, so boxes that
        // only touch do not count.
        return Math.abs(this.x - other.getX()) < (this.width + other.getWidth()) * 0.5f && Math.abs(this.y - other.getY()) < (this.height + other.getHeight()) * 0.5f;
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        EffectManager.spawn(EffectType.TYPE17, enemy.getX(), enemy.getY());
    }
    
    @Override
    public final void update() {
        final SpinBullet bullet = this;
        // The draw angle grows by twice the frame delta per update, apart from rotation, which
        // sets the flight direction.
        bullet.angle += 2*MainGame.getFrameDelta();
        // Sparks stop once speed falls to 1 or less near the turnaround and resume when the return
        // speed rises above 1.
        if (this.radius2 > 1.0f) {
            // 在第一个空位放入残影
            final ParticlePool pool = GameState.particlePool;
            // Only the first null slot is filled; if all slots are taken, no spark is added in
            // this update.
            for (int i = 0; i < pool.capacity; i++) {
                if (pool.particles[i] == null) {
                    pool.particles[i] = new Spark(this.sprite, this.x, this.y);
                    break;
                }
            }
        }
        SpriteManager.collide(this);
        if (this.phase == 0) {
            this.x += this.speedX;
            this.y += this.speedY;
            this.speedX = (float)Math.cos(this.rotation * 0.017453292f) * this.radius2;
            this.speedY = -(float)Math.sin(this.rotation * 0.017453292f) * this.radius2;
            final float dx = this.startX - this.x;
            final float dy = this.startY - this.y;
            // Example: outbound takes roughly 12 updates at speed 10 and 8 at speed 15.
            if ((float)Math.sqrt(dx * dx + dy * dy) >= 120.0f) {
                this.phase = 1;
            }
        }
        else if (this.phase == 1) {
            this.x += this.speedX;
            this.y += this.speedY;
            // Example: delta 20 takes 0.2 off per update, so slowing from 10 to 0 takes about 50
            // updates; a last step below 0 is set back to 0 below.
            this.radius2 -= 0.01f * MainGame.getFrameDelta();
            this.speedX = (float)Math.cos(this.rotation * 0.017453292f) * this.radius2;
            this.speedY = -(float)Math.sin(this.rotation * 0.017453292f) * this.radius2;
            if (this.radius2 <= 0.0f) {
                this.phase = 2;
                this.radius2 = 0.0f;
            }
        }
        else if (this.phase == 2) {
            this.radius2 += 0.01f * MainGame.getFrameDelta();
            if (this.radius2 >= 10.0f) {
                this.radius2 = 10.0f;
            }
            // The heading is aimed at the owner anew on every update, so the return follows a
            // moving ship.
            this.rotation = MathUtil.angleBetween(this.x, this.y, this.owner.getX(), this.owner.getY());
            this.speedX = (float)Math.cos(this.rotation * 0.017453292f) * this.radius2;
            this.speedY = -(float)Math.sin(this.rotation * 0.017453292f) * this.radius2;
            this.x += this.speedX;
            this.y += this.speedY;
            final float dx = this.owner.getX() - this.x;
            final float dy = this.owner.getY() - this.y;
            // Within 10 of the owner the return ends with removed set to true.
            if ((float)Math.sqrt(dx * dx + dy * dy) <= 10.0f) {
                this.removed = true;
            }
        }
    }
}
