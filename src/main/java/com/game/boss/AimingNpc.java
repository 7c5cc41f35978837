/*
 * Drives an enemy that drops a fixed distance, then sways side to side firing paired TYPE7 shots
 * along the angle from angleTo, with a recoil that only shows in the drawing after each volley.
 * Each update runs movement (moveState), then the volley timer, then recoil (recoilState, firing),
 * in that order; draw reads the recoil offsets that update leaves.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class AimingNpc extends Enemy {

	private boolean firing;
	private int frameCounter;
	private int moveState;
	private int recoilState;
	private float startX, startY, angle, recoilY, recoilX;
	public AimingNpc(float x, float y) {
		this.crystalCount = 5;
		this.crystalValue = 2;
		this.x = x;
		this.y = y;
		// Only levels 1 to 5 set hp (50 to 70 times npcHp); any other level leaves hp unassigned
		// here.
		if (GameState.speedLevel == 1) {
			this.hp = 50f * GameState.npcHp;
		} else if (GameState.speedLevel == 2) {
			this.hp = 55f * GameState.npcHp;
		} else if (GameState.speedLevel == 3) {
			this.hp = 60f * GameState.npcHp;
		} else if (GameState.speedLevel == 4) {
			this.hp = 65f * GameState.npcHp;
		} else if (GameState.speedLevel == 5) {
			this.hp = 70f * GameState.npcHp;
		}
		this.maxHp = this.hp;
		this.sprite = GameServices.getResource("npc8");
		this.deathEffectType = 2;

		this.firing = false;
		this.recoilState = 0;
		this.moveState = 0;
		this.startX = x;
		this.startY = y;
		this.angle = -90;
		this.height = sprite.getHeight();
		this.width = sprite.getWidth();
		this.recoilY = 0;
		this.recoilX = 0;
	}

	@Override
	public final void draw(Painter g) {
		// Recoil shifts only the drawing; x and y, which the spawns use, stay put.
		g.drawSprite(this.sprite, this.x + this.recoilX, this.y + this.recoilY, 0.5f, 0.5f, 1f, 1f, 0,this.flashColor);
		super.drawHpBar(g);
	}

	@Override
	public final void update() {
		this.angle = this.angleTo(this.x, this.y);
		// After falling 320.25 below startY, states 1 and 2 swing between startX+100 and
		// startX-100.
		if (this.moveState == 0) {
			this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
			if (this.y >= this.startY + 320.25f) {
				this.moveState = 1;
			}
		} else if (this.moveState == 1) {
			this.x += 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x >= this.startX + 100) {
				this.moveState = 2;
			}
		} else if (this.moveState == 2) {
			this.x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x <= this.startX - 100) {
				this.moveState = 1;
			}
		}
		if (this.moveState == 1 || this.moveState == 2) {
			this.frameCounter++;
			// The counter counts update calls, not time, so a volley comes every 30th frame.
			if (this.frameCounter % 30 == 0) {
				this.firing = true;
				SpriteManager.spawn(SpriteType.TYPE7, this.x + 10, this.y
						+ this.height / 2, this.angle);
				SpriteManager.spawn(SpriteType.TYPE7, this.x - 10, this.y
						+ this.height / 2, this.angle);
			}
		}
		// recoil: kick back against the firing direction, then return
		if (this.firing) {
			if (this.recoilState == 0) {
				// Integer math: 50/5 is 10 and 50*2/5 is 20, so the kick grows 10 per frame until
				// its length reaches 20, then returns at 5 per frame.
				this.recoilX -= 50 / 5
						* Math.cos(this.angle * 0.017453292f);
				this.recoilY -= -50 / 5 * Math.sin(this.angle * 0.017453292f);
				if ((float) Math.sqrt(((this.x + this.recoilX) - this.x)
						* ((this.x + this.recoilX) - this.x)
						+ ((this.y + this.recoilY) - this.y)
						* ((this.y + this.recoilY) - this.y)) >= 50 * 2
						/ 5) {
					this.recoilState = 1;
				}
			} else if (this.recoilState == 1) {
				this.recoilX += 50 / 10
						* Math.cos(this.angle * 0.017453292f);
				this.recoilY += -50 / 10 * Math.sin(this.angle * 0.017453292f);
				// The return stops once either offset is at or above zero; both snap to zero,
				// ready for the next volley.
				if (this.recoilX >= 0 || this.recoilY >= 0) {
					this.recoilX = 0;
					this.recoilY = 0;
					this.firing = false;
					this.recoilState = 0;
				}
			}
		}
		super.update();
	}
}
