package com.a.a.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.player.Battles;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
    @Test
    public void pagesLocksBackAndAttack()
    {
        Device d = Device.launch();
        d.prefs().saveInt("unlockedLevel", 4);
        Battles.toHub(d);
        d.tap(237.5f, 719);
        Battles.ready(d, "chooseLevel");
        LevelSelectScreen screen = (LevelSelectScreen) GameServices.scene.getScene("chooseLevel");
        // It opens on the highest unlocked level, on its page.
        assertEquals(4, screen.selectedLevel);
        assertEquals(2, screen.currentPage);
        assertEquals(4, GameState.stageIndex);

        d.tap(60, 603.8f);
        d.frames(15);
        assertEquals(1, screen.currentPage);
        assertEquals(1, screen.selectedLevel);
        // Level 1 drops level 4's settings and plays with those of a first visit.
        assertEquals(2, GameState.maxLevelTier);
        assertEquals(2, GameState.selectedLevel);
        d.tap(447, 603.8f);
        d.frames(15);
        assertEquals(2, screen.currentPage);
        assertEquals(4, screen.selectedLevel);
        // Level 5 is past the unlocked one: it can be chosen, but Attack does nothing.
        d.tap(219, 608);
        assertEquals(5, screen.selectedLevel);
        d.tap(336.9f, 756.6f);
        d.frames(90);
        assertTrue(d.shown("chooseLevel"));
        assertFalse(d.shown("game"));
        // A swipe turns the page and selects its first level.
        d.drag(400, 400, 100, 400);
        d.frames(15);
        assertEquals(3, screen.currentPage);
        assertEquals(7, screen.selectedLevel);
        d.tap(70, 798.6f);
        Battles.ready(d, "shangdian");

        // Once level 25 is cleared, the screen opens on level 25, which Attack starts with its settings.
        GameState.unlockedLevel = 26;
        Battles.startLevel(d, 0);
        assertEquals(25, screen.selectedLevel);
        assertEquals(8, screen.currentPage);
        assertEquals(5, GameState.speedLevel);
        assertEquals(5, GameState.playerLevel);
    }
}
