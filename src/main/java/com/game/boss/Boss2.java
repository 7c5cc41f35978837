/*
 * Runs the second boss through the same intro, entrance, sway and attack-cycle state machine as
 * the first, driven by update() and draw() on one instance. Its attack phases go 0 through 7 in
 * order and then wrap to 0, each ending when attackTimer passes a phase-specific limit. Unlike the
 * first boss, the sway speed is scaled by speedScale, which the spread, burst and ring attacks
 * raise or set to zero. draw() computes the arm and fan positions before drawing, and fireArms()
 * reads the arm positions on the next update.
 */
package com.game.boss;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.a.a.c.effect.SpreadShot;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.zalbenia.star2015.push.GameState;

public final class Boss2 extends BossBase {
	/**
	 * Recomputed on each update from the unrecoiled arm pivots in partOffsetX/Y indices 0 and 1.
	 */
	private float leftArmAngle;
	private float rightArmAngle;
	private int attackTimer;
	private int attackPhase;

	private Sprite leftArmTexture;
	private Sprite rightArmTexture;

	/**
	 * Written by draw() with recoil included and read by fireArms(); they stay 0 until the first
	 * draw.
	 */
	private float leftArmX;
	private float leftArmY;
	private float rightArmX;
	private float rightArmY;
	private float leftFanX;
	private float leftFanY;
	private float rightFanX;
	private float rightFanY;

	private float recoilX;
	private float recoilY;
	private boolean barrelFired;
	/**
	 * Multiplies the sway speed in movePhase 1 and 2 only: 2.5 during fireAimedSpread(), 0 during
	 * fireRadialBurst() and ring phase 6, and 1 after each of those phases ends.
	 */
	private float speedScale;

	/**
	 * Indices 0 and 1 are the arm pivots and 2 and 3 are the fan pivots, relative to the body
	 * centre. draw(), update() and applyImage() all read these arrays.
	 */
	private float[] partOffsetX = { -172.0f, 172.0f, -57.0f, 57.0f };
	private float[] partOffsetY = { -32.0f, -32.0f, -28.0f, -28.0f };
	private float[] laneOffsets;

	public boolean active;
	private float entryY;
	/**
	 * Follows the same intro sequence as the first boss: a fade, then entryY rising from -300 to
	 * 240, a 50-update hold, and a rise to 1080.
	 */
	private int phaseTimer3;
	private int phase3;
	private int movePhase;

	public Boss2() {
		crystalCount = 30;
		// The reward is 30 crystals, worth 13 each before stage 13, 27 each at stage 25 and 21
		// each otherwise.
		if (GameState.stageIndex < 13) {
			crystalValue = 13;
		} else if (GameState.stageIndex == 25) {
			crystalValue = 27;
		} else {
			crystalValue = 21;
		}

		laneOffsets = new float[3];
		for (int i = 0; i < laneOffsets.length; i++) {
			laneOffsets[i] = 1.0f * 480 * i;
		}
		GameState.isSpawning = true;
		active = true;
		entryY = -300.0f;
		phaseTimer3 = 0;
		phase3 = 0;
		// At stage 2 this gives npcHp * 4000 * 1.10 = 4400 * npcHp.
		maxHp = GameState.npcHp * ((GameState.stageIndex - 1) * 1000 + 3000) * ((GameState.stageIndex - 1) * 0.05f + 1.05f);
		hp = maxHp;
		sprite = GameServices.getResource("boss2");
		movePhase = 0;
		x = -sprite.getWidth() / 2.0f;
		y = 854.0f + sprite.getHeight() / 2.0f;
		height = sprite.getHeight() * 0.4f;
		width = sprite.getWidth() * 0.8f;
		// leftArmTexture is drawn at both arm positions and rightArmTexture at both fan positions.
		leftArmTexture = GameServices.getResource("boss91");
		rightArmTexture = GameServices.getResource("boss61");
		GameState.isPlayerTurn = false;
		recoilX = 0.0f;
		recoilY = 0.0f;
		speedScale = 1.0f;
	}

