package com.a.a.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.c.effect.EffectManager;
import com.game.player.Battles;
import com.game.shooter.ui.ItemSprite;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class TitleTutorialTest
{
    static int effects() throws Exception
    {
        Field active = EffectManager.class.getDeclaredField("activeEffects");
        active.setAccessible(true);
        return ((List<?>) active.get(null)).size();
    }

    /** Waits for a hint to slide in, then taps its target. */
    static void tapHint(Device d, float x, float y)
    {
        d.frames(40);
        d.tap(x, y);
    }

    static void tapItem(Device d, ItemSprite item, float x)
    {
        tapHint(d, x, 854 - item.getHeight() / 2 - 50);
    }

    @Test
    public void firstRunFromTheTitleThroughLoginRewardAndTutorial() throws Exception
    {
        Device d = Device.launch();
        int[] steps = GameServices.tutorial.steps;

        // Menu music; a finger held down since loading leaves a fading trail on the title.
        d.touchDown(100, 300);
        d.toTitle();
        assertEquals("menuMusic", d.music());
        for (int i = 1; i <= 5; i++)
        {
            d.touchMove(100 + 20 * i, 300);
            d.frames(1);
        }
        assertTrue(effects() > 0);
        d.touchUp(200, 300);
        d.frames(60);
        assertEquals(0, effects());
        d.tap(240, 427);
        Battles.ready(d, "ServerNotice");

        // The first day's reward is due; Get pays and saves it, then the hub comes.
        assertTrue(Main.isLoginRewardDue());
        d.tap(196, 729);
        Battles.ready(d, "loginReward");
        assertEquals(0, GameState.rewardDays);
        d.tap(225.5f, 740);
        Battles.ready(d, "shangdian");
        assertEquals(500, GameState.coinNum);
        assertEquals(500, d.prefs().getInt("coinNum", 0));
        assertEquals(1, d.prefs().getInt("loginRewardGetDays", 0));
        assertFalse(Main.isLoginRewardDue());

        // Choose player, then choose level, each hint tapped on its target.
        d.frames(10);
        assertEquals(1, steps[0]);
        tapHint(d, 237.5f, 719);
        Battles.ready(d, "chooseLevel");
        d.frames(10);
        assertEquals(1, steps[1]);
        tapHint(d, 336.9f, 756.6f);
        Battles.ready(d, "game");
        assertTrue(d.until(120, () -> steps[4] == 1));
        // The slide hint freezes the battle; no other hint stacks on it while it stays up.
        d.frames(200);
        assertTrue(GameState.isLevelLocked);
        assertEquals(0, steps[3]);
        d.tap(240, 427);
        assertFalse(GameState.isLevelLocked);
        // After 2.5 s the shield hint points at the shield item; tapping it uses a shield.
        assertTrue(d.until(300, () -> steps[3] == 1));
        ItemSprite shield = GameScreen.getInstance().getOverlay().getShieldItem();
        tapItem(d, shield, 480 - shield.getWidth() / 2 - 10);
        assertEquals(2, steps[3]);
        assertEquals(9, GameState.shieldCount);
        assertTrue(d.until(300, () -> steps[2] == 1));
        ItemSprite bomb = GameScreen.getInstance().getOverlay().getBombItem();
        tapItem(d, bomb, 10 + bomb.getWidth() / 2);
        assertEquals(2, steps[2]);
        assertEquals(9, GameState.bombCount);

        // Back in the hub, strengthen 1 opens the upgrade page, whose strengthen 2 hint upgrades.
        Battles.toHubFromBattle(d);
        d.frames(10);
        assertEquals(1, steps[5]);
        tapHint(d, 417.5f, 720);
        assertTrue(d.panels().contains("UpgradePage"));
        assertEquals(1, steps[6]);
        tapHint(d, 235.5f, 627.8f);
        assertEquals(1, GameState.getStrengthenLevel(1));
        assertEquals(320, GameState.coinNum);
        for (String step : new String[] { "choosePlayer", "chooseLevel", "boom", "shield", "slide", "strengthen1",
                "strengthen2" })
        {
            assertEquals(step, 2, d.prefs().getInt("noviciate_type_" + step, 0));
        }

        // Login reward by day: days 2 to 7 pay their coins, bombs and shields; day 8 pays nothing.
        LoginRewardButton get = (LoginRewardButton) ((LoginRewardScreen) GameServices.scene.getScene("loginReward")).button;
        int[][] pay = { { 1000, 1, 0 }, { 1000, 0, 0 }, { 2000, 0, 1 }, { 2000, 0, 0 }, { 2500, 0, 0 }, { 5000, 2, 0 },
                { 0, 0, 0 } };
        for (int[] day : pay)
        {
            int coins = GameState.coinNum, bombs = GameState.bombCount, shields = GameState.shieldCount;
            get.finishAnimation();
            assertEquals(coins + day[0], GameState.coinNum);
            assertEquals(bombs + day[1], GameState.bombCount);
            assertEquals(shields + day[2], GameState.shieldCount);
        }
        assertEquals(8, d.prefs().getInt("loginRewardGetDays", 0));
        assertEquals(GameState.coinNum, d.prefs().getInt("coinNum", 0));
        assertEquals(GameState.bombCount, d.prefs().getInt("numOfDaZhaoLeft", 0));
        assertEquals(GameState.shieldCount, d.prefs().getInt("numOfDaZhaoRight", 0));
        // Due again on another day of the month, or on the same day a month later.
        GameState.rewardDayOfMonth = Main.getDayOfMonth() % 28 + 1;
        assertTrue(Main.isLoginRewardDue());
        GameState.rewardDayOfMonth = Main.getDayOfMonth();
        GameState.rewardTimeMs = Main.nowMillis() - 31L * 24 * 60 * 60 * 1000;
        assertTrue(Main.isLoginRewardDue());
    }
}
