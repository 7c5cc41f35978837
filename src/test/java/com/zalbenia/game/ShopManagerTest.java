/*
 * Goes from the hub into the mall and to ship 2's purchase panel. It checks that Buy, answered by
 * BillingStandIn's pay returning false, grants nothing and shows a toast. The same tap inside
 * Battles.paid must add ShopManager.rewardsFor(9) to coins, bombs and shields and save the coins
 * to prefs.
 */
package com.zalbenia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.player.Battles;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest
{
    /**
     * This is a snapshot in a fixed order (coins, bombs, shields) that matches the order of the
     * reward array compared against it.
     */
    int[] held()
    {
        return new int[] { GameState.coinNum, GameState.bombCount, GameState.shieldCount };
    }

    @Test
    public void buyIsRefusedAndOnlyPaidGrantsTheItem()
    {
        Device d = Device.launch();
        Battles.toHub(d);
        int[] before = held();

        // The mall's Buy is refused; a paid purchase grants the item's contents and saves them.
        d.tap(62, 720);
        d.tap(388, 179);
        // The Device constructor installs BillingStandIn, whose pay always returns false, so
        // nothing may change.
        assertArrayEquals(before, held());
        assertEquals(Arrays.asList("支付失败"), d.toasts());
        Battles.paid(() -> d.tap(388, 179));
        int[] item = ShopManager.rewardsFor(9);
        // The sum is taken element by element; for example, before {100, 2, 1} and rewards {50, 1,
        // 0} give {150, 3, 1}.
        assertArrayEquals(new int[] { before[0] + item[0], before[1] + item[1], before[2] + item[2] }, held());
        assertEquals(GameState.coinNum, Main.prefs.getInt("coinNum", -1));
        // All three slots stay false, so the item purchase unlocked no ship.
        assertArrayEquals(new boolean[3], GameState.unlockedSlots);
        d.tap(69, 798);
        assertFalse(d.panels().contains("ShopScreen"));

        // Ship 2's purchase panel; Buy is refused and the ship stays locked.
        d.tap(439, 413.7f);
        d.frames(20);
        assertTrue(d.panels().contains("ActivationScreen"));
        d.tap(123.4f, 598.5f);
        assertFalse(GameState.unlockedSlots[0]);
        // The second refused Buy adds a second toast to the one from the mall.
        assertEquals(2, d.toasts().size());
    }
}