	private void fireArms() {
		// Called only after attackTimer passes 100, so this fires at 105, 120 and 135: three
		// volleys per phase.
		if (attackTimer % 15 == 0 && attackTimer < 150) {
			barrelFired = true;
			float leftRadians = (leftArmAngle + 90.0f) * 0.017453292f;
			float rightRadians = (rightArmAngle + 90.0f) * 0.017453292f;
			// Five bullets per arm, offset by (i - 3) * 10, that is -30, -20, -10, 0 and +10
			// degrees around the aim direction, from a point 70 units along the arm.
			for (int i = 0; i < 5; i++) {
				SpriteManager.spawn(SpriteType.TYPE4, leftArmX + (float) Math.cos(leftRadians) * 70.0f, leftArmY + (float) Math.sin(leftRadians) * 70.0f, -leftArmAngle - 90.0f
						+ (i - 3) * 10);
				SpriteManager.spawn(SpriteType.TYPE4, rightArmX + (float) Math.cos(rightRadians) * 70.0f, rightArmY + (float) Math.sin(rightRadians) * 70.0f, -rightArmAngle - 90.0f
						+ (i - 3) * 10);
			}
		}
	}

	private void fireAimedSpread() {
		// Speeds up the sway while this runs; the calling phase sets speedScale back to 1 when it
		// ends.
		speedScale = 2.5f;
		// In phase 2, which runs from 101 to 501, this fires at 104 through 496: 50 volleys of six
		// bullets straight at -90 degrees, plus 13 centre TYPE3 shots at multiples of 30 from 120
		// to 480.
		if (attackTimer % 8 == 0) {
			SpriteManager.spawn(SpriteType.TYPE5, x - 167.0f, y + 118.0f, -90.0f);
			SpriteManager.spawn(SpriteType.TYPE5, x - 145.0f, y + 80.0f, -90.0f);
			SpriteManager.spawn(SpriteType.TYPE5, x - 75.0f, y + 129.0f, -90.0f);
			SpriteManager.spawn(SpriteType.TYPE5, x + 167.0f, y + 118.0f, -90.0f);
			SpriteManager.spawn(SpriteType.TYPE5, x + 145.0f, y + 80.0f, -90.0f);
			SpriteManager.spawn(SpriteType.TYPE5, x + 75.0f, y + 129.0f, -90.0f);
		}
		if (attackTimer % 30 == 0) {
			SpriteManager.spawn(SpriteType.TYPE3, x, y, -90.0f);
		}
	}

	private void fireRadialBurst() {
		// Holds the boss still while bursting.
		speedScale = 0.0f;
		// In phases 3 and 4 this runs below 250, so it fires at 105, 112, and on through 245: 21
		// volleys, each of four points firing a pair at -75 and -105 degrees.
		if (attackTimer % 7 == 0) {
			float offset = 15.0f;
			SpriteManager.spawn(SpriteType.TYPE4, x - 167.0f, y + 118.0f, -90.0f + offset);
			SpriteManager.spawn(SpriteType.TYPE4, x - 167.0f, y + 118.0f, -90.0f - offset);
			SpriteManager.spawn(SpriteType.TYPE4, x - 75.0f, y + 129.0f, -90.0f + offset);
			SpriteManager.spawn(SpriteType.TYPE4, x - 75.0f, y + 129.0f, -90.0f - offset);
			SpriteManager.spawn(SpriteType.TYPE4, x + 167.0f, y + 118.0f, -90.0f + offset);
			SpriteManager.spawn(SpriteType.TYPE4, x + 167.0f, y + 118.0f, -90.0f - offset);
			SpriteManager.spawn(SpriteType.TYPE4, x + 75.0f, y + 129.0f, -90.0f + offset);
			SpriteManager.spawn(SpriteType.TYPE4, x + 75.0f, y + 129.0f, -90.0f - offset);
		}
	}

	@Override
	protected final void applyImage(SpreadShot shot) {
		// Passes the shot effect the arm and fan images at the same offsets draw() uses; it needs
		// at least four slots in each shot array.
		super.applyImage(shot);
		shot.subImages[0] = leftArmTexture;
		shot.subImages[1] = leftArmTexture;
		shot.subImages[2] = rightArmTexture;
		shot.subImages[3] = rightArmTexture;
		for (int i = 0; i < partOffsetX.length; i++) {
			shot.subOffsetX[i] = partOffsetX[i];
			shot.subOffsetY[i] = partOffsetY[i];
		}
	}

