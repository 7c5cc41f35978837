package com.game.shooter.core.bullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.boss.AimingNpc;
import com.game.boss.Enemy;
import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.player.Battles;
import com.game.player.Ship;
import com.game.wave.WaveScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class CollisionRulesTest
{
    /**
     * Player bullets against an enemy, with no frame run in between: a shell is spent on its first
     * hit and takes its radius off the hp; a wing laser hits along its beam, again only once its
     * cooldown is over, and never below the wing; the enemy dies at hp 0. An electric missile
     * shocks every enemy in its reach on the same beat.
     */
    @Test
    public void bulletsHitByTheirBoxesAndCooldowns() throws Exception
    {
        Device d = Device.launch();
        Battles.toHub(d);
        Battles.startLevel(d, 0);
        WaveScheduler.enabled = false;
        BulletManager.clearAll();
        Ship ship = Ship.current;

        Bullet shell = BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, 100, 500, 0, ship);
        BulletManager.updateAll();
        Enemy enemy = new AimingNpc(shell.getX(), shell.getY() - 10);
        float hp = enemy.hp;
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - shell.radius, enemy.hp, 0.001f);
        assertTrue(shell.removed);
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - shell.radius, enemy.hp, 0.001f);
        BulletManager.updateAll();

        LaserBullet laser = (LaserBullet) BulletManager.spawn(BulletType.PLAYER2_LIAOJI_BULLET, 300, 700, 1, ship);
        BulletManager.updateAll();
        enemy.setX(300);
        enemy.setY(640);
        hp = enemy.hp;
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - laser.radius, enemy.hp, 0.001f);
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - laser.radius, enemy.hp, 0.001f);
        Thread.sleep(laser.lifetime + 20);
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - 2 * laser.radius, enemy.hp, 0.001f);
        assertFalse(laser.removed);
        enemy.setY(760);
        Thread.sleep(laser.lifetime + 20);
        BulletManager.checkCollisions(enemy);
        assertEquals(hp - 2 * laser.radius, enemy.hp, 0.001f);

        enemy.setY(640);
        enemy.hp = laser.radius;
        Thread.sleep(laser.lifetime + 20);
        BulletManager.checkCollisions(enemy);
        assertTrue(enemy.removed);

        EnemyManager.clear();
        Enemy left = EnemyManager.spawn(EnemyType.NPC7, 100, 300, 0);
        Enemy right = EnemyManager.spawn(EnemyType.NPC7, 200, 300, 0);
        EnemyManager.updateAll();
        float leftHp = left.hp;
        float rightHp = right.hp;
        Bullet shock = BulletManager.spawn(BulletType.PLAYER2_MISSILE, 150, 300, 180, ship);
        for (int i = 0; i < 100 && left.hp == leftHp && right.hp == rightHp; i++)
        {
            shock.update();
        }
        assertEquals(leftHp - 1.5f, left.hp, 0.001f);
        assertEquals(rightHp - 1.5f, right.hp, 0.001f);
    }
}
