/*
 * Drives an enemy that falls, sways and recoils like the other aimed shooters, but locks its aim
 * at the start of each firing cycle and streams single TYPE20 shots instead of fans. Pattern 1
 * fires two six-shot bursts along one line. Pattern 2 alternates between muzzles 30 units left and
 * right of centre, then rests until its counter wraps at 300.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class WaveShooter extends Enemy {

	private boolean firing;
	private int frameCounter;
	private float pattern;
	private int moveState;
	private int recoilState;
	private float startX, startY, angle, recoilY, recoilX;

	public WaveShooter(float x, float y, float pattern) {
		this.crystalCount = 2;
		this.crystalValue = 2;
		this.x = x;
		this.y = y;
		this.pattern = pattern;
		// Levels 1 to 5 give 150 to 190 times npcHp in steps of 10; other levels leave hp
		// unassigned here.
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
		this.sprite = GameServices.getResource("npc4");
		this.firing = false;
		this.recoilState = 0;
		this.moveState = 0;
		this.startX = x;
		this.startY = y;
		this.deathEffectType = 2;
		this.angle = -90;
		this.height = sprite.getHeight();
		this.width = sprite.getWidth();
		this.recoilY = 0;
		this.recoilX = 0;
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(this.sprite, this.x + this.recoilX, this.y + this.recoilY, 0.5f, 0.5f, 1f, 1f, 0,this.flashColor);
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
			this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
			// The right turn point is startX+106.75 while the left is startX-100, so the sway is
			// not centred on the spawn x.
			if (this.x >= this.startX + 106.75f) {
				// when boss moves to the right end of the measuring the
				// state of state is changed
				this.moveState = 2;
			}
		} else if (this.moveState == 2) {
			this.x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x <= this.startX - 100) {
				// when boss moves to the left end of the measuring the
				// state of state is changed
				this.moveState = 1;
			}
		}
		if (this.moveState == 1 || this.moveState == 2) {			
			// The aim is taken only while the counter is 0, which happens on the first patrol
			// frame and after each wrap. Every shot in a cycle keeps that direction even as the
			// enemy moves.
			if (this.frameCounter == 0) {
				this.angle = this.angleTo(this.x, this.y);
			}
			// For any pattern other than 1 or 2 the counter stays 0, so the aim refreshes every
			// frame but nothing fires.
			if (this.pattern == 1) {
				this.frameCounter++;
				// With counts 1 to 200, the %50<30 and %5==1 tests pass at 1, 6, 11, 16, 21 and 26
				// and again at 51 to 76, and the <100 test ends it there: two bursts of six.
				if (this.frameCounter < 100 && this.frameCounter % 50 < 30
						&& this.frameCounter % 5 == 1) {
					this.firing = true;
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle);
				}
				if (this.frameCounter >= 200) {
					this.frameCounter = 0;
				}
			} else if (this.pattern == 2) {
				this.frameCounter++;
				if (this.frameCounter == 0 || this.frameCounter == 60) {
					this.angle = this.angleTo(this.x, this.y);
				}
				// Counts 5 to 30 fire from x-30 (six shots) and counts 35 to 55 fire from x+30
				// (five shots); nothing fires from 60 until the reset at 300.
				if (this.frameCounter < 60) {
					if (this.frameCounter % 60 <= 30
							&& this.frameCounter % 5 == 0) {
						this.firing = true;
						SpriteManager.spawn(SpriteType.TYPE20, this.x - 30,
								this.y + this.height / 2, this.angle);
					}
					if (this.frameCounter % 60 > 30
							&& this.frameCounter % 5 == 0) {
						this.firing = true;
						SpriteManager.spawn(SpriteType.TYPE20, this.x + 30,
								this.y + this.height / 2, this.angle);
					}
				} else {
					if (this.frameCounter >= 300) {
						this.frameCounter = 0;
					}
				}
			}
		}
		// recoil: kick back against the firing direction, then return
		if (this.firing) {
			if (this.recoilState == 0) {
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
