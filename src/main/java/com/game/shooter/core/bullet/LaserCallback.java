package com.game.shooter.core.bullet;

import com.zalbenia.pool.Task;

/**
 * Animation listener that sets removed on the one LaserBullet it was built with.
 */
final class LaserCallback extends Task
{
    final LaserBullet bullet;
    
    LaserCallback(final LaserBullet bullet) {
        this.bullet = bullet;
    }
    
    @Override
    public final void execute(final Object... array) {
        // Sets removed to true whatever arguments are passed.
        this.bullet.removed = true;
    }
}
