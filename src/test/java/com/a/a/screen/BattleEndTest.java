package com.a.a.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.boss.EnemyManager;
import com.game.player.Battles;
import com.game.player.Ship;
import com.game.wave.WaveScheduler;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class BattleEndTest
{
    /** Skips to the end of the last stage; the waves then finish the level themselves. */
    static void winLevel(Device d)
    {
        WaveScheduler.stage = 14;
        WaveScheduler.tick = 100000;
        WaveScheduler.finished = true;
        EnemyManager.clear();
        assertTrue(d.waitFor("win", 3000));
        Battles.ready(d, "win");
    }

    @Test
    public void pauseContinueRestartAndWinningUnlocksTheNextLevel()
    {
        Device d = Device.launch();
        d.prefs().saveInt("unlockedLevel", 3);
        Battles.toHub(d);

        // Pause freezes play and its music; Continue resumes; Restart ends at the hub.
        Battles.startLevel(d, 0);
        assertEquals("gameMusic5", d.music());
        d.tap(447, 37);
        assertTrue(d.panels().contains("PauseScreen"));
        assertTrue(GameState.isLevelLocked);
        assertFalse(d.musicPlaying().contains("gameMusic5"));
        float y = Ship.current.getY();
        d.frames(30);
        assertEquals(y, Ship.current.getY(), 0);
        d.tap(240, 428);
        assertFalse(d.panels().contains("PauseScreen"));
        assertFalse(GameState.isLevelLocked);
        assertTrue(d.musicPlaying().contains("gameMusic5"));
        Battles.toHubFromBattle(d);
        assertTrue(d.until(60, () -> !d.shown("game")));
        assertFalse(d.panels().contains("PauseScreen"));
        assertEquals("menuMusic", d.music());

        // The win screen offers the pass gift (refused); closing it returns to the hub with
        // level 4 unlocked and saved.
        Battles.startLevel(d, 0);
        winLevel(d);
        assertTrue(d.musicPlaying().contains("winMusic"));
        assertEquals(4, GameState.unlockedLevel);
        assertEquals(4, d.prefs().getInt("unlockedLevel", 0));
        d.tap(251.5f, 539.8f);
        assertTrue(d.toasts().contains("支付失败"));
        assertTrue(d.shown("win"));
        d.tap(48, 181.5f);
        Battles.ready(d, "shangdian");
        assertFalse(d.shown("win"));
        assertEquals("menuMusic", d.music());

        // Winning level 1 again keeps level 4 open.
        Battles.startLevel(d, 1);
        assertEquals(1, GameState.stageIndex);
        winLevel(d);
        assertEquals(4, GameState.unlockedLevel);
        assertEquals(4, d.prefs().getInt("unlockedLevel", 0));
    }
}
