/*
 * Runs the first boss through its whole life by way of update() and draw(), which the game loop
 * calls on the same instance. While active is true, update() fades the music out, plays a warning
 * sound and steps entryY through a rise, a hold and a second rise. When that ends, the boss is
 * moved to x = 240, y = -height/2 and the turn passes to the player. After that the boss moves
 * into place, sways sideways and cycles attackPhase through timed bullet patterns spawned through
 * SpriteManager. draw() stores the barrel and fan pivots that the firing code reads on the next
 * update.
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

public final class Boss1 extends BossBase {
	/**
	 * Recomputed at the start of every update from fixed pivots, so the barrels keep aiming during
	 * the entrance too; the same values rotate the barrel sprites in draw().
	 */
	private float leftBarrelAngle;
	private float rightBarrelAngle;
	/**
	 * Changed only in attack phases 4, 6 and 7 and never reset, so each fan pass starts where the
	 * previous one stopped.
	 */
	private float fanAngle;
	private float fanAngleBack;
	/**
	 * attackTimer restarts at 0 on every phase change, and nothing fires until it passes 100, so
	 * each phase opens with a 100-update pause; the phases run 0, 1, 2, 4, 5, 6, 7 and then back
	 * to 0.
	 */
	private int attackTimer;
	private int attackPhase;
	/**
	 * Written by draw() and read by fireBarrels(), so volleys leave from where the barrels were
	 * last drawn, recoil included; they stay 0 until the first draw.
	 */
	private float leftBarrelX;
	private float leftBarrelY;
	private float rightBarrelX;
	private float rightBarrelY;
	/**
	 * Written by draw() and read by attack phases 4, 6 and 7 as the points the fan bullets spawn
	 * from.
	 */
	private float leftFanX;
	private float leftFanY;
	private float rightFanX;
	private float rightFanY;
	/**
	 * Set by fireBarrels() and consumed at the end of the same update to start the recoil.
	 */
	private boolean barrelFired;

	private Sprite barrel1Texture;
	private Sprite barrel2Texture;

	/**
	 * Recoil is added to the barrel positions only, not to the body or the fans.
	 */
	private float recoilX;
	private float recoilY;

	public boolean active;
	/**
	 * Drives the warning sequence: it climbs from -300 to 240, holds for 50 updates, then climbs
	 * to 1080, which ends the intro.
	 */
	private float entryY;
	private int phaseTimer2;
	private int phase2;
	private int movePhase;

	/**
	 * Indices 0 and 1 are the barrels and 2 and 3 are the fans. draw() repeats these numbers as
	 * literals when it stores the pivots, and update() does the same for the aim angles, so all
	 * three places must change together.
	 */
	private float[] partOffsetX = { -142.0f, 142.0f, -61.0f, 61.0f };
	private float[] partOffsetY = { -37.0f, -37.0f, 13.0f, 13.0f };
	private float[] laneOffsets;

	public Boss1() {
		// The reward is 30 crystals, worth 2 each before stage 13 and 20 each from stage 13 on.
		crystalCount = 30;
		if (GameState.stageIndex < 13) {
			crystalValue = 2;
		} else {
			crystalValue = 20;
		}

		laneOffsets = new float[3];
		for (int i = 0; i < laneOffsets.length; i++) {
			laneOffsets[i] = 1.0f * 480 * i;
		}
		GameState.isSpawning = true;
		active = true;
		entryY = -300.0f;
		phaseTimer2 = 0;
		phase2 = 0;
		// Hit points grow with stage: at stage 1 they are npcHp * 3000 * 1.05 = 3150 * npcHp, and
		// at stage 3 they are npcHp * 5000 * 1.15 = 5750 * npcHp.
		maxHp = (GameState.npcHp) * ((GameState.stageIndex - 1) * 1000 + 3000) * ((GameState.stageIndex - 1) * 0.05f + 1.05f);
		hp = maxHp;
		sprite = GameServices.getResource("boss1");
		movePhase = 0;
		// Starts half a sprite outside the left edge and half a sprite past y = 854, so the
		// entrance slides it across the screen.
		x = -sprite.getWidth() / 2.0f;
		y = 854.0f + sprite.getHeight() / 2.0f;
		radius = -90;
		height = sprite.getHeight() * 0.4f;
		width = sprite.getWidth() * 0.8f;
		barrel1Texture = GameServices.getResource("boss1Barrel1");
		barrel2Texture = GameServices.getResource("boss1Barrel2");
		// The player's turn stays off until the intro sequence finishes.
		GameState.isPlayerTurn = false;
		recoilX = 0.0f;
		recoilY = 0.0f;
	}

	private void fireBarrels() {
		// fireBarrels() is only called once attackTimer is past 100, so this test passes at 110,
		// 120, 130 and 140, giving four volleys each in phases 0 and 1.
		if (attackTimer % 10 == 0 && attackTimer < 150) {
			barrelFired = true;
			// Converts degrees to radians with a 90-degree shift, so each muzzle point lies 80
			// units along its barrel from the stored pivot.
			float leftRadians = (leftBarrelAngle + 90.0f) * 0.017453292f;
			float rightRadians = (rightBarrelAngle + 90.0f) * 0.017453292f;
			// Each barrel fires a pair of bullets 5 units to either side of its muzzle, both
			// heading -angle - 90.
			SpriteManager.spawn(SpriteType.TYPE4, leftBarrelX - 5.0f + (float) Math.cos(leftRadians) * 80.0f, leftBarrelY + (float) Math.sin(leftRadians) * 80.0f, -leftBarrelAngle - 90.0f);
			SpriteManager.spawn(SpriteType.TYPE4, leftBarrelX + 5.0f + (float) Math.cos(leftRadians) * 80.0f, leftBarrelY + (float) Math.sin(leftRadians) * 80.0f, -leftBarrelAngle - 90.0f);
			SpriteManager.spawn(SpriteType.TYPE4, rightBarrelX - 5.0f + (float) Math.cos(rightRadians) * 80.0f, rightBarrelY + (float) Math.sin(rightRadians) * 80.0f, -rightBarrelAngle - 90.0f);
			SpriteManager.spawn(SpriteType.TYPE4, rightBarrelX + 5.0f + (float) Math.cos(rightRadians) * 80.0f, rightBarrelY + (float) Math.sin(rightRadians) * 80.0f, -rightBarrelAngle - 90.0f);
		}
	}

	@Override
	protected final void applyImage(SpreadShot shot) {
		// Gives the shot effect the two barrel and two fan images at the same offsets that draw()
		// uses; the shot's sub-image and offset arrays need at least four slots.
		super.applyImage(shot);
		shot.subImages[0] = barrel1Texture;
		shot.subImages[1] = barrel1Texture;
		shot.subImages[2] = barrel2Texture;
		shot.subImages[3] = barrel2Texture;
		for (int i = 0; i < partOffsetX.length; i++) {
			shot.subOffsetX[i] = partOffsetX[i];
			shot.subOffsetY[i] = partOffsetY[i];
		}
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
		// Both barrels use barrel1Texture and shift with recoil; the body and fans do not.
		painter.drawSprite(barrel1Texture, x + partOffsetX[0] + recoilX, y + partOffsetY[0] + recoilY, 0.5f, 0.5f, 1.0f, 1.0f, leftBarrelAngle, flashColor);
		painter.drawSprite(barrel1Texture, x + partOffsetX[1] + recoilX, y + partOffsetY[1] + recoilY, 0.5f, 0.5f, 1.0f, 1.0f, rightBarrelAngle, flashColor);
		leftBarrelX = x - 142.0f + recoilX;
		leftBarrelY = y - 37.0f + recoilY;
		rightBarrelX = x + 142.0f + recoilX;
		rightBarrelY = y - 37.0f + recoilY;
		painter.drawSprite(barrel2Texture, x + partOffsetX[2], y + partOffsetY[2], 0.5f, 0.5f, 1.0f, 1.0f, fanAngle, flashColor);
		painter.drawSprite(barrel2Texture, x + partOffsetX[3], y + partOffsetY[3], 0.5f, 0.5f, 1.0f, 1.0f, fanAngleBack, flashColor);
		leftFanX = x - 61.0f;
		leftFanY = y + 13.0f;
		rightFanX = x + 61.0f;
		rightFanY = y + 13.0f;
		// The warning overlay is drawn only while the intro is running.
		if (active) {
			drawWarning(painter);
		}
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		// Aims from the unrecoiled pivots, so recoil never changes the angle.
		leftBarrelAngle = GameState.getAimAngle(x - 142.0f, y - 37.0f);
		rightBarrelAngle = GameState.getAimAngle(x + 142.0f, y - 37.0f);
		if (active) {
			// The entrance drift stops once y reaches -height/2, whatever phase the sound sequence
			// is in.
			if (y > -sprite.getHeight() / 2.0f) {
				y -= 0.50f * MainGame.getFrameDelta() * 1.0675f;
				x += 0.30f * MainGame.getFrameDelta() * 1.0f;
			}
			// Waits until decreaseVolume() has brought the volume to zero before starting the warning
			// sound.
			if (phase2 == 0) {
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
					// When bulletCount is even, the volume gets one step back after the fade.
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}
					phase2 = 1;
					GameServices.soundPlayer.play("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}
			if (phase2 == 1) {
				phaseTimer2++;
				entryY += 0.30f * MainGame.getFrameDelta();
				if (entryY >= 240.0f) {
					phaseTimer2 = 0;
					entryY = 240.0f;
					phase2 = 2;
				}
			} else if (phase2 == 2) {
				phaseTimer2++;
				if (phaseTimer2 >= 50) {
					phaseTimer2 = 0;
					phase2 = 3;
				}
			} else if (phase2 == 3) {
				phaseTimer2++;
				entryY += 0.30f * MainGame.getFrameDelta();
				// Ends the intro: the boss is repositioned and the boss sound starts; from the
				// next update the !active branch runs.
				if (entryY >= 1080.0f) {
					active = false;
					phaseTimer2 = 0;
					GameState.isPlayerTurn = true;
					GameServices.soundPlayer.play("boss");
					GameState.isFirstLaunch = true;
					x = 240.0f;
					y = -sprite.getHeight() / 2.0f;
				}
			}
		}
		if (!active) {
			// Checked on every update after the intro, so gameMusic5 stays stopped even if
			// something restarts it.
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
				GameServices.soundPlayer.stopMusic("gameMusic5");
			}
			// movePhase 0 moves y by +0.4 per frame delta until y reaches height/2; phases 1 and 2
			// then sway between x = 140 and x = 340, with a small y drift that cancels out over
			// each swing.
			if (movePhase == 0) {
				y += 0.40f * MainGame.getFrameDelta() * 1.0675f;
				if (y >= sprite.getHeight() / 2.0f) {
					movePhase = 1;
				}
			} else if (movePhase == 1) {
				x += 0.05f * MainGame.getFrameDelta() * 1.0f;
				y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
				if (x >= 340.0f) {
					movePhase = 2;
				}
			} else if (movePhase == 2) {
				x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
				y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
				if (x <= 140.0f) {
					movePhase = 1;
				}
			}
			attackTimer++;
			if (attackTimer > 100) {
				if (attackPhase == 0) {
					fireBarrels();
					if (attackTimer > 150) {
						attackTimer = 0;
						attackPhase = 1;
					}
				} else if (attackPhase == 1) {
					fireBarrels();
					if (attackTimer > 160) {
						attackTimer = 0;
						attackPhase = 2;
					}
				} else if (attackPhase == 2) {
					// Between 101 and 131 this passes at 105 and 120: two volleys of five bullets
					// from each side at -120, -105, -90, -75 and -60 degrees.
					if (attackTimer % 15 == 0) {
						for (int i = 0; i < 5; i++) {
							SpriteManager.spawn(SpriteType.TYPE5, x + 46.0f, y + 126.0f, (i - 2) * 15 - 90);
						}
					}
					if (attackTimer % 15 == 0) {
						for (int i = 0; i < 5; i++) {
							SpriteManager.spawn(SpriteType.TYPE5, x - 46.0f, y + 126.0f, (i - 2) * 15 - 90);
						}
					}
					if (attackTimer > 130) {
						attackTimer = 0;
						attackPhase = 4;
					}
				} else if (attackPhase == 4) {
					// The fans turn in opposite directions, but both fan positions fire along
					// fanAngle and fanAngle + 180; fanAngleBack only rotates the right fan sprite.
					fanAngle += 0.5f * MainGame.getFrameDelta();
					fanAngleBack -= 0.5f * MainGame.getFrameDelta();
					// Fires every fifth update from 105 to 345, with four bullets each time.
					if (attackTimer % 5 == 0 && attackTimer < 350) {
						SpriteManager.spawn(SpriteType.TYPE3, leftFanX, leftFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE3, leftFanX, leftFanY, fanAngle + 180.0f);
						SpriteManager.spawn(SpriteType.TYPE3, rightFanX, rightFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE3, rightFanX, rightFanY, fanAngle + 180.0f);
					}
					if (attackTimer > 400) {
						attackTimer = 0;
						attackPhase = 5;
					}
				} else if (attackPhase == 5) {
					// Within 101 to 151, the remainder 1 is hit only at 101, so this phase spawns
					// a single TYPE8 shot.
					if (attackTimer % 100 == 1) {
						SpriteManager.spawn(SpriteType.TYPE8, x, y + 35.0f, 3.0f);
					}
					if (attackTimer > 150) {
						attackTimer = 0;
						attackPhase = 6;
					}
				} else if (attackPhase == 6) {
					fanAngle += 0.5f * MainGame.getFrameDelta();
					fanAngleBack -= 0.5f * MainGame.getFrameDelta();
					if (attackTimer % 5 == 0 && attackTimer < 350) {
						SpriteManager.spawn(SpriteType.TYPE7, leftFanX, leftFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE7, leftFanX, leftFanY, fanAngle + 180.0f);
						SpriteManager.spawn(SpriteType.TYPE7, rightFanX, rightFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE7, rightFanX, rightFanY, fanAngle + 180.0f);
					}
					if (attackTimer > 350) {
						attackTimer = 0;
						attackPhase = 7;
					}
				} else if (attackPhase == 7) {
					// The fans turn more slowly here, at 0.15 per frame delta instead of 0.5.
					fanAngle += 0.15f * MainGame.getFrameDelta();
					fanAngleBack -= 0.15f * MainGame.getFrameDelta();
					if (attackTimer % 5 == 0 && attackTimer < 400) {
						SpriteManager.spawn(SpriteType.TYPE7, leftFanX, leftFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE7, leftFanX, leftFanY, fanAngle + 180.0f);
						SpriteManager.spawn(SpriteType.TYPE7, rightFanX, rightFanY, fanAngle);
						SpriteManager.spawn(SpriteType.TYPE7, rightFanX, rightFanY, fanAngle + 180.0f);
					}
					// Three rings of 24 bullets, 15 degrees apart to cover 360, from each fan: 48
					// bullets at each of 450, 470 and 490.
					if (attackTimer == 450 || attackTimer == 470 || attackTimer == 490) {
						for (int i = 0; i < 24; i++) {
							SpriteManager.spawn(SpriteType.TYPE7, leftFanX, leftFanY, fanAngle + i * 15);
							SpriteManager.spawn(SpriteType.TYPE7, rightFanX, rightFanY, fanAngle + i * 15);
						}
					}
					if (attackTimer > 550) {
						attackTimer = 0;
						attackPhase = 0;
					}
				}
			}
			// recoilX goes 2 and then 0 in this same update; recoilY decays by 2 per update while
			// it is positive and is then pinned to 0.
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
