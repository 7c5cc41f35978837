/*
 * A base for bullets that keep, per enemy, the time they last hit it, in a map that reset empties.
 * getHitTime returns 0 for an enemy with no entry, and subclasses fill lifetime and color.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;

import java.util.HashMap;

// 按敌人记录命中时间的子弹
public abstract class CooldownBullet 
extends Bullet
{
    public long lifetime;
    public int color;
    
    protected HashMap hitTimes = new HashMap();
    
    public final long getHitTime(final Enemy enemy) {
        if (this.hitTimes.containsKey(enemy)) {
            // The cast unboxes a Long as stored by setHitTime.
            return ((Long)this.hitTimes.get(enemy)).longValue();
        }
        return 0L;
    }
    
    public final void setHitTime(final Enemy enemy, final long time) {
        this.hitTimes.put(enemy, time);
    }
    
    @Override
    public void reset() {
        super.reset();
        this.hitTimes.clear();
    }
}
