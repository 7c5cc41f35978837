/*
 * A slow bullet that on each update refills its target list from EnemyManager.collectNear around
 * its position, drains hp from those enemies on a shared timer, steps its lightning animation, and
 * drifts by a velocity fixed in setup. draw reuses that list to render a stretched arc and a hit
 * sprite per enemy still present, then a spinning core. The sound plays at most once between
 * resets.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.Sprite;

import java.util.Iterator;
import java.util.LinkedList;

// 电磁炮
public class ElectricBullet
extends Bullet
{
    private Sprite sprite;
    private LinkedList targets;
    private int damageTimer;
    private int pulseTimer;
    /**
     * Incremented in draw, not update, so the core turns by one unit per draw call.
     */
    private int spin;
    private boolean sfxPlayed;
    private int sparkFrame;
    private int hitFrame;
    
    public ElectricBullet() {
        this.sfxPlayed = false;
        this.sprite = GameServices.getResource("playerBt_dianCiPao");
        this.targets = new LinkedList();
        this.sparkFrame = 0;
        this.hitFrame = 0;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        this.targets.clear();
        // Speed is fixed at 3 and the speedA and speedB arguments are ignored; rotation 0 gives
        // speedX 0 and speedY 3.
        this.speedX = -(float)Math.sin(rotation * 0.017453292f) * 3.0f;
        this.speedY = (float)Math.cos(rotation * 0.017453292f) * 3.0f;
    }
    
    @Override
    public final void draw(final Painter painter) {
        for (Enemy enemy : (LinkedList<Enemy>) this.targets) {
            // Arcs are drawn only to targets whose removed is still false.
            if (!enemy.removed) {
                final float angle = MathUtil.angleBetween(this.x, this.y, enemy.getX(), enemy.getY());
                final float dx = enemy.getX() - this.x;
                final float dy = enemy.getY() - this.y;
                // The scale makes the arc sprite as long as the distance to the enemy. Example: an
                // enemy 120 away with a dianSi_0 sprite 60 high gives scale 2.
                final float scale = (float)Math.sqrt(dx * dx + dy * dy) / GameServices.getResource("dianSi_0").getHeight();
                GlDrawer.getInstance().setBlendMode(2);//电磁炮闪电增亮
                // Anchored at x 0.5 and y 0.0 on the bullet, so the arc begins at the bullet;
                // sparkFrame picks one of four arc sprites.
                painter.drawSprite(GameServices.getResource("dianSi_" + this.sparkFrame), this.x, this.y, 0.5f, 0.0f, scale, scale, -angle - 90.0f, -1);
                GlDrawer.getInstance().setBlendMode(1);//关闭增亮
                GlDrawer.getInstance().setBlendMode(2);//电磁炮闪电增亮
                painter.drawSprite(GameServices.getResource("beHitBy_dianCiPao_" + this.hitFrame), enemy.getX(), enemy.getY(), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                GlDrawer.getInstance().setBlendMode(1);//关闭增亮
            }
        }
        ++this.spin;
        GlDrawer.getInstance().setBlendMode(2);//电磁炮闪电炸弹部分增亮
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, (float)this.spin, -1);
        GlDrawer.getInstance().setBlendMode(1);//关闭增亮
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
    }
    
    @Override
    public final void update() {
        //对附近敌人持续电击伤害
        this.targets.clear();
        // The list was just cleared, so it holds only enemies collected in this update.
        EnemyManager.collectNear(this.x, this.y, this.targets);
        if (!this.targets.isEmpty()) {
            if (!this.sfxPlayed) {
                GameServices.soundPlayer.play("sfx_dianSi");
                this.sfxPlayed = true;
            }
            // One timer is shared by all targets and advanced once per update. Each time it
            // reaches 200, every enemy in range loses 1.5 hp.
            this.damageTimer += MainGame.getFrameDelta();
            // The timer advances only while targets exist, and the overshoot is dropped on reset
            // to 0. Example: with delta 16 the tick fires on the 13th such update, at 208.
            final boolean damageTick = this.damageTimer >= 200;
            if (damageTick) {
                this.damageTimer = 0;
            }
            final Iterator<Enemy> iterator = this.targets.iterator();
            while (iterator.hasNext()) {
                final Enemy enemy = (Enemy)iterator.next();
                if (damageTick) {
                    enemy.hp -= 1.5f;
                }
                // Advanced once per target. Each time it reaches 80, both animation frames
                // step through 0..3 together.
                this.pulseTimer += MainGame.getFrameDelta(); 
                // Since it advances per target, more enemies speed up the animation. Example: 2
                // targets at delta 20 add 40 per update, so frames step every 2 updates.
                if (this.pulseTimer >= 80) {
                    this.pulseTimer = 0;
                    ++this.sparkFrame;
                    if (this.sparkFrame >= 4) {
                        this.sparkFrame = 0;
                    }
                    ++this.hitFrame;
                    if (this.hitFrame >= 4) {
                        this.hitFrame = 0;
                    }
                }
            }
        }
        this.x += this.speedX;
        this.y += this.speedY;
        // Leaving the 480x854 field sets removed to true.
        if (this.y >= 854.0f|| this.x < 0.0f || this.x > 480.0f || this.y < 0.0f) {
               this.removed =true;
        }
    }
    
    @Override
    public final void reset() {
        super.reset();
        // Only targets and sfxPlayed are cleared here; the timers and frame counters keep their
        // values.
        this.targets.clear();
        this.sfxPlayed = false;
    }
}
