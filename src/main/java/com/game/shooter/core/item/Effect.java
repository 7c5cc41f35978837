/*
 * Base for pooled pickups: the size is zero unless overridden, reset(x, y) revives and places the
 * effect, and subclasses define what collection does.
 */
package com.game.shooter.core.item;

import com.game.wave.Actor;
import com.game.player.Ship;

public abstract class Effect extends Actor {

    @Override
    public float getWidth() {
        return 0;
    }

    @Override
    public float getHeight() {
        return 0;
    }

    public void reset(float x, float y) {
        removed = false;
        this.x = x;
        this.y = y;
    }

    @Override
    public void reset() {

    }

    public abstract void onCollect(Ship ship);
}
