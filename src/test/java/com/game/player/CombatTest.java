package com.game.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.a.a.screen.ReviveScreen;
import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.bullet.Sprite;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.game.shooter.core.item.EffectManager;
import com.game.wave.WaveScheduler;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class CombatTest
{
    /** An enemy bullet aimed at the ship from above it. */
    private static void shootAt(Device d, Ship ship)
    {
        assertTrue(d.until(250, () -> ship.invincibleTimer <= 0));
        SpriteManager.spawn(SpriteType.TYPE2, ship.getX(), ship.getY() - 100, 0);
    }

    /**
     * Bomb, shield, hits and the ship's loss with one bomb and two shields in stock, the waves held
     * back so that only the test's enemy, bullets and crystals are in play.
     */
    @Test
    public void bombsShieldsHitsAndDeath()
    {
        Device d = Device.launch();
        d.prefs().saveInt("numOfDaZhaoLeft", 1);
        d.prefs().saveInt("numOfDaZhaoRight", 2);
        Battles.toHub(d);
        Battles.startLevel(d, 0);
        WaveScheduler.enabled = false;
        EnemyManager.clear();
        SpriteManager.clearAll();
        EffectManager.clearAll();
        Ship ship = Ship.current;

        // An accelerating enemy bullet flies at the speed it is fired with from the start.
        Sprite fast = SpriteManager.spawn(SpriteType.TYPE19, 240, 100, 3);
        fast.update();
        assertEquals(100 + 3 * 1.0675f, fast.getY(), 0.001f);
        SpriteManager.clearAll();

        // The bomb button spends a bomb, saved at once; its blast destroys the enemy once, and
        // its five crystals worth 2 fly to the ship.
        Enemy enemy = EnemyManager.spawn(EnemyType.NPC7, 240, 150, 0);
        d.frames(1);
        int coins = GameState.coinNum;
        d.tap(58, 756);
        assertEquals(0, GameState.bombCount);
        assertEquals(0, d.prefs().getInt("numOfDaZhaoLeft", -1));
        assertTrue(d.sfxPlayed().contains("sfxDaZhaoleft"));
        assertTrue(d.until(10, () -> enemy.hp <= 0));
        SpriteManager.clearAll();
        d.until(300, () -> GameState.coinNum == coins + 10);
        assertEquals(coins + 10, GameState.coinNum);
        assertEquals(0, EnemyManager.count());
        // With no bomb left it offers the bomb pack; the purchase is refused and play resumes.
        d.tap(58, 756);
        assertTrue(d.panels().contains("GiftDialog"));
        assertTrue(GameState.isLevelLocked);
        d.tap(328, 525);
        assertFalse(d.panels().contains("GiftDialog"));
        assertFalse(GameState.isLevelLocked);
        assertTrue(d.toasts().contains("支付失败"));
        assertEquals(0, GameState.bombCount);

        // The shield button spends a shield: the ship is shielded and goes on the rampage.
        d.tap(422, 756);
        assertEquals(1, GameState.shieldCount);
        assertEquals(1, d.prefs().getInt("numOfDaZhaoRight", -1));
        assertTrue(ship.isBombing());
        assertTrue(ship.invincibleTimer > 0);

        // An enemy bullet hits the ship; with a shield in stock the hit spends it instead.
        shootAt(d, ship);
        assertTrue(d.until(40, () -> GameState.shieldCount == 0));
        assertTrue(d.sfxPlayed().contains("sfxPlayerBeHitted"));
        assertFalse(ship.removed);
        assertTrue(ship.invincibleTimer > 0);
        d.tap(422, 756);
        assertTrue(d.panels().contains("GiftDialog"));
        d.tap(328, 525);
        assertFalse(GameState.isLevelLocked);

        // Unshielded, the hit destroys the ship, and its gunfire loop stops with it; the
        // one spare life brings a new ship in, shielded for a while.
        assertEquals(1, GameState.lives);
        assertTrue(d.until(300, () -> d.musicPlaying().contains("sound_shoot")));
        shootAt(d, ship);
        assertTrue(d.until(40, () -> Ship.current == null));
        assertFalse(d.musicPlaying().contains("sound_shoot"));
        assertTrue(d.until(130, () -> Ship.current != null));
        Ship second = Ship.current;
        assertNotSame(ship, second);
        assertEquals(0, GameState.lives);
        assertTrue(second.invincibleTimer > 0);
        // With no life left the next loss opens the revive countdown: buying is refused, the
        // countdown goes on and its end returns to the hub.
        assertTrue(d.until(100, () -> second.getState() == 1));
        shootAt(d, second);
        Battles.ready(d, "revive");
        d.tap(199.5f, 539.8f);
        assertEquals(3, d.toasts().size());
        assertTrue(ReviveScreen.timerEnabled);
        assertTrue(d.waitFor("shangdian", 400));
        assertFalse(d.shown("revive"));
    }
}
