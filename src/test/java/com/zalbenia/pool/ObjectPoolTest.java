/*
 * Spawns a TYPE13 effect, clears all effects and ticks the scheduler for 300 frames. The cleared
 * effect must not be marked removed, and the next TYPE13 spawn must return the very same object
 * from the pool.
 */
package com.zalbenia.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.a.a.c.effect.BaseEffect;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.zalbenia.game.TimerScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest
{
    @Test
    public void clearedEffectIsResetAndHandedOutAgain()
    {
        TimerScheduler.start(60);
        BaseEffect chain = EffectManager.spawn(EffectType.TYPE13, 10, 20);
        // clearAll runs while the effect's animation has only just started.
        EffectManager.clearAll();

        // reset() stopped its animation, whose end would otherwise mark the effect finished.
        for (int i = 0; i < 300; i++)
        { TimerScheduler.tick(); }
        assertFalse(chain.removed);

        // assertSame checks identity, so a new instance of the same type would fail.
        assertSame(chain, EffectManager.spawn(EffectType.TYPE13, 0, 0));
    }
}