	@Override
	public final void draw(Painter painter) {
		// Positions are computed before drawing, so the sprites and the next update's firing use
		// the same values.
		leftArmX = x + partOffsetX[0] + recoilX;
		leftArmY = y + partOffsetY[0] + recoilY;
		rightArmX = x + partOffsetX[1] + recoilX;
		rightArmY = y + partOffsetY[1] + recoilY;
		leftFanX = x + partOffsetX[2];
		leftFanY = y + partOffsetY[2];
		rightFanX = x + partOffsetX[3];
		rightFanY = y + partOffsetY[3];
		painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
		painter.drawSprite(leftArmTexture, leftArmX, leftArmY, 0.5f, 0.5f, 1.0f, 1.0f, leftArmAngle, flashColor);
		painter.drawSprite(leftArmTexture, rightArmX, rightArmY, 0.5f, 0.5f, 1.0f, 1.0f, rightArmAngle, flashColor);
		painter.drawSprite(rightArmTexture, leftFanX, leftFanY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
		painter.drawSprite(rightArmTexture, rightFanX, rightFanY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
		if (active) {
			drawWarning(painter);
		}
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		// Uses the shared offset arrays rather than literals, so moving a part in partOffsetX/Y
		// also moves its aim pivot.
		leftArmAngle = GameState.getAimAngle(x + partOffsetX[0], y + partOffsetY[0]);
		rightArmAngle = GameState.getAimAngle(x + partOffsetX[1], y + partOffsetY[1]);
		if (active) {
			// Unlike the first boss, the entrance speeds are not scaled by 1.0675 on y.
			if (y > -sprite.getHeight() / 2.0f) {
				y -= 0.50f * MainGame.getFrameDelta();
				x += 0.30f * MainGame.getFrameDelta();
			}
			// Waits until decreaseVolume() has brought the volume to zero before the warning starts.
			if (phase3 == 0) {
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}
					phase3 = 1;
					GameServices.soundPlayer.play("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}
			if (phase3 == 1) {
				phaseTimer3++;
				entryY += 0.30f * MainGame.getFrameDelta();
				if (entryY >= 240.0f) {
					phaseTimer3 = 0;
					entryY = 240.0f;
					phase3 = 2;
				}
			} else if (phase3 == 2) {
				phaseTimer3++;
				if (phaseTimer3 >= 50) {
					phaseTimer3 = 0;
					phase3 = 3;
				}
			} else if (phase3 == 3) {
				phaseTimer3++;
				entryY += 0.30f * MainGame.getFrameDelta();
				if (entryY >= 1080.0f) {
					active = false;
					phaseTimer3 = 0;
					GameState.isPlayerTurn = true;
					GameServices.soundPlayer.play("boss");
					GameState.isFirstLaunch = true;
					x = 240.0f;
					y = -sprite.getHeight() / 2.0f;
				}
			}
		}
		if (!active) {
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
				GameServices.soundPlayer.stopMusic("gameMusic5");
			}
			if (movePhase == 0) {
				y += 0.40f * MainGame.getFrameDelta();
				if (y >= sprite.getHeight() / 2.0f) {
					movePhase = 1;
				}
			} else if (movePhase == 1) {
				// movePhase 0 ignores speedScale; only the sideways sway between x = 140 and x =
				// 340 is scaled.
				x = (float) (x + 0.05 * MainGame.getFrameDelta() * speedScale);
				y += 0.02f * MainGame.getFrameDelta() * speedScale;
				if (x >= 340.0f) {
					movePhase = 2;
				}
			} else if (movePhase == 2) {
				x = (float) (x - 0.05 * MainGame.getFrameDelta() * speedScale);
				y -= 0.02f * MainGame.getFrameDelta() * speedScale;
				if (x <= 140.0f) {
					movePhase = 1;
				}
			}
			attackTimer++;
			if (attackTimer > 100) {
				if (attackPhase == 0) {
					fireArms();
					if (attackTimer > 150) {
						attackTimer = 0;
						attackPhase = 1;
					}
				} else if (attackPhase == 1) {
					fireArms();
					if (attackTimer > 160) {
						attackTimer = 0;
						attackPhase = 2;
					}
				} else if (attackPhase == 2) {
					fireAimedSpread();
					if (attackTimer > 500) {
						attackTimer = 0;
						attackPhase = 3;
						speedScale = 1.0f;
					}
				} else if (attackPhase == 3) {
					if (attackTimer < 250) {
						fireRadialBurst();
					}
					if (attackTimer > 250) {
						attackTimer = 0;
						attackPhase = 4;
						speedScale = 1.0f;
					}
				} else if (attackPhase == 4) {
					if (attackTimer < 250) {
						fireRadialBurst();
					}
					// Bursts stop at 250, but the phase lasts until 281, and speedScale stays 0
					// until then.
					if (attackTimer > 280) {
						attackTimer = 0;
						attackPhase = 5;
						speedScale = 1.0f;
					}
				} else if (attackPhase == 5) {
					// Fires at 101, 111, and on through 261: 17 volleys of four TYPE12 shots, with
					// the right-hand points passing 2.0 and the left-hand points passing 1.0.
					if (attackTimer < 270 && attackTimer % 10 == 1) {
						SpriteManager.spawn(SpriteType.TYPE12, x + 25.0f, y - 74.0f, 2.0f);
						SpriteManager.spawn(SpriteType.TYPE12, x + 118.0f, y - 18.0f, 2.0f);
						SpriteManager.spawn(SpriteType.TYPE12, x - 14.0f, y - 73.0f, 1.0f);
						SpriteManager.spawn(SpriteType.TYPE12, x - 98.0f, y - 18.0f, 1.0f);
					}
					if (attackTimer > 300) {
						attackTimer = 0;
						attackPhase = 6;
					}
				} else if (attackPhase == 6) {
					if (attackTimer < 300) {
						speedScale = 0.0f;
						// Rings from the inner pair fire at 110, 130, and on through 230, which is
						// 7 rings. The outer pair at x +/- 143 fires at 270 and 290. At 250
						// neither test passes, so no ring fires then.
						if (attackTimer % 20 == 10 && attackTimer < 250) {
							// 24 bullets 15 degrees apart cover a full circle from each of the two
							// points.
							for (int i = 0; i < 24; i++) {
								SpriteManager.spawn(SpriteType.TYPE7, x + 45.0f, y + 32.0f, i * 15);
								SpriteManager.spawn(SpriteType.TYPE7, x - 25.0f, y + 32.0f, i * 15);
							}
						}
						if (attackTimer % 20 == 10 && attackTimer > 250) {
							for (int i = 0; i < 24; i++) {
								SpriteManager.spawn(SpriteType.TYPE7, x + 143.0f, y, i * 15);
								SpriteManager.spawn(SpriteType.TYPE7, x - 143.0f, y, i * 15);
							}
						}
					}
					if (attackTimer > 330) {
						attackTimer = 0;
						attackPhase = 7;
						speedScale = 1.0f;
					}
				} else if (attackPhase == 7) {
					// speedScale is restored when this phase ends, so phases 0 and 1 sway at the
					// normal speed again.
					fireAimedSpread();
					if (attackTimer > 550) {
						attackTimer = 0;
						attackPhase = 0;
						speedScale = 1.0f;
					}
				}
			}
			// The recoil starts only when fireArms() fires; recoilX returns to 0 in the same
			// update, and recoilY steps down by 2 while it is positive.
			if (barrelFired) {
				barrelFired = false;
				recoilX = 2.0f;
				recoilY = 5.0f;
			}
			if (recoilX > 0.0f) {
				recoilX -= 2.0f;
			} else {
				recoilX = 0.0f;
			}
			if (recoilY > 0.0f) {
				recoilY -= 2.0f;
			} else {
				recoilY = 0.0f;
			}
		}
		super.update();
	}
}
