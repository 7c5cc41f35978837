/*
 * Runs every warplane through one battle each: warplanes 2 to 4 are bought with a billing that
 * pays, then each is picked on the hub carousel, flown in a level, dragged by a finger and watched
 * until all three of its guns have fired, and the pause menu brings it back to the hub. The
 * carousel keeps its selection between rounds, so each right-arrow tap moves on from the ship used
 * last.
 */
package com.game.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.screen.CharacterSelectScene;
import com.game.shooter.core.bullet.BulletManager;
import com.zalbenia.game.ShopManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class WarplaneTest
{
    /** Main gun, missiles and wing weapon of warplanes 1 to 4. */
    private static final List<List<String>> GUNS = Arrays.asList(
            Arrays.asList("BombBullet", "ChainBullet", "CannonBullet"),
            Arrays.asList("TwinBullet", "ElectricBullet", "LaserBullet"),
            Arrays.asList("TriBeamBullet", "SpinBullet", "BeamBullet"),
            Arrays.asList("Player4MainBullet", "Player4Missile", "AngleBullet"));

    /** Each warplane enters, follows the finger and fires all its guns at its strengthen level. */
    @Test
    public void eachWarplaneEntersFollowsTheFingerAndFiresAllItsGuns()
    {
        Device d = Device.launch();
        // Saved before the hub is reached, so it is in place when the game loads; slot 0 belongs
        // to warplane 1.
        d.prefs().saveInt("strengthen0", 30);
        Battles.toHub(d);
        // Warplanes 2 to 4 bought as paid purchases.
        Battles.paid(() -> {
            for (int item = 5; item <= 7; item++)
            {
                ShopManager.buy(item);
            }
        });
        for (int ship = 1; ship <= 4; ship++)
        {
            if (ship > 1)
            {
                // One right-arrow tap steps the carousel from last round's ship to the next one.
                d.tap(439, 413.7f);
                d.frames(20);
            }
            assertEquals(ship, CharacterSelectScene.selectedCharacter);
            Battles.startLevel(d, 0);
            Ship current = Ship.current;
            assertEquals("Player" + ship, current.getClass().getSimpleName());
            assertEquals(2, current.weaponLevel);

            float x = current.getX(), y = current.getY();
            d.touchDown(240, 700);
            d.touchMove(300, 650);
            d.frames(1);
            d.touchUp(300, 650);
            // The ship moves by the finger's offset, not to where the finger is: 300 - 240 = 60
            // right and 650 - 700 = 50 up.
            assertEquals(x + 60, current.getX(), 0.01f);
            assertEquals(y - 50, current.getY(), 0.01f);

            Set<String> fired = new HashSet<>();
            List<String> guns = GUNS.get(ship - 1);
            // Bullets leave the list once they are gone, so names are gathered on every frame
            // rather than read once at the end; the wait's result is dropped so that the assertion
            // below can list what did fire.
            d.until(230, () -> {
                for (Object bullet : Battles.live(BulletManager.class, "activeBullets"))
                {
                    fired.add(bullet.getClass().getSimpleName());
                }
                return fired.containsAll(guns);
            });
            assertTrue("warplane " + ship + " fired " + fired, fired.containsAll(guns));

            Battles.toHubFromBattle(d);
        }
    }
}
