package com.game.player;

import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.GameServices;
import com.zalbenia.game.ShopManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import stubs.BillingStandIn;
import stubs.Device;

/** The one way the tests go: a returning player's way to the hub, a level started from it, and back. */
public final class Battles
{
    /** Loads the game with the tutorial done and no login reward due, and goes to the hub. */
    public static void toHub(Device d)
    {
        for (String step : new String[] { "choosePlayer", "chooseLevel", "boom", "shield", "slide", "strengthen1",
                "strengthen2" })
        {
            d.prefs().saveInt("noviciate_type_" + step, 2);
        }
        d.prefs().saveInt("loginRewardGetLast", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        d.prefs().saveLong("loginRewardGetTime", System.currentTimeMillis());
        d.toTitle();
        d.tap(240, 427);
        ready(d, "ServerNotice");
        d.tap(196, 729);
        ready(d, "shangdian");
        d.frames(10);
    }

    /** Waits until the scene has faded in (about a second) and takes input. */
    public static void ready(Device d, String scene)
    {
        assertTrue(scene, d.until(300, () -> GameServices.scene.getScene(scene).isActive()));
    }

    /**
     * Attack opens the level select on the highest unlocked level; the left arrow pages back;
     * Attack starts the level, which runs once the ship has flown in.
     */
    public static void startLevel(Device d, int leftArrows)
    {
        d.tap(237.5f, 719);
        ready(d, "chooseLevel");
        d.frames(15);
        for (int i = 0; i < leftArrows; i++)
        {
            d.tap(60, 603.8f);
            d.frames(15);
        }
        d.tap(336.9f, 756.6f);
        ready(d, "game");
        assertTrue(d.until(200, () -> Ship.current != null && Ship.current.getState() == 1));
    }

    /** Pause, then Restart: back at the hub. */
    public static void toHubFromBattle(Device d)
    {
        d.tap(447, 37);
        d.tap(240, 311);
        ready(d, "shangdian");
    }

    /** Runs the purchases with a billing of the tests' own that pays, then plugs the stand-in back. */
    public static void paid(Runnable purchases)
    {
        ShopManager.billing = item -> true;
        try
        {
            purchases.run();
        }
        finally
        {
            BillingStandIn.install();
        }
    }

    /** The objects a manager keeps in play (its private static list). */
    public static List<Object> live(Class<?> manager, String list)
    {
        try
        {
            Field field = manager.getDeclaredField(list);
            field.setAccessible(true);
            return new ArrayList<Object>((Collection<?>) field.get(null));
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }
}
