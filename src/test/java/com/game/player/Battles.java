package com.game.player;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import stubs.Device;

/** Steps shared by the battle tests: a returning player's way to the hub, and a level started from it. */
public final class Battles
{
    /** Each scene takes input once its one-second fade-in is over. */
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
        d.frames(70);
        d.tap(240, 427);
        assertTrue(d.waitFor("ServerNotice", 300));
        d.frames(70);
        d.tap(196, 729);
        assertTrue(d.waitFor("shangdian", 300));
        d.frames(70);
    }

    /** Attack, then Attack on the level select: the battle runs once the ship has flown in. */
    public static void startLevel(Device d)
    {
        d.tap(237.5f, 719);
        assertTrue(d.waitFor("chooseLevel", 300));
        d.frames(70);
        d.tap(336.9f, 756.6f);
        assertTrue(d.waitFor("game", 300));
        d.frames(70);
        assertTrue(d.until(200, () -> Ship.current != null && Ship.current.getState() == 1));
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
