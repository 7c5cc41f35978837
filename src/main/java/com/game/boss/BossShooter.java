/*
 * Boss enemy that descends 320.25 units and then fires bullet patterns in numbered phases, counted
 * by timer in updates. While firing, radius and sweepAngle move in opposite directions by equal
 * steps, so their sum stays at 180 and the two streams mirror each other. Both are passed to
 * SpriteManager.spawn as firing angles. The Enemy update always runs last.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class BossShooter extends Enemy {

	public BossShooter(float x, float y) {
		this.crystalCount = 5;
		this.crystalValue = 2;

		this.x = x;
		this.y = y;
		this.startY = y;

		this.radius = 90f;

		this.sprite = GameServices.getResource("npc18");
		this.deathEffectType = 1;

		this.height = sprite.getHeight();
		this.width = sprite.getWidth();

		// HP scales with GameState.npcHp, and maxHp keeps the starting value.
		this.hp = 500f * GameState.npcHp;
		this.maxHp = hp;
		this.moveDir = 0;
		this.timer = 0;
		this.phase = 0;
		this.state = 0;
		this.sweepAngle = 90f;
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1f, 1f, 0f, super.flashColor);
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		if (state == 0) {
			// The step is 0.4 × 1.0675 = 0.427 per unit of delta; with a delta of 16 that is about
			// 6.83 per update, so the drop takes 47 updates.
			y += DEFAULT_SPEED * MainGame.getFrameDelta() * 1.0675f;
			if (y >= startY + 320.25f) {
				state = 1;
			}
		}

		if (state == 1 || state == 2) {
			timer++;
			if (moveDir == 0) {
				float r1 = 0.1f;
				radius += r1 * MainGame.getFrameDelta();
				sweepAngle -= r1 * MainGame.getFrameDelta();
				// radius oscillates between about 45 and 135, checked after each step, so it can
				// overshoot slightly.
				if (radius >= 135f) {
					moveDir = 1;
				}
			} else if (moveDir == 1) {
				float r1 = 0.1f;
				radius -= r1 * MainGame.getFrameDelta();
				sweepAngle += r1 * MainGame.getFrameDelta();
				if (radius <= 45f) {
					moveDir = 0;
				}
			}

			if (phase == 0) {
				// Phase 0 fires two TYPE5 bullets at timers 5, 10, up to 100, which is 20 volleys,
				// then restarts the timer.
				if (timer % 5 == 0) {
					SpriteManager.spawn(SpriteType.TYPE5, x, y, radius + 180f);
					SpriteManager.spawn(SpriteType.TYPE5, x, y, sweepAngle + 180f);
				}
				if (timer >= 100) {
					timer = 0;
					phase = 1;
				}
			} else if (phase == 1) {
				if (timer % 5 == 0) {
					// Phase 1 fires four bullets at timers 65 to 210 in steps of 5, 30 volleys in
					// all.
					if (timer > 60) {
						SpriteManager.spawn(SpriteType.TYPE4, x, y, radius);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 90);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 90);
					}
				}
				if (timer >= 210) {
					// Setting state 0 lets the next update take one more descent step; y is
					// already past the limit, so state returns to 1 in that same update.
					state = 0;
					phase = 2;
				}
			} else if (phase == 2) {
				// The timer is not reset here, so phase 2 runs from 211 to 260 and fires 6 bullets
				// at each multiple of 7 from 217 to 259.
				if (timer % 7 == 0) {
					if (timer > 60) {
						SpriteManager.spawn(SpriteType.TYPE4, x, y, radius);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 90);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 180);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 90);
						SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 180);
					}
				}
				if (timer >= 260) {
					timer = 0;
					phase = 3;
				}
			} else if (phase == 3 && timer % 7 == 0 && timer % 150 > 90) {
				SpriteManager.spawn(SpriteType.TYPE4, x, y, radius);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 90);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 180);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, radius + 270);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 90);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 180);
				SpriteManager.spawn(SpriteType.TYPE4, x, y, sweepAngle + 270);
			}
		}

		super.update();
	}

	private static final float DEFAULT_SPEED = 0.4f;

	private float startY;
	private float sweepAngle;
	private int moveDir;
	private int state;
	private int timer;
	private int phase;

}
