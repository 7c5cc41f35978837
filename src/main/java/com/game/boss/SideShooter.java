/*
 * Drives an enemy without recoil that falls 320.25 below its start, then patrols between fixed
 * screen x values of 80 and 400 at a constant height. While patrolling it fires TYPE6 shots at
 * angle 0, in one of two timings chosen by pattern.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class SideShooter extends Enemy {

	private int moveState;
	private float startY;
	private int frameCounter;
	private float pattern;

	public SideShooter(float x, float y, float pattern) {
		this.crystalCount = 2;
		this.crystalValue = 2;
		this.x = x;
		this.y = y;
		this.pattern = pattern;
		if (GameState.speedLevel == 1) {
			this.hp = 150f * GameState.npcHp;
		} else if (GameState.speedLevel == 2) {
			this.hp = 160f * GameState.npcHp;
		} else if (GameState.speedLevel == 3) {
			this.hp = 170f * GameState.npcHp;
		} else if (GameState.speedLevel == 4) {
			this.hp = 180f * GameState.npcHp;
		} else if (GameState.speedLevel == 5) {
			this.hp = 190f * GameState.npcHp;
		}
		this.maxHp = this.hp;
		this.deathEffectType = 2;
		this.sprite = GameServices.getResource("npc8");
		this.moveState = 0;
		this.startY = y;
		this.height = sprite.getHeight();
		this.width = sprite.getWidth();
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1f, 1f,0, this.flashColor);
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		if (this.moveState == 0) {
			this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
			if (this.y >= this.startY + 320.25f) {
				this.moveState = 1;
			}
		} else if (this.moveState == 1) {
			this.x += 0.05f * MainGame.getFrameDelta() * 1.0f;
			// if enemy arrived at a suitable location, set its states
			if (this.x >= 400) {
				this.moveState = 2;
			}
		} else if (this.moveState == 2) {
			this.x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
			if (this.x <= 80) {
				this.moveState = 1;
			}
		}
		// The counter is never reset; it only grows while patrolling.
		if (this.moveState == 1 || this.moveState == 2) {
			this.frameCounter++;
			if (this.pattern == 1) {
				// Pattern 1 fires one shot every 50th frame of the patrol.
				if (this.frameCounter % 50 == 0) {
					SpriteManager.spawn(SpriteType.TYPE6, this.x, this.y
							+ this.height / 2, 0);
				}
			} else if (this.pattern == 2) {
				// Pattern 2 fires at counts 1, 6, 11 and 16 of each 100 frames, a four-shot burst;
				// any other pattern value fires nothing.
				if (this.frameCounter % 5 == 1 && this.frameCounter % 100 < 20)
					SpriteManager.spawn(SpriteType.TYPE6, this.x, this.y
							+ this.height / 2, 0);
			}
		}
		super.update();
	}
}
