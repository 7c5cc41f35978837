package com.a.a.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.player.Battles;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class HubTest
{
    @Test
    public void carouselArrowsStrengthenAndService()
    {
        Device d = Device.launch();
        d.prefs().saveInt("coinNum", 5000);
        d.prefs().saveInt("strengthen0", 25);
        Battles.toHub(d);
        assertEquals(1, CharacterSelectScene.selectedCharacter);
        assertFalse(d.panels().contains("ActivationScreen"));

        // Dragging the carousel left brings ship 2, which is locked and opens its purchase panel.
        d.drag(250, 300, 40, 300);
        d.frames(20);
        assertEquals(2, CharacterSelectScene.selectedCharacter);
        assertEquals(2, GameState.warplane);
        assertTrue(d.panels().contains("ActivationScreen"));
        d.tap(358.3f, 593.1f);
        assertFalse(d.panels().contains("ActivationScreen"));
        // The arrows step and wrap over ships 1..4; only ship 1 is open.
        d.tap(52.7f, 413.7f);
        assertEquals(1, CharacterSelectScene.selectedCharacter);
        assertFalse(d.panels().contains("ActivationScreen"));
        d.tap(52.7f, 413.7f);
        assertEquals(4, CharacterSelectScene.selectedCharacter);
        assertTrue(d.panels().contains("ActivationScreen"));
        d.tap(358.3f, 593.1f);
        d.tap(439, 413.7f);
        assertEquals(1, CharacterSelectScene.selectedCharacter);
        d.frames(20);

        // Slot 1 is at the cap of 25 while no other ship is owned.
        d.tap(417.5f, 720);
        assertTrue(d.panels().contains("UpgradePage"));
        d.tap(235.5f, 627.8f);
        assertEquals(25, GameState.getStrengthenLevel(1));
        assertEquals(5000, GameState.coinNum);
        assertTrue(d.floatTexts().contains("已强化至最高等级！"));
        // Owning ship 2 raises the cap to 50; the upgrade costs (25 + 1) * 160 + 20.
        GameState.unlockedSlots[0] = true;
        try
        {
            d.tap(235.5f, 627.8f);
        }
        finally
        {
            GameState.unlockedSlots[0] = false;
        }
        assertEquals(26, GameState.getStrengthenLevel(1));
        assertEquals(820, GameState.coinNum);

        d.tap(334.9f, 173.5f);
        int power = GameState.getTotalPower();
        d.tap(235.5f, 627.8f);
        d.tap(235.5f, 627.8f);
        assertEquals(2, GameState.getStrengthenLevel(2));
        assertEquals(820 - 180 - 340, GameState.coinNum);
        assertTrue(GameState.getTotalPower() > power);
        assertEquals(300, d.prefs().getInt("coinNum", 0));
        assertEquals(2, d.prefs().getInt("strengthen1", 0));
        // 500 coins are needed next: the diamond pack is offered, its purchase refused.
        d.tap(235.5f, 627.8f);
        assertEquals(2, GameState.getStrengthenLevel(2));
        assertTrue(d.panels().contains("GiftDialog"));
        d.tap(328, 525);
        assertFalse(d.panels().contains("GiftDialog"));
        assertTrue(d.toasts().contains("支付失败"));
        assertEquals(300, GameState.coinNum);
        // Its back button turns the page, where OK only closes.
        d.tap(335.6f, 754.6f);
        d.tap(167, 525);
        d.tap(328, 525);
        assertFalse(d.panels().contains("GiftDialog"));
        assertEquals(1, d.toasts().size());
        d.tap(70.7f, 800);
        assertFalse(d.panels().contains("UpgradePage"));

        // The customer service panel takes the next tap, which closes it.
        d.tap(408, 137);
        d.tap(62, 720);
        assertFalse(d.panels().contains("ShopScreen"));
        d.tap(62, 720);
        assertTrue(d.panels().contains("ShopScreen"));
    }
}
