/*
 * Writes a value under each save key into prefs before loading finishes, then checks that toTitle
 * leaves each value in its GameState field or in the tutorial steps. Each value differs from what
 * the game would otherwise hold, so a key that is not read makes its check fail.
 */
package com.zalbenia.star2015.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.t3.prefs.Prefs;
import com.t3.t3opengl.GameServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest
{
    @Test
    public void everySavedKeyComesBackWhenLoadingEnds()
    {
        Device device = Device.launch();
        Prefs saved = device.prefs();
        saved.saveInt("coinNum", 4321);
        // strengthen0 to strengthen3 are saved as 3 to 6.
        for (int i = 0; i < 4; i++)
        { saved.saveInt("strengthen" + i, i + 3); }
        // The left and right counts come back as bombCount and shieldCount.
        saved.saveInt("numOfDaZhaoLeft", 7);
        saved.saveInt("numOfDaZhaoRight", 5);
        saved.saveLong("loginRewardGetTime", 123456789L);
        saved.saveInt("loginRewardGetLast", 12);
        saved.saveInt("loginRewardGetDays", 3);
        saved.saveBoolean("firstPlayGame", false);
        saved.saveInt("unlockedLevel", 9);
        for (String step : new String[] {"choosePlayer", "chooseLevel", "boom", "shield", "slide", "strengthen1", "strengthen2"})
        { saved.saveInt("noviciate_type_" + step, 2); }
        // isFirstPlay is set to true first, so reading false afterwards shows the saved
        // "firstPlayGame" was loaded.
        GameState.isFirstPlay = true;

        device.toTitle();
        assertEquals(4321, GameState.coinNum);
        for (int slot = 1; slot <= 4; slot++)
        { assertEquals(slot + 2, GameState.getStrengthenLevel(slot)); }
        assertEquals(7, GameState.bombCount);
        assertEquals(5, GameState.shieldCount);
        assertEquals(123456789L, GameState.rewardTimeMs);
        assertEquals(12, GameState.rewardDayOfMonth);
        assertEquals(3, GameState.rewardDays);
        assertFalse(GameState.isFirstPlay);
        assertEquals(9, GameState.unlockedLevel);
        // The seven saved tutorial steps must come back as seven entries of 2.
        assertArrayEquals(new int[] {2, 2, 2, 2, 2, 2, 2}, GameServices.tutorial.steps);
    }
}
