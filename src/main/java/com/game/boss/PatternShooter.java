/*
 * Drives an enemy with the same fall-then-sway path and recoil as the other shooters, drawn
 * through a looping frame animation rather than a still sprite. The pattern value given at
 * construction picks one of three fan volleys. Each fan fires five times in the first half of a
 * 200-frame cycle and stays silent in the second. Construction may also advance the tutorial, and
 * update stops the animation once the enemy is flagged removed.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class PatternShooter extends Enemy {
	private boolean firing;
	private int frameCounter;
	private float pattern;
	private int moveState;
	private int recoilState;
	private float startX, startY, angle, recoilY, recoilX;
	private FrameAnimation animation;

	public PatternShooter(float x, float y, float pattern) {
		this.crystalCount = 2;
		this.crystalValue = 2;
		this.x = x;
		this.y = y;
		this.pattern = pattern;
		// Levels 1 to 5 give 250 to 330 times npcHp in steps of 20; other levels leave hp
		// unassigned here.
		if (GameState.speedLevel == 1) {
			this.hp = 250f * GameState.npcHp;
		} else if (GameState.speedLevel == 2) {
			this.hp = 270f * GameState.npcHp;
		} else if (GameState.speedLevel == 3) {
			this.hp = 290f * GameState.npcHp;
		} else if (GameState.speedLevel == 4) {
			this.hp = 310f * GameState.npcHp;
		} else if (GameState.speedLevel == 5) {
			this.hp = 330f * GameState.npcHp;
		}
		this.maxHp = this.hp;
		// The animation is started here and stopped only in update, once removed is set.
		this.animation = new FrameAnimation(EffectManager.getFrames(FrameKind.NPC3),100,0xffffff);
		this.animation.play();
		this.deathEffectType = 2;
		this.firing = false;
		this.recoilState = 0;
		this.moveState = 0;
		this.startX = x;
		this.startY = y;
		this.angle = -90;
		// The size is fixed instead of taken from a sprite; getWidth below returns the same 266,
		// and spawns start height/2 = 69 below y.
		this.width = 266;
		this.height = 138;
		this.recoilY = 0;
		this.recoilX = 0;

		// At most one setStep per construction. Slot 3 is requested while its state is -1;
		// slot 2 is requested only once slot 3 is at 2 and slot 2 is still -1.
		if (GameServices.tutorial.steps[3] == -1) {
			GameServices.tutorial.setStep(3, 0);
		} else if (GameServices.tutorial.steps[3] == 2
				&& GameServices.tutorial.steps[2] == -1) {
			GameServices.tutorial.setStep(2, 0);
		}
	}

	@Override
	public final void draw(Painter painter) {
		// Drawn at the recoil-shifted position; x and y themselves, used for spawning, never take
		// the offset.
		this.animation.draw(painter, this.x + this.recoilX, this.y + this.recoilY, 0.5f, 1f, 1f,0f, this.flashColor);
		super.drawHpBar(painter);
	}

	@Override
	public final float getWidth() {
		return 266;
	}

	@Override
	public final void update() {
		// The aim is refreshed every frame, so each volley and the recoil follow the current
		// angleTo result.
		this.angle = this.angleTo(this.x, this.y);
		// Movement matches AimingNpc: fall 320.25 below startY, then swing between startX-100 and
		// startX+100, drifting down while moving right and up while moving left.
		if (this.moveState == 0) {
			this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
			if (this.y >= this.startY + 320.25f) {
				this.moveState = 1;
			}
		} else if (this.moveState == 1) {
			this.x += 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x >= this.startX + 100) {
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
		// The counter runs only in states 1 and 2, so the first volley comes 20 frames after the
		// fall ends.
		if (this.moveState == 1 || this.moveState == 2) {
			this.frameCounter++;
			// pattern is a float compared to 1, 2 and 3; any other value fires nothing, and its
			// counter is never reset.
			if (this.pattern == 1) {
				// With the counter cycling 1 to 200, shots fire at 20, 40, 60, 80 and 100: five
				// volleys, then about 100 quiet frames.
				if (this.frameCounter <= 100 && this.frameCounter % 20 == 0) {
					this.firing = true;
					// Five TYPE20 shots fanned 20 degrees apart, reaching 40 degrees each side of
					// the aim.
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle + 40);
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle + 20);
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle);
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle - 20);
					SpriteManager.spawn(SpriteType.TYPE20, this.x, this.y
							+ this.height / 2, this.angle - 40);
				}
				if (this.frameCounter >= 200) {
					this.frameCounter = 0;
				}
			} else if (this.pattern == 2) {
				if (this.frameCounter <= 100 && this.frameCounter % 20 == 0) {
					this.firing = true;
					// Nine TYPE7 shots from +60 to -60 in 15-degree steps, centred on the aim.
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle + 60);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle + 45);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle + 30);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle + 15);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle - 15);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle - 30);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle - 45);
					SpriteManager.spawn(SpriteType.TYPE7, this.x, this.y
							+ this.height / 2, this.angle - 60);
				}
				if (this.frameCounter >= 200) {
					this.frameCounter = 0;
				}
			} else if (this.pattern == 3) {
				if (this.frameCounter <= 100 && this.frameCounter % 20 == 0) {
					this.firing = true;
					// The same nine-way, 15-degree fan as pattern 2, using TYPE3 shots.
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle + 60);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle + 45);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle + 30);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle + 15);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle - 15);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle - 30);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle - 45);
					SpriteManager.spawn(SpriteType.TYPE3, this.x, this.y
							+ this.height / 2, this.angle - 60);
				}
				if (this.frameCounter >= 200) {
					this.frameCounter = 0;
				}
			}
		}
		// recoil: kick back against the firing direction, then return
		if (this.firing) {
			if (this.recoilState == 0) {
				// This is the same recoil as the other shooters: 10 per frame away until the
				// offset length reaches 20, then back at 5 per frame. A volley that lands
				// mid-recoil does not restart it.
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
				// Once either offset is at or above zero, both reset and firing clears, ending the
				// kick.
				if (this.recoilX >= 0 || this.recoilY >= 0) {
					this.recoilX = 0;
					this.recoilY = 0;
					this.firing = false;
					this.recoilState = 0;
				}
			}
		}
		super.update();
		// This is checked after super.update() so it sees any change that call made to removed.
		if (this.removed) {
			this.animation.stop();
		}
	}
}
