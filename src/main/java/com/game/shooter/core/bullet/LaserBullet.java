/*
 * A looping laser animation that, when given an Actor target, moves onto the target's position on
 * each update. Its removal comes from the LaserCallback listener attached to the animation, setup
 * restarts the animation, and reset stops it and drops the target. A hit spawns an effect at the
 * bullet's x and the enemy's y.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.game.wave.Actor;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.a.a.c.effect.FrameKind;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Sprite;

// 激光
public class LaserBullet
extends CooldownBullet
{
    private FrameAnimation laser;
    public Actor target;
    
    public LaserBullet() {
        // The animation loops, and its listener is what sets removed on the bullet.
        final Sprite[] frames = EffectManager.getFrames(FrameKind.PLAYERBT_JIGUANG);
        this.laser = new FrameAnimation(frames,80, 0);
        this.laser.loop = true;
        this.laser.listener = new LaserCallback(this);
        this.radius = 2.0f;
        this.lifetime = 100L;
        // The hit box is the beam as drawn: up from the wing, 2.5 frame heights long.
        this.anchorY = 1.0f;
        this.width = frames[0].getWidth();
        this.height = frames[0].getHeight() * 2.5f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        this.laser.start(true);
        this.color = 16777215;
    }
    
    @Override
    public final void draw(final Painter painter) {
        this.laser.draw(painter, this.x, this.y, 1.0f, 1.0f, 2.5f, 0.0f, -1);
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        // The effect sits in the beam's column at the struck enemy's height.
        EffectManager.spawn(EffectType.TYPE21, this.x, enemy.getY());
    }
    
    @Override
    public final void update() {
        if (this.target != null) {
            // With no target the bullet stays where setup put it, since update has no movement of
            // its own.
            this.x = this.target.getX();
            this.y = this.target.getY();
        }
    }
    
    @Override
    public final void reset() {
        super.reset();
        this.laser.stop();
        this.target = null;
    }
}
