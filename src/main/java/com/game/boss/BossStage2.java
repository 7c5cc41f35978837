/*
 * A stage boss whose constructor scales its health by stage and places it off screen. Each
 * update() first plays an intro (music fade, warning sound, a scrolling warning driven by introY),
 * then lets the boss enter, sweep sideways and rotate through attack patterns 1, 2 and 3, each
 * timed by its own frame counter. draw() paints the body, two arms and head, and stores the arm
 * positions that the next update() uses for aiming and for spawn points. Until the first draw()
 * those positions are zero.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.a.a.c.effect.SpreadShot;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class BossStage2 extends BossBase {
	public BossStage2() {
		// The crystal value is 11 before stage index 13 and 18 from then on.
		this.crystalCount = 30;
		if (GameState.stageIndex < 13) {
			this.crystalValue = 1 * 11;
		} else {
			this.crystalValue = 1 * 18;
		}
		this.stripOffsets = new float[3];
		for (int i = 0; i < 3; i++) {
			// Strip offsets come out as 0, 480 and 960.
			this.stripOffsets[i] = i * 480 * 1f;
		}
		GameState.isSpawning = true;
		this.inIntro = true;
		this.introY = -300;
		this.phaseTimer7 = 0;
		this.introState = 0;
		// Health grows with the stage index in two ways. At stage index 1 it is npcHp*3000*1.05 =
		// 3150*npcHp, and at index 3 it is npcHp*5000*1.15 = 5750*npcHp.
		this.hp = (GameState.npcHp * (1000 * (GameState.stageIndex - 1) + 3000))
				* ((GameState.stageIndex - 1) * 0.05f + 1.05f);
		this.maxHp = this.hp;
		this.sprite = GameServices.getResource("boss7");
		this.movePhase = 0;
		// The boss starts here and drifts during the intro. It is moved to x=240, y=-height/2 once
		// the intro ends.
		this.x = (-this.sprite.getWidth()) / 2.0f;
		this.y = 854 + this.sprite.getHeight() / 2.0f;
		this.radius = -90;
		this.height = this.sprite.getHeight() * 0.4f;
		this.width = this.sprite.getWidth() * 0.8f;
		this.armTexture = GameServices.getResource("boss72");
		this.headTexture = GameServices.getResource("boss71");
		GameState.isPlayerTurn = false;
		this.speedScale = 1;
		this.shakeHeavy = 0;
		this.shakeLight = 0;
		this.attackRate = 1;
		// Only indices 1 to 3 are ever switched on by this class.
		this.attackActive = new boolean[10];
		for (int i = 0; i < 8; i++) {
			this.attackActive[i] = false;
		}
		// The fight always opens with attack pattern 1.
		this.attackActive[1] = true;
		this.attackTimers = new int[8];
		for (int i = 0; i < 8; i++) {
			this.attackTimers[i] = 0;
		}

	}

	@Override
	protected final void applyImage(SpreadShot bomb) {
		super.applyImage(bomb);
		bomb.subImages[0] = this.armTexture;
		bomb.subImages[1] = this.armTexture;
		bomb.subImages[2] = this.headTexture;
		for (int i = 0; i < this.armOffsetX.length; i++) {
			bomb.subOffsetX[i] = this.armOffsetX[i];
			bomb.subOffsetY[i] = this.armOffsetY[i];
		}

	}

	@Override
	public final void draw(Painter batch) {
		batch.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1, 1, 0,
				this.flashColor);
		// These arm positions are read by update() on the next frame, both for the aim angles and
		// as spawn points for aimed shots.
		this.leftArmX = this.x + this.armOffsetX[0];
		this.leftArmY = this.y + this.armOffsetY[0];
		this.rightArmX = this.x + this.armOffsetX[1];
		this.rightArmY = this.y + this.armOffsetY[1];
		batch.drawSprite(this.armTexture, this.leftArmX, this.leftArmY, 0.5f,
				0.5f, 1, 1, this.angleA, this.flashColor);
		batch.drawSprite(this.armTexture, this.rightArmX, this.rightArmY, 0.5f,
				0.5f, 1, 1, this.angleB, this.flashColor);
		batch.drawSprite(this.headTexture, this.x + this.armOffsetX[2], this.y
				+ this.armOffsetY[2], 0.5f, 0.5f, 1, 1, this.angleC,
				this.flashColor);
		if (this.inIntro) {
			this.drawWarning(batch);
		}
		super.drawHpBar(batch);
	}

	@Override
	public final void update() {
		// The aim angles use the arm positions stored by the previous draw().
		this.angleA = GameState.getAimAngle(this.leftArmX, this.leftArmY);
		this.angleB = GameState.getAimAngle(this.rightArmX, this.rightArmY);

		if (this.inIntro) {
			if (this.y > -this.sprite.getHeight() / 2.0f) {
				this.y -= 0.5f * MainGame.getFrameDelta();
				this.x += 0.3f * MainGame.getFrameDelta();
			}

			// Music fades a step each frame until the volume reaches zero. Then the warning sound
			// plays and the stage music stops. Volume is nudged back up once only when bulletCount
			// is even.
			if (this.introState == 0) {
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0) {
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}
					this.introState = 1;
					GameServices.soundPlayer.play("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}

			// The warning scrolls from -300 up to 240, holds for 50 frames in state 2, then
			// scrolls on to 1080. With a frame delta of 1, the first leg takes 540/0.3 = 1800
			// frames.
			if (this.introState == 1) {
				this.phaseTimer7++;
				this.introY += 0.3f * MainGame.getFrameDelta();
				if (this.introY >= 240) {
					this.phaseTimer7 = 0;
					this.introY = 240;
					this.introState = 2;
				}
			} else if (this.introState == 2) {
				this.phaseTimer7++;
				if (this.phaseTimer7 >= 50) {
					this.phaseTimer7 = 0;
					this.introState = 3;
				}
			} else if (this.introState == 3) {
				this.phaseTimer7++;
				this.introY += 0.3f * MainGame.getFrameDelta();
				// Ending the intro gives the turn back to the player, starts the boss sound and
				// resets the boss to the top centre for its entry.
				if (this.introY >= 1080) {
					this.inIntro = false;
					this.phaseTimer7 = 0;
					GameState.isPlayerTurn = true;
					GameServices.soundPlayer.play("boss");
					GameState.isFirstLaunch = true;	
					this.x = 240;
					this.y = -this.sprite.getHeight() / 2.0f;
				}
			}
		}

		if (!this.inIntro) {
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
				GameServices.soundPlayer.stopMusic("gameMusic5");
			}

			// In phase 0 the boss descends until y reaches height/2+40. Attacks wait for this,
			// since they run only when movePhase > 0.
			if (this.movePhase == 0) {
				this.y += 0.4f * MainGame.getFrameDelta();
				if (this.y >= this.sprite.getHeight() / 2.0f + 40) {
					this.movePhase = 1;
				}
			}

			// move
			if (this.moveMode == 0) {
				// Mode 0 ping-pongs diagonally between x=140 and x=340. Its speed is scaled by
				// attackRate.
				if (this.movePhase == 1) {
					this.x += 0.05 * MainGame.getFrameDelta() * this.attackRate;
					this.y += 0.02f * MainGame.getFrameDelta() * this.attackRate;
					if (this.x >= 340) {
						this.movePhase = 2;
					}
				} else if (this.movePhase == 2) {
					this.x -= 0.05 * MainGame.getFrameDelta() * this.attackRate;
					this.y -= 0.02f * MainGame.getFrameDelta() * this.attackRate;
					if (this.x <= 240 - 100) {
						this.movePhase = 1;
					}
				}
			} else if (this.moveMode == 1) { // sweep with easing speed
				// Mode 1 eases across four legs. Phase 1 goes right while slowing, 2 goes left
				// while speeding up, 3 goes left while slowing, and 4 goes right while speeding
				// up. speedScale moves 0.003 per delta, so each leg lasts about 333 delta units.
				if (this.movePhase == 1) {
					this.x += 0.05 * MainGame.getFrameDelta() * this.attackRate
							* this.speedScale;
					this.speedScale -= 0.003f * MainGame.getFrameDelta();
					if (this.speedScale <= 0) {
						this.movePhase = 2;
					}
				} else if (this.movePhase == 2) {
					this.x -= 0.05 * MainGame.getFrameDelta() * this.attackRate
							* this.speedScale;
					this.speedScale += 0.003f * MainGame.getFrameDelta();
					if (this.speedScale >= 1) {
						this.movePhase = 3;
					}
				} else if (this.movePhase == 3) {
					this.x -= 0.05 * MainGame.getFrameDelta() * this.attackRate
							* this.speedScale;
					this.speedScale -= 0.003f * MainGame.getFrameDelta();
					if (this.speedScale <= 0) {
						this.movePhase = 4;
					}
				} else if (this.movePhase == 4) {
					this.x += 0.05 * MainGame.getFrameDelta() * this.attackRate
							* this.speedScale;
					this.speedScale += 0.003f * MainGame.getFrameDelta();
					if (this.speedScale >= 1) {
						this.movePhase = 1;
					}
				}
			}
			// attack
			if (this.movePhase > 0) {
				// A pattern's timer counts only while the pattern is active and is zeroed
				// otherwise. A newly activated pattern therefore always starts from 1 on the next
				// frame.
				for (int i = 0; i < 8; i++) {
					// active timer
					if (this.attackActive[i]) {
						this.attackTimers[i]++;
					} else {
						this.attackTimers[i] = 0;
					}
				}
				// attack pattern 1
				if (this.attackActive[1]) {
					// Pattern 1 runs on a timeline. Frames 0-100 use linear sweep at rate 2.
					// Frames 100-250 use eased sweep at rate 3, with a three-bullet volley every 5
					// frames (105..245, 29 volleys). Frames 250-300 return to linear sweep. Frames
					// 300-450 repeat the eased sweep with volleys, and at frame 500 control passes
					// to pattern 2.
					if (this.moveMode == 0) {
						this.attackRate = 2;
					}
					if (this.attackTimers[1] == 100) {
						this.moveMode = 1;
						this.attackRate = 3;
					}
					if (this.attackTimers[1] > 100
							&& this.attackTimers[1] < 250
							&& this.attackTimers[1] % 5 == 0) {
						// pattern 1 shoot
						SpriteManager.spawn(SpriteType.TYPE1, this.x - 145,
								this.y - 12, 0);
						SpriteManager.spawn(SpriteType.TYPE1, this.x + 145,
								this.y - 12, 0);
						SpriteManager.spawn(SpriteType.TYPE1, this.x,
								this.y - 74, 0);
					}
					if (this.attackTimers[1] == 250) {
						this.moveMode = 0;
						this.attackRate = 2;
						// Eased phases 1 and 4 move right and 2 and 3 move left. Mapping them to
						// linear phase 1 or 2 keeps the boss travelling the same way.
						if (this.movePhase == 1 || this.movePhase == 4) {
							this.movePhase = 1;
						} else if (this.movePhase == 2 || this.movePhase == 3) {
							this.movePhase = 2;
						}
					}
					if (this.attackTimers[1] == 300) {
						this.moveMode = 1;
						this.attackRate = 3;
					}
					if (this.attackTimers[1] > 300
							&& this.attackTimers[1] < 450
							&& this.attackTimers[1] % 5 == 0) {
						SpriteManager.spawn(SpriteType.TYPE1, this.x - 145,
								this.y - 12, 0);
						SpriteManager.spawn(SpriteType.TYPE1, this.x + 145,
								this.y - 12, 0);
						SpriteManager.spawn(SpriteType.TYPE1, this.x,
								this.y - 74, 0);
					}
					if (this.attackTimers[1] == 450) {
						this.moveMode = 0;
						this.attackRate = 2f;
						if (this.movePhase == 1 || this.movePhase == 4) {
							this.movePhase = 1;
						} else if (this.movePhase == 2 || this.movePhase == 3) {
							this.movePhase = 2;
						}
					}
					if (this.attackTimers[1] == 500) {
						this.attackActive[1] = false;
						this.attackActive[2] = true;
						this.attackRate = 2f;
					}
				}
				// attack pattern 2
				if (this.attackActive[2]) {
					this.attackRate = 2f;
					// Timer%120<22 together with %5==1 fires at 1, 6, 11, 16 and 21 of each
					// 120-frame cycle, one shot per arm each time. Each shot starts 60 units from
					// the arm along angle+90 degrees; 0.017453292 converts degrees to radians.
					if (this.attackTimers[2] % 120 < 22
							&& this.attackTimers[2] % 5 == 1) { // aimed arm shots
						SpriteManager.spawn(
								SpriteType.TYPE15,
								this.leftArmX + 60
										* (float) Math.cos((this.angleA + 90)
												* 0.017453292f),
								this.leftArmY
										+ 60
										* (float) Math.sin((this.angleA + 90)
												* 0.017453292f),
								-this.angleA - 90);
						SpriteManager.spawn(
								SpriteType.TYPE15,
								this.rightArmX
										+ 60
										* (float) Math.cos((this.angleB + 90)
												* 0.017453292f),
								this.rightArmY
										+ 60
										* (float) Math.sin((this.angleB + 90)
												* 0.017453292f),
								-this.angleB - 90);
					}
					// After frame 200, each 180-frame cycle fires 10 three-way spreads from the
					// head, at -90, -75 and -105.
					if (this.attackTimers[2] > 200
							&& this.attackTimers[2] % 180 < 50
							&& this.attackTimers[2] % 5 == 1) {
						SpriteManager.spawn(SpriteType.TYPE15, this.x,
								this.y - 74, -90);
						SpriteManager.spawn(SpriteType.TYPE15, this.x,
								this.y - 74, -90 + 15);
						SpriteManager.spawn(SpriteType.TYPE15, this.x,
								this.y - 74, -90 - 15);
					}
					// Pattern 2 lasts 600 frames before handing over to pattern 3.
					if (this.attackTimers[2] >= 600) {
						this.attackActive[2] = false;
						this.attackActive[3] = true;
					}
				}
				// attack pattern 3
				if (this.attackActive[3]) {
					// Pattern 3 slows the sweep to 0.5. It fires only when timer%300 is below 100
					// or above 200. Within those windows it fires at timer%100 = 10, 13, ..., 37,
					// passing 1+i. For example, timer 213 gives %100 = 13, so i=1 and the value
					// passed is 2.
					this.attackRate = 0.5f;
					if (this.attackTimers[3] % 300 < 100
							|| this.attackTimers[3] % 300 > 200) {
						for (int i = 0; i < 10; i++) {
							if (this.attackTimers[3] % 100 == 10 + i * 3) {
								SpriteManager.spawn(SpriteType.TYPE19,
										this.x - 145, this.y - 12, 1 + i);
								SpriteManager.spawn(SpriteType.TYPE19,
										this.x + 145, this.y - 12, 1 + i);
								SpriteManager.spawn(SpriteType.TYPE19, this.x,
										this.y - 74, 1 + i);
							}
						}
					}
					// After 600 frames the cycle wraps back to pattern 1.
					if (this.attackTimers[3] >= 600) {
						this.attackActive[3] = false;
						this.attackActive[1] = true;
					}
				}
			}

			// shake
			if (this.shakeRequested) {
				this.shakeRequested = false;
				this.shakeLight = 2;
				this.shakeHeavy = 5;
			}
			if (this.shakeLight > 0) {
				this.shakeLight -= 2;
			} else {
				this.shakeLight = 0;
			}
			if (this.shakeHeavy > 0) {
				this.shakeHeavy -= 2;
			} else {
				this.shakeHeavy = 0;
			}
		}
		// The base update runs after the boss's own movement and attacks for this frame.
		super.update();
	}

	private Sprite armTexture;
	private Sprite headTexture;

	/**
	 * These are offsets from the body centre: left arm, right arm, head.
	 */
	private float[] armOffsetX = { -86, 86, 3 };
	private float[] armOffsetY = { -11, -11, 3 };

	/**
	 * 0 means entering; 1 to 4 are sweep legs (mode 0 uses only 1 and 2).
	 */
	private int movePhase;
	/**
	 * 0 is the linear diagonal sweep and 1 is the eased horizontal sweep.
	 */
	private int moveMode;

	/**
	 * This is an easing factor between roughly 0 and 1 that multiplies the mode 1 sweep speed.
	 */
	private float speedScale;

	private float shakeHeavy;
	private float shakeLight;
	private boolean shakeRequested;

	/**
	 * Written by draw() and read by update() on the next frame.
	 */
	private float leftArmX;
	private float leftArmY;

	private float rightArmX;
	private float rightArmY;

	private float angleA;
	private float angleB;
	private float angleC;

	private float[] stripOffsets;

	/**
	 * Both arrays are indexed by pattern number; slots 1 to 3 are used.
	 */
	private boolean[] attackActive;
	private int[] attackTimers;

	/**
	 * This multiplies sweep speed, and each pattern sets its own value.
	 */
	private float attackRate;

	public boolean inIntro;

	/**
	 * Advanced through intro states 1 and 3, from -300 to 240 and then to 1080.
	 */
	private float introY;
	/**
	 * Counts frames within an intro state, but only state 2 acts on its value (a 50-frame hold).
	 */
	private int phaseTimer7;
	private int introState;
}
