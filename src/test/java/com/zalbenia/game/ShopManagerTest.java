package com.zalbenia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.screen.ReviveScreen;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.BillingStandIn;
import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest
{
    /** Loads the game with no tutorial hint and no login reward due, and goes to the hub. */
    static void toHub(Device d)
    {
        d.prefs().saveInt("noviciate_type_choosePlayer", 2);
        d.prefs().saveInt("loginRewardGetLast", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        d.prefs().saveLong("loginRewardGetTime", System.currentTimeMillis());
        d.toTitle();
        live(d, "menu");
        d.tap(240, 427);
        live(d, "ServerNotice");
        d.tap(196, 729);
        live(d, "shangdian");
        d.frames(10);
    }

    static void live(Device d, String scene)
    {
        assertTrue(scene, d.until(300, () -> GameServices.scene.getScene(scene).isActive()));
    }

    int[] held()
    {
        return new int[] { GameState.coinNum, GameState.maxHp, GameState.maxMana };
    }

    @Test
    public void buyIsRefusedAndOnlyPaidGrantsTheItem()
    {
        Device d = Device.launch();
        toHub(d);
        int[] before = held();

        d.tap(62, 720);
        d.tap(388, 179);
        assertArrayEquals(before, held());
        assertEquals(Arrays.asList("支付失败"), d.toasts());

        BillingStandIn.paid = true;
        try
        {
            d.tap(388, 179);
        }
        finally
        {
            BillingStandIn.paid = false;
        }
        int[] item = ShopManager.rewardsFor(9);
        assertArrayEquals(new int[] { before[0] + item[0], before[1] + item[1], before[2] + item[2] }, held());
        assertEquals(GameState.coinNum, Main.prefs.getInt("coinNum", -1));
        assertArrayEquals(new boolean[3], GameState.unlockedSlots);

        d.tap(69, 798);
        d.tap(439, 413.7f);
        d.frames(20);
        assertTrue(d.panels().contains("ActivationScreen"));
        d.tap(123.4f, 598.5f);
        assertFalse(GameState.unlockedSlots[0]);
        assertEquals(2, d.toasts().size());

        // BuyReviveButton stops the countdown before asking; a refusal starts it again.
        ReviveScreen.timerEnabled = false;
        ShopManager.buy(0);
        assertTrue(ReviveScreen.timerEnabled);
    }
}
