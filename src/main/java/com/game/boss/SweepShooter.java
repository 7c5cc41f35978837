/*
 * Moves an enemy straight across the screen at 0.1 per frame-delta unit while firing short bursts,
 * and ends it by zeroing hp once it passes the exit edge.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

/**
 * npc10 횡이동 적.
 * direction: 1=오른쪽→왼쪽, 2=왼쪽→오른쪽.
 *
 * 이탈 조건:
 *   오른쪽→왼쪽: x <= -50 이면 체력 0
 *   왼쪽→오른쪽: x > 530 이면 체력 0
 */
public final class SweepShooter extends Enemy {
    // 방향 관련
    private float direction;
    private int tick;              // 발사 타이머

    public SweepShooter(float startX, float startY, float initialDirection) {
        crystalCount = 2;
        crystalValue = 2;
        direction = initialDirection;
        x = startX;
        y = startY;
        // Levels 1 to 5 give 30, 35, 40, 45 or 50 times npcHp; other levels leave hp as the base
        // class set it, and maxHp then copies hp.
        if      (GameState.speedLevel == 1) { maxHp = hp = 30.0f * GameState.npcHp; }
        else if (GameState.speedLevel == 2) { hp = 35.0f * GameState.npcHp; }
        else if (GameState.speedLevel == 3) { hp = 40.0f * GameState.npcHp; }
        else if (GameState.speedLevel == 4) { hp = 45.0f * GameState.npcHp; }
        else if (GameState.speedLevel == 5) { hp = 50.0f * GameState.npcHp; }
        maxHp = hp;
        deathEffectType = 2;
        sprite = GameServices.getResource("npc10");
        height = sprite.getHeight();
        width  = sprite.getWidth();
    }

    @Override
    public final void draw(Painter painter) {
        painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        super.drawHpBar(painter);
    }

    /**
     * direction is matched exactly against 1 and 2, so any other value leaves the enemy stationary
     * and never triggers an exit.
     */
    @Override
    public final void update() {
        // 수평 이동
        if (direction == 1.0f) {
            // 오른쪽→왼쪽
            x -= MainGame.getFrameDelta() * 0.1f * 1.0f;
            if (x <= -50) {
                hp = 0;
            }
        } else if (direction == 2.0f) {
            // 왼쪽→오른쪽
            x += MainGame.getFrameDelta() * 0.1f * 1.0f;
            if (x > 530) {
                hp = 0;
            }
        }

        // 일정 간격으로 발사
        tick++;
        // The % 20 == 1 and % 70 < 30 tests line up every 140 ticks, giving shots at ticks 1, 21
        // and 81 of each cycle.
        if (tick % 70 < 30) {
            if (tick % 20 == 1) {
                SpriteManager.spawn(SpriteType.TYPE2, x, y + height / 2, 0);
            }
        }

        super.update();
    }
}
