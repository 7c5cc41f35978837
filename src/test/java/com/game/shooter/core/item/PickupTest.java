/*
 * Runs a started level with waves, enemies and sprites cleared, so that only what the test spawns
 * can change coins or bullets. collect spawns a crystal through EffectManager and checks that it
 * pays its bonus into GameState.coinNum exactly once. The test then spawns the TYPE3 pickup beside
 * the ship and checks four things: the bombing state, its sound, a RampageEffect among the live
 * effects and a doubled BombBullet count. Both helpers read live game statics, so they only work
 * after Device.launch and Battles.startLevel.
 */
package com.game.shooter.core.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.c.effect.RampageEffect;
import com.game.boss.EnemyManager;
import com.game.bullet.SpriteManager;
import com.game.player.Battles;
import com.game.player.Ship;
import com.game.shooter.core.bullet.BombBullet;
import com.game.shooter.core.bullet.BulletManager;
import com.game.wave.WaveScheduler;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class PickupTest
{
    /** A crystal worth bonus hangs where it dropped, then flies to the ship and pays once. */
    static void collect(Device d, float x, int bonus)
    {
        // The coin total is read before the spawn, so the check measures the change and not the
        // total.
        int coins = GameState.coinNum;
        CrystalSeeker crystal = (CrystalSeeker) EffectManager.spawn(EffectType.CRYSTAL, x, 100);
        crystal.scoreBonus = bonus;
        d.frames(5);
        assertEquals(x, crystal.getX(), 0);
        // until checks before each frame and gives up after 300, so the crystal must reach the
        // ship within that many frames.
        assertTrue(d.until(300, () -> GameState.coinNum != coins));
        assertEquals(coins + bonus, GameState.coinNum);
        // Five more frames with the total unchanged show the crystal paid once and was not counted
        // again.
        d.frames(5);
        assertEquals(coins + bonus, GameState.coinNum);
    }

    static int mainBullets()
    {
        int n = 0;
        for (Object bullet : Battles.live(BulletManager.class, "activeBullets"))
        {
            // Only BombBullet instances count; any other bullet in the active list adds nothing.
            n += bullet instanceof BombBullet ? 1 : 0;
        }
        return n;
    }

    /** Crystals fly to the ship and add coins; the rampage pickup powers the guns up. */
    @Test
    public void crystalsFlyToTheShipAndTheRampagePickupPowersUp()
    {
        Device d = Device.launch();
        Battles.toHub(d);
        Battles.startLevel(d, 0);
        // With the scheduler off and the board cleared, no wave enemy or stray sprite can add
        // bullets or coins during the checks.
        WaveScheduler.enabled = false;
        EnemyManager.clear();
        SpriteManager.clearAll();
        Ship ship = Ship.current;

        // For example, with c coins the first call expects c+7, and the second call then expects
        // c+7+3.
        collect(d, 60, 7);
        // The second crystal is the first one back from the pool.
        collect(d, 420, 3);
        // sfxPlayed names a sound by the part of its path between the first slash and the last
        // dot.
        assertTrue(d.sfxPlayed().contains("crystalSFX"));

        int before = mainBullets();
        assertFalse(ship.isBombing());
        EffectManager.spawn(EffectType.TYPE3, ship.getX(), ship.getY() - 30);
        assertTrue(d.until(60, ship::isBombing));
        assertTrue(d.sfxPlayed().contains("sfx_baoZou"));
        boolean banner = false;
        for (Object effect : Battles.live(com.a.a.c.effect.EffectManager.class, "activeEffects"))
        {
            banner |= effect instanceof RampageEffect;
        }
        assertTrue(banner);
        // A zero count would make 2 * before zero, and the next wait would then pass at once.
        assertTrue(before > 0);
        // For example, with 3 shots before the pickup, this waits up to 120 frames for at least 6.
        assertTrue(d.until(120, () -> mainBullets() >= 2 * before));
    }
}
