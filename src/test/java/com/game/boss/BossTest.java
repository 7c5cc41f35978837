package com.game.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.bullet.SpriteManager;
import com.game.player.Battles;
import com.game.shooter.core.item.CrystalSeeker;
import com.game.shooter.core.item.EffectManager;
import com.game.wave.WaveScheduler;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class BossTest
{
    /**
     * The boss enters behind its warning while the battle music fades out, then its own
     * music plays at full volume; it fires its patterns, its HP bar fills and the ship's fire wears
     * it down; destroyed, it drops its 30 crystals, which add their value to the coins.
     */
    @Test
    public void bossWarningPatternsHpAndCrystals()
    {
        Device d = Device.launch();
        d.prefs().saveInt("numOfDaZhaoRight", 99);
        Battles.toHub(d);
        Battles.startLevel(d, 0);
        WaveScheduler.enabled = false;
        EnemyManager.clear();
        SpriteManager.clearAll();
        int tracks = d.musicStarted().size();

        BossSprite boss = (BossSprite) EnemyManager.spawn(EnemyType.BOSS1006, 240, -100, 3);
        assertTrue(d.until(5, () -> GameServices.soundPlayer.getMusicVolume() < 1f));
        assertFalse(GameState.isPlayerTurn);
        assertTrue(d.until(200, () -> d.musicStarted().lastIndexOf("warning") >= tracks));
        assertEquals(1f, GameServices.soundPlayer.getMusicVolume(), 0);
        assertFalse(d.musicPlaying().contains("gameMusic5"));
        assertTrue(d.until(600, () -> d.musicStarted().lastIndexOf("boss") >= tracks));
        assertTrue(GameState.isPlayerTurn);

        assertTrue(d.until(300, () -> !Battles.live(SpriteManager.class, "active").isEmpty()));
        // The ship stays at x 240 while the boss sways 100 either side: only a hit box as wide as
        // the boss takes this much.
        assertTrue(d.until(600, () -> boss.phase == 1));
        assertTrue(d.until(300, () -> boss.maxHp - boss.hp >= 100));

        int coins = GameState.coinNum;
        boss.damage(boss.hp);
        List<Object> drops = Battles.live(EffectManager.class, "pending");
        assertEquals(30, drops.size());
        for (Object crystal : drops)
        {
            assertEquals(16, ((CrystalSeeker) crystal).scoreBonus);
        }
        assertTrue(d.until(400, () -> GameState.coinNum >= coins + 30 * 16));
        assertEquals(0, EnemyManager.count());
    }
}
