/*
 * Lets the ship's own fire destroy one enemy, with waves off, then checks the sound, the explosion
 * and the crystal pickups left at the wreck. It finds them by reading both effect managers' lists
 * through reflection.
 */
package com.game.shooter.core.bullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.c.effect.BombSmallEffect;
import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.player.Battles;
import com.game.player.Ship;
import com.game.shooter.core.item.CrystalSeeker;
import com.game.wave.WaveScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class PlayerBulletsTest
{
    /**
     * Joins running and queued visual effects, so an explosion is found whichever list holds it;
     * Battles.live returns copies, so adding to them leaves the managers' own lists as they were.
     */
    private static List<Object> effects()
    {
        List<Object> all = Battles.live(com.a.a.c.effect.EffectManager.class, "activeEffects");
        all.addAll(Battles.live(com.a.a.c.effect.EffectManager.class, "pendingEffects"));
        return all;
    }

    /**
     * The same join for the pickup manager, whose lists are named effects and pending.
     */
    private static List<Object> pickups()
    {
        List<Object> all = Battles.live(com.game.shooter.core.item.EffectManager.class, "effects");
        all.addAll(Battles.live(com.game.shooter.core.item.EffectManager.class, "pending"));
        return all;
    }

    /** The warplane's fire wears an enemy down and destroys it, leaving an explosion and its crystals. */
    @Test
    public void playerBulletsDestroyAnEnemyWithAnExplosionAndCrystals()
    {
        Device d = Device.launch();
        Battles.toHub(d);
        Battles.startLevel(d, 0);
        WaveScheduler.enabled = false;
        EnemyManager.clear();
        // Spawned at the ship's x and at the top of the screen, so the ship's forward fire meets
        // it.
        Enemy enemy = EnemyManager.spawn(EnemyType.NPC7, Ship.current.getX(), 0, 0);

        assertTrue(d.until(300, () -> enemy.hp < enemy.maxHp));
        // The first damage must not kill it, so it takes more than one hit.
        assertFalse(enemy.removed);
        float[] wreck = new float[2];
        // The position is read after every frame until the enemy is removed, so the last values
        // are where it was destroyed; the explosion and crystals are then matched to that spot
        // exactly.
        assertTrue(d.until(600, () -> {
            wreck[0] = enemy.getX();
            wreck[1] = enemy.getY();
            return enemy.removed;
        }));
        assertTrue(enemy.hp <= 0);
        assertTrue(d.sfxPlayed().contains("bomb"));
        boolean exploded = false;
        for (Object effect : effects())
        {
            exploded |= effect instanceof BombSmallEffect && ((BombSmallEffect) effect).getX() == wreck[0];
        }
        assertTrue(exploded);
        List<CrystalSeeker> crystals = new ArrayList<>();
        for (Object pickup : pickups())
        {
            if (pickup instanceof CrystalSeeker && ((CrystalSeeker) pickup).getX() == wreck[0]
                    && ((CrystalSeeker) pickup).getY() == wreck[1])
            {
                crystals.add((CrystalSeeker) pickup);
            }
        }
        // Five crystals of 2 each: the same 10 coins that CombatTest counts for this enemy type;
        // only the first crystal's value is checked.
        assertEquals(5, crystals.size());
        assertEquals(2, crystals.get(0).scoreBonus);
    }
}
