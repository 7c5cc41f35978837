/*
 * A bullet driven by a state number: it flies straight until 200 units from its start, then takes
 * the first enemy from EnemyManager as its target and steers toward it, pinning itself onto the
 * target when within 20. Each acquired target counts toward maxhit; after 4 it stops searching and
 * flies on along its last heading. Every hit spawns a chain effect bound to the struck enemy.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.player.Ship;
import com.a.a.c.effect.ChainEffect;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.Sprite;

// 飞行一定距离后转向追踪敌人
public class ChainBullet
extends Bullet
{
    private int maxhit;
    private int hitCount;
    private float startX;
    private float startY;
    /**
     * 0 outbound, 1 searching, 2 homing, 3 no further searching; state 3 has no branch, so the
     * bullet only keeps moving.
     */
    private int state;
    
    private Enemy target = null;
    private Sprite sprite;
    
    public ChainBullet() {
        this.maxhit = 4;
        this.sprite = GameServices.getResource("playerBt_lianSuo");
        this.radius = 2.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        this.state = 0;
        this.hitCount = 0;
        // Distance for state 0 is measured from x and y as left by super.setup.
        this.startX = this.x;
        this.startY = this.y;
    }
    
    @Override
    public final void draw(final Painter painter) {
        // The negative x scale mirrors the sprite, and it is drawn with the rotation negated.
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, -1.0f, 1.0f, -this.rotation, -1);
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        ((ChainEffect)EffectManager.spawn(EffectType.TYPE13, enemy.getX(), enemy.getY())).target = enemy;
    }
    
    @Override
    public final void update() {
        if (this.state == 0) {
            final float dx = this.startX - this.x;
            final float dy = this.startY - this.y;
            if ((float)Math.sqrt(dx * dx + dy * dy) >= 200.0f) {
                this.state = 1;
            }
        }
        else if (this.state == 1) {
            // Tried on every update until findFirst returns an enemy; hitCount rises only on a
            // successful find, so it counts acquired targets, not hits.
            this.target = EnemyManager.findFirst();
            if (this.target != null) {
                this.state = 2;
                ++this.hitCount;
            }
        }
        else if (this.state == 2) {
            // Here removed == false is treated as a live target. Once it turns true, the bullet
            // searches again.
            if (this.target != null && !this.target.removed) {
                final float dx = this.target.getX() - this.x;
                final float dy = this.target.getY() - this.y;
                if ((float)Math.sqrt(dx * dx + dy * dy) <= 20.0f) {
                    this.x = this.target.getX();
                    this.y = this.target.getY();
                    // Returning skips the movement below, so the bullet stays pinned to the
                    // target's position on every update until that target's removed turns true.
                    return;
                }
                this.rotation = MathUtil.angleBetween(this.x, this.y, this.target.getX(), this.target.getY());
            }
            else {
                // Example: when the fourth target is gone, hitCount is 4 and state becomes 3, so
                // the bullet keeps its last rotation; with fewer it returns to 1 and searches
                // again.
                this.state = ((this.hitCount >= this.maxhit) ? 3 : 1);
            }
        }
        // Velocity is rebuilt from rotation on every update at a fixed 20; here rotation 0 points
        // to +x and 90 to -y, a different layout from AngleBullet's.
        this.speedX = (float)Math.cos(this.rotation * 0.017453292f) * 20.0f;
        this.speedY = -(float)Math.sin(this.rotation * 0.017453292f) * 20.0f;
        this.x += this.speedX;
        this.y += this.speedY;
    }
    
    @Override
    public final void reset() {
        super.reset();
        this.target = null;
    }
}
