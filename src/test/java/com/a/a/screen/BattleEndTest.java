package com.a.a.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.boss.EnemyManager;
import com.game.player.Ship;
import com.game.wave.WaveScheduler;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class BattleEndTest
{
    /** From the hub, Attack twice: the level select opens on the highest unlocked level. */
    static void startBattle(Device d, int leftArrows)
    {
        d.tap(237.5f, 719);
        HubTest.live(d, "chooseLevel");
        d.frames(15);
        for (int i = 0; i < leftArrows; i++)
        {
            d.tap(60, 603.8f);
            d.frames(15);
        }
        d.tap(336.9f, 756.6f);
        HubTest.live(d, "game");
        d.frames(30);
    }

    static boolean started(Device d, int since, String track)
    {
        return d.musicStarted().lastIndexOf(track) >= since;
    }

    /** Skips to the end of the last stage; the waves then finish the level themselves. */
    static void winLevel(Device d)
    {
        WaveScheduler.stage = 14;
        WaveScheduler.tick = 100000;
        WaveScheduler.finished = true;
        EnemyManager.clear();
        assertTrue(d.waitFor("win", 3000));
        HubTest.live(d, "win");
    }

    @Test
    public void pauseContinueRestartAndWinningUnlocksTheNextLevel()
    {
        Device d = Device.launch();
        d.prefs().saveInt("unlockedLevel", 3);
        HubTest.toHub(d);

        // Job 19: pause freezes play and its music; Continue resumes; Restart ends at the hub.
        int music = d.musicStarted().size();
        startBattle(d, 0);
        assertTrue(started(d, music, "gameMusic5"));
        // The placeholder track lasts a second: start it again, as a whole track would still play.
        GameServices.dialog.playMusic("gameMusic5");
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
        d.tap(447, 37);
        music = d.musicStarted().size();
        d.tap(240, 311);
        HubTest.live(d, "shangdian");
        assertTrue(d.until(60, () -> !d.shown("game")));
        assertFalse(d.panels().contains("PauseScreen"));
        assertTrue(started(d, music, "menuMusic"));

        // Job 21: the win screen offers the pass gift (refused); closing it returns to the hub with
        // level 4 unlocked and saved.
        startBattle(d, 0);
        assertEquals(3, GameState.stageIndex);
        music = d.musicStarted().size();
        winLevel(d);
        assertTrue(started(d, music, "winMusic"));
        assertEquals(4, GameState.spawnCount);
        assertEquals(4, d.prefs().getInt("unlockedLevel", 0));
        d.tap(251.5f, 539.8f);
        assertTrue(d.toasts().contains("支付失败"));
        assertTrue(d.shown("win"));
        music = d.musicStarted().size();
        d.tap(48, 181.5f);
        HubTest.live(d, "shangdian");
        assertFalse(d.shown("win"));
        assertTrue(started(d, music, "menuMusic"));

        // Winning level 1 again keeps level 4 open.
        startBattle(d, 1);
        assertEquals(1, GameState.stageIndex);
        winLevel(d);
        assertEquals(4, GameState.spawnCount);
        assertEquals(4, d.prefs().getInt("unlockedLevel", 0));
        d.tap(48, 181.5f);
        HubTest.live(d, "shangdian");
    }
}
