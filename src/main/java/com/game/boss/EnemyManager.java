/*
 * Keeps the enemy lists in static state and drives them once per frame. spawn builds an enemy for
 * a type, tags it and queues it as pending. updateAll first moves pending enemies into the live
 * list, so an enemy spawned mid-pass joins on the next call. Each pass applies any shake damage,
 * bullet collisions and the enemy's own update, then unlinks enemies flagged removed. drawAll,
 * collectNear, count and findFirst read the lists, and clear empties both.
 */
package com.game.boss;

import com.game.shooter.core.bullet.BulletManager;
import com.t3.scene.Painter;
import com.zalbenia.star2015.push.GameState;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class EnemyManager {

    /**
     * Only y is scaled: a request for y = 200 places the enemy at 213.5. Types with no case return
     * null and queue nothing.
     */
    public static Enemy spawn(EnemyType type, float x, float y, float extra) {
        x = 1.0F * x;
        y = 1.0675F * y;
        Enemy enemy = null;

        // At speedLevel 1 and playerLevel 1, coin types are pulled into range and their extra is
        // zeroed. For example, x = -20 becomes 100, x = 500 becomes 380, and x from 0 to 480
        // stays. For NPC107 this forces variant 0.
        if (GameState.speedLevel == 1 && GameState.playerLevel == 1
                && (type == EnemyType.NPC100 || type == EnemyType.NPC103
                || type == EnemyType.NPC104 || type == EnemyType.NPC105
                || type == EnemyType.NPC106 || type == EnemyType.NPC107)) {
            if (x < 0f) {
                x = 100f;
            } else if (x > 480f) {
                x = 380f;
            }
            extra = 0f;
        }

        switch (type) {
            case NPC1:
                enemy = new AimingShooter2(x, y, extra);
                break;
            case NPC2:
                enemy = new PhasedEnemy(x, y, extra);
                break;
            case NPC3:
                enemy = new PatternShooter(x, y, extra);
                break;
            case NPC4:
                enemy = new WaveShooter(x, y, extra);
                break;
            case NPC5:
                enemy = new SideShooter(x, y, extra);
                break;
            case NPC6:
                enemy = new SpinningNpc(x, y);
                break;
            case NPC7:
                enemy = new AimingNpc(x, y);
                break;
            case NPC8:
                enemy = new AimingShooter(x, y, extra);
                break;
            case NPC9:
                enemy = new PatternBoss(x, y, extra);
                break;
            case NPC10:
                enemy = new SweepShooter(x, y, extra);
                break;
            case NPC11:
                enemy = new SwayingEnemy(x, y, extra);
                break;
            case NPC12:
                enemy = new BossEnemy5(x, y, extra);
                break;
            case NPC13:
                enemy = new ZigzagEnemy(x, y);
                break;
            case NPC14:
                enemy = new AimingEnemy(x, y);
                break;
            case NPC16:
                enemy = new PatrolEnemy2(x, y, extra);
                break;
            case NPC17:
                enemy = new SpiralEnemy(x, y);
                break;
            case NPC18:
                enemy = new BossShooter(x, y);
                break;
            case NPC19:
                enemy = new PatrolEnemy(x, y, extra);
                break;
            case NPC20:
                enemy = new VerticalSpiralEnemy(x, y, extra);
                break;
            case NPC21:
                enemy = new HoverRingEnemy(x, y);
                break;
            case NPC22:
                enemy = new TimedBurstEnemy(x, y);
                break;
            case NPC23:
                enemy = new DiagonalBurstEnemy(x, y, extra);
                break;
            case NPC24:
                enemy = new DiagonalMissileEnemy(x, y, extra);
                break;
            case NPC25:
                enemy = new SpreadShotEnemy(x, y);
                break;
            // BOSS1 gets only extra, truncated to int (2.9 becomes 2), and no position.
            case BOSS1:
                enemy = new BossEnemy((int) extra);
                break;
            case BOSS2:
                enemy = new Boss22(x, y, extra);
                break;
            case BOSS3:
                enemy = new BossEnemy2(x, y, extra);
                break;
            case BOSS4:
                enemy = new BossEnemy3(x, y, extra);
                break;
            case BOSS5:
                enemy = new BossEnemy4(x, y);
                break;
            case NPC100:
                enemy = new AngledCoin(x, y, extra);
                break;
            case NPC103:
                enemy = new CurveCoinUp(x, y, extra);
                break;
            case NPC104:
                enemy = new CurveCoinDown(x, y, extra);
                break;
            case NPC105:
                enemy = new FallingCoin(x, y, extra);
                break;
            case NPC106:
                enemy = new ArcCoin(x, y, extra);
                break;
            case NPC107:
                enemy = new CoinEnemy(x, y, extra);
                break;
            // These boss types take no arguments, so the position and extra are unused for them.
            case BOSS1001:
                enemy = new Boss1();
                break;
            case BOSS1002:
                enemy = new Boss2();
                break;
            case BOSS1003:
                enemy = new BossStage();
                break;
            case BOSS1004:
                enemy = new BossFourSprite();
                break;
            case BOSS1005:
                enemy = new Boss5();
                break;
            case BOSS1006:
                enemy = new BossSprite();
                break;
            case BOSS1007:
                enemy = new BossStage2();
                break;
            default:
                break;
        }

        // type is set after construction, so constructors see it as null.
        if (enemy != null) {
            enemy.type = type;
            // Queuing here means a spawn made while updateAll iterates does not modify the list
            // that pass is walking.
            pendingEnemies.add(enemy);
        }

        return enemy;
    }


    public static void updateAll() {
        if (pendingEnemies.size() > 0) {
            enemies.addAll(pendingEnemies);
            pendingEnemies.clear();
        }

        Iterator it = enemies.iterator();
        while (it.hasNext()) {
            Enemy e = (Enemy) it.next();
            // The budget falls by one per enemy visited, not per pass. With 50 live enemies, the
            // first 40 in list order each take one hit in a single pass. With 10 enemies, every
            // enemy takes a hit on each of four passes.
            if (shakeFrames > 0) {
                shakeFrames--;
                e.damage(shakeStrength);
            }
            // Bullets and update skip an enemy already flagged in this pass, for example by the
            // shake damage above, so that it dies only once.
            if (!e.removed) {
                BulletManager.checkCollisions(e);
            }
            if (!e.removed) {
                e.update();
            }
            // reset runs before the enemy is unlinked through the iterator, which LinkedList
            // allows mid-iteration.
            if (e.removed) {
                e.reset();
                it.remove();
            }
        }
    }

    /**
     * A new shake replaces the strength and restarts the 40-visit budget instead of adding to a
     * running one.
     */
    public static void startShake(float strength) {
        shakeStrength = strength;
        shakeFrames = 40;
    }

    /**
     * Distance 300 counts as near: an enemy at (180, 400) seen from (0, 160) has dx 180 and dy
     * 240, which gives exactly 300. Pending enemies are not checked.
     */
    public static void collectNear(float x, float y, Collection targets) {
        if (targets == null) {
            return;
        }
        Iterator it = enemies.iterator();
        while (it.hasNext()) {
            Enemy e = (Enemy) it.next();
            float dx = e.getX() - x;
            float dy = e.getY() - y;
            if ((float) Math.sqrt(dx * dx + dy * dy) <= 300f) {
                targets.add(e);
            }
        }
    }

    /**
     * Pending enemies are not drawn until the next updateAll moves them in.
     */
    public static void drawAll(Painter painter) {
        Iterator it = enemies.iterator();
        while (it.hasNext()) {
            Enemy e = (Enemy) it.next();
            e.draw(painter);
        }
    }

    /**
     * Pending enemies are included, so a just-spawned enemy counts before it is updated or drawn.
     */
    public static int count() {
        return enemies.size() + pendingEnemies.size();
    }

    public static void clear() {
        enemies.clear();
        pendingEnemies.clear();
    }

    /**
     * Returns the oldest live enemy, or null when none are live even if some are pending.
     */
    public static Enemy findFirst() {
        if (enemies.size() > 0) {
            return (Enemy) enemies.getFirst();
        }
        return null;
    }
    private static LinkedList enemies = new LinkedList();
    private static LinkedList pendingEnemies = new LinkedList();
    private static float shakeStrength = 0f;
    private static int shakeFrames = 0;

}
