/*
 * Keys that BulletManager.createBullet maps to pooled bullet classes, each constant to its own
 * class.
 */
package com.game.shooter.core.bullet;

public enum BulletType {
    PLAYER1_MAIN_BULLET,
    PLAYER2_MAIN_BULLET,
    PLAYER3_MAIN_BULLET,
    PLAYER4_MAIN_BULLET,
    PLAYER4_MAIN_BULLET_PARTICAL,
    PLAYER1_LIAOJI_BULLET,
    PLAYER2_LIAOJI_BULLET,
    PLAYER3_LIAOJI_BULLET,
    PLAYER4_LIAOJI_BULLET,
    PLAYER1_MISSILE,
    PLAYER2_MISSILE,
    PLAYER3_MISSILE,
    PLAYER4_MISSILE;
}
