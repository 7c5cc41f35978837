package com.game.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.player.Battles;
import com.game.player.Ship;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class WaveSchedulerTest
{
    /**
     * Level 12 started from the level select runs its own script, standing still while paused:
     * each stage begins once the last one's enemies are gone (the test destroys them as the
     * player's fire would), the boss comes at stage 13, and after stage 14 the ship leaves, the
     * boss music and the gunfire stop and "win" shows.
     */
    @Test
    public void levelTwelveRunsItsStagesToTheBossAndTheWin()
    {
        Device d = Device.launch();
        d.prefs().saveInt("unlockedLevel", 12);
        Battles.toHub(d);
        Battles.startLevel(d, 0);

        // Paused before the first stage has spawned anything, the script stands still; Continue
        // lets the stage's spawns come.
        assertTrue(d.until(100, () -> WaveScheduler.stage == 1));
        d.tap(447, 37);
        int tick = WaveScheduler.tick;
        d.frames(300);
        assertEquals(0, EnemyManager.count());
        assertEquals(tick, WaveScheduler.tick);
        d.tap(240, 428);
        assertTrue(d.until(300, () -> EnemyManager.count() > 0));

        List<Integer> stages = new ArrayList<>();
        EnemyType[] firstEnemy = { null };
        int[] bossStage = { 0 };
        assertTrue(d.until(4000, () -> {
            int stage = WaveScheduler.stage;
            if (stage >= 1 && stage <= 14 && (stages.isEmpty() || stages.get(stages.size() - 1) != stage))
            {
                stages.add(stage);
            }
            Enemy first = EnemyManager.findFirst();
            if (firstEnemy[0] == null && first != null)
            {
                firstEnemy[0] = first.type;
            }
            if (bossStage[0] == 0 && "boss".equals(d.music()))
            {
                bossStage[0] = stage;
            }
            // The boss is left alive until its entrance is over and its music plays.
            if (stage != 13 || bossStage[0] != 0)
            {
                EnemyManager.clear();
            }
            return d.shown("win");
        }));
        assertEquals(EnemyType.NPC5, firstEnemy[0]);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14), stages);
        assertEquals(13, bossStage[0]);
        assertEquals(4, Ship.current.getState());
        assertFalse(d.musicPlaying().contains("boss"));
        assertFalse(d.musicPlaying().contains("sound_shoot"));
    }
}
