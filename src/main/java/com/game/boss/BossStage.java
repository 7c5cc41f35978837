/*
 * Runs a multi-part boss: a body, a head, two spinning arms and two aimed guns, all placed at
 * fixed offsets from the boss centre. The constructor scales HP by stage, starts the boss
 * off-screen and turns on only attack pattern 1. update first runs an intro (music fade, warning,
 * boss drift), then a descent and a left-right patrol, then cycles attack patterns 1 to 6 and back
 * to 1, each timed by its own counter. draw recomputes the arm and gun positions that update uses
 * as bullet origins, so shots leave from where the parts were last drawn.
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

public final class BossStage extends BossBase {
	private float hoverY;
	private int sweepStep;
	private float rightSpin;
	private float rightArmAngle;
	private float rightPivotY;
	private float rightGunY;
	private float leftSpin;
	private float leftArmAngle;
	private float leftPivotX;
	private float leftPivotY;
	private float rightPivotX;
	private float leftGunX;
	private float leftGunY;
	private float rightGunX;
	private float recoilY;
	private boolean shakeRequested;
	/**
	 * Index 0 is the head, 1 and 2 the arm pivots, 3 and 4 the guns; applyImage and draw depend on
	 * this order.
	 */
	private float[] xOffsets = {0.0F, -145.0F, 145.0F, -64.0F, 64.0F};
	private float[] yOffsets = {0.0F, -76.0F, -76.0F, -25.0F, -25.0F};
	private float[] laneOffsets = new float[3];
	public boolean introActive;
	private float introY;
	private int phaseTimer4;
	private int introPhase;
	private int entryPhase;
	private Sprite headTexture;
	private Sprite armTexture;
	private Sprite gunTexture;
	private float recoilX;
	private float moveSpeed;
	/**
	 * Slot k holds the on/off flag of attack pattern k; only slots 0 to 7 are reset and timed,
	 * matching the eight entries of attackTimers.
	 */
	private boolean[] attackActive;
	private int[] attackTimers;

	public BossStage() {
		this.crystalCount = 30;
		// Crystal value is 6 for stages before 13 and 18 from stage 13 on.
		if (GameState.stageIndex < 13) {
			this.crystalValue = 6;
		} else {
			this.crystalValue = 18;
		}

		// Fills the lanes with 0, 480 and 960.
		for (int i = 0; i < 3; ++i) {
			this.laneOffsets[i] = (float) (i * 480) * 1.0F;
		}

		GameState.isSpawning = true;
		this.introActive = true;
		this.introY = -300.0F;
		this.phaseTimer4 = 0;
		this.introPhase = 0;
		// For example, stage 1 gives npcHp*3000*1.05 and stage 3 gives npcHp*5000*1.15.
		this.maxHp = GameState.npcHp
				* (3000 + (GameState.stageIndex - 1) * 1000)
				* (1.05F + (float) (GameState.stageIndex - 1) * 0.05F);
		this.hp = this.maxHp;
		this.sprite = GameServices.getResource("boss3");
		this.entryPhase = 0;
		// Starts half a sprite left of x=0 and half a sprite below y=854; the intro then moves it
		// up and to the right.
		this.x = -this.sprite.getWidth() / 2.0F;
		this.y = 854.0F + this.sprite.getHeight() / 2.0F;
		this.height = this.sprite.getHeight() * 0.4F;
		this.width = this.sprite.getWidth() * 0.8F;
		this.headTexture = GameServices.getResource("boss31");
		this.armTexture = GameServices.getResource("boss32");
		this.gunTexture = GameServices.getResource("boss33");
		GameState.isPlayerTurn = false;
		this.recoilY = 0.0F;
		this.recoilX = 0.0F;
		this.moveSpeed = 1.0F;
		this.attackActive = new boolean[10];

		for (int i = 0; i < 8; ++i) {
			this.attackActive[i] = false;
		}

		// Only pattern 1 is active at first; each pattern switches on the next when it finishes.
		this.attackActive[1] = true;
		this.attackTimers = new int[8];

		for (int i = 0; i < 8; ++i) {
			this.attackTimers[i] = 0;
		}

	}

	/**
	 * Copies the part textures and their offsets into the bullet's sub-image arrays at the same
	 * indices as xOffsets and yOffsets.
	 */
	@Override
	protected final void applyImage(SpreadShot bullet) {
		super.applyImage(bullet);
		bullet.subImages[0] = this.headTexture;
		bullet.subImages[1] = this.armTexture;
		bullet.subImages[2] = this.armTexture;
		bullet.subImages[3] = this.gunTexture;
		bullet.subImages[4] = this.gunTexture;

		for (int i = 0; i < this.xOffsets.length; ++i) {
			bullet.subOffsetX[i] = this.xOffsets[i];
			bullet.subOffsetY[i] = this.yOffsets[i];
		}

	}

	@Override
	public final void draw(Painter painter) {
		// Part positions are recomputed here every frame, and update reads them as spawn points;
		// the guns also take the current recoil offset.
		this.leftPivotX = this.x + this.xOffsets[1];
		this.leftPivotY = this.y + this.yOffsets[1];
		this.rightPivotX = this.x + this.xOffsets[2];
		this.rightPivotY = this.y + this.yOffsets[2];
		this.leftGunX = this.x + this.xOffsets[3] + this.recoilX;
		this.leftGunY = this.y + this.yOffsets[3] + this.recoilY;
		this.rightGunX = this.x + this.xOffsets[4] + this.recoilX;
		this.rightGunY = this.y + this.yOffsets[4] + this.recoilY;
		// Draws the body, then the head raised by hoverY, the arms rotated by their spin and the
		// guns rotated by their arm angle.
		painter.drawSprite(this.sprite, this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, this.flashColor);
		painter.drawSprite(this.headTexture, this.x, this.y + this.hoverY, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, this.flashColor);
		painter.drawSprite(this.armTexture, this.leftPivotX, this.leftPivotY, 0.5F, 0.5F, 1.0F, 1.0F, this.leftSpin, this.flashColor);
		painter.drawSprite(this.armTexture, this.rightPivotX, this.rightPivotY, 0.5F, 0.5F, 1.0F, 1.0F, this.rightSpin, this.flashColor);
		painter.drawSprite(this.gunTexture, this.leftGunX, this.leftGunY, 0.5F, 0.5F, 1.0F, 1.0F, this.leftArmAngle, this.flashColor);
		painter.drawSprite(this.gunTexture, this.rightGunX, this.rightGunY, 0.5F, 0.5F, 1.0F, 1.0F, this.rightArmAngle, this.flashColor);
		if (this.introActive) {
			this.drawWarning(painter);
		}

		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		// The arms spin in opposite directions every update, including during the intro.
		this.leftSpin -= 0.1F * MainGame.getFrameDelta();
		this.rightSpin += 0.1F * MainGame.getFrameDelta();
		// Intro: fade out the music, show the warning, then bring the boss in from the top
		if (this.introActive) {
			// The boss keeps drifting up and right until its centre is half a sprite above y=0.
			if (this.y > -this.sprite.getHeight() / 2.0F) {
				this.y -= 0.5F * MainGame.getFrameDelta();
				this.x += 0.3F * MainGame.getFrameDelta();
			}

			if (this.introPhase == 0) {
				// Volume drops each update until it reaches zero; then the warning track starts
				// and phase 1 begins. The volume is raised once at that point, but only when
				// bulletCount is even.
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0.0F) {
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}

					this.introPhase = 1;
					GameServices.soundPlayer.playMusic("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}

			// The warning position introY climbs from -300 to 240 at 0.3 per frame-delta unit,
			// holds for 50 updates, then climbs on to 1080, which ends the intro.
			if (this.introPhase == 1) {
				++this.phaseTimer4;
				this.introY += 0.3F * MainGame.getFrameDelta();
				if (this.introY >= 240.0F) {
					this.phaseTimer4 = 0;
					this.introY = 240.0F;
					this.introPhase = 2;
				}
			} else if (this.introPhase == 2) {
				++this.phaseTimer4;
				if (this.phaseTimer4 >= 50) {
					this.phaseTimer4 = 0;
					this.introPhase = 3;
				}
			} else if (this.introPhase == 3) {
				++this.phaseTimer4;
				this.introY += 0.3F * MainGame.getFrameDelta();
				if (this.introY >= 1080.0F) {
					// Ending the intro hands the turn back to the player, starts the boss music
					// and places the boss at x=240, just above the top edge.
					this.introActive = false;
					this.phaseTimer4 = 0;
					GameState.isPlayerTurn = true;
					GameServices.soundPlayer.playMusic("boss");
					GameState.isFirstLaunch = true;
					this.x = 240.0F;
					this.y = -this.sprite.getHeight() / 2.0F;
				}
			}
		}

		if (!this.introActive) {
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
				GameServices.soundPlayer.stopMusic("gameMusic5");
			}

			int j;
			// Phase 0 descends until y reaches half the sprite height plus 40. Phases 1 and 2 then
			// patrol between x=340 and x=140, drifting down while moving right and up while moving
			// left. moveSpeed scales the patrol: 0 freezes it and 2 doubles it.
			if (this.entryPhase == 0) {
				this.y += 0.4F * MainGame.getFrameDelta();
				if (this.y >= this.sprite.getHeight() / 2.0F + 40.0F) {
					this.entryPhase = 1;
				}
			} else if (this.entryPhase == 1) {
				this.x = (float) ((double) this.x + 0.05D * (double) MainGame.getFrameDelta() * (double) this.moveSpeed);
				this.y += 0.02F * MainGame.getFrameDelta() * this.moveSpeed;
				if (this.x >= 340.0F) {
					this.entryPhase = 2;
				}
			} else if (this.entryPhase == 2) {
				this.x = (float) ((double) this.x - 0.05D * (double) MainGame.getFrameDelta() * (double) this.moveSpeed);
				this.y -= 0.02F * MainGame.getFrameDelta() * this.moveSpeed;
				if (this.x <= 140.0F) {
					this.entryPhase = 1;
				}
			}

			// Attack patterns 1..6 run one after another, each driven by its own timer
			if (this.entryPhase > 0) {
				int i;
				// Each active pattern's timer counts updates, and an inactive one is held at 0. A
				// pattern switched on later in the same update runs this frame with its timer
				// still at 0.
				for (i = 0; i < 8; ++i) {
					if (this.attackActive[i]) {
						this.attackTimers[i]++;
					} else {
						this.attackTimers[i] = 0;
					}
				}

				// Pattern 1 fires 36-bullet rings at 10-degree steps from both arm pivots at ticks
				// 1 and 61, and rings offset by 5 degrees at ticks 40 and 70. It hands over to
				// pattern 2 at tick 220.
				if (this.attackActive[1]) {
					if (this.attackTimers[1] <= 70) {
						if (this.attackTimers[1] == 1 || this.attackTimers[1] == 61) {
							for (j = 0; j < 36; ++j) {
								SpriteManager.spawn(SpriteType.TYPE17, this.leftPivotX, this.leftPivotY, (float) (j * 10));
								SpriteManager.spawn(SpriteType.TYPE17, this.rightPivotX, this.rightPivotY, (float) (j * 10));
							}
						}

						if (this.attackTimers[1] == 40 || this.attackTimers[1] == 70) {
							for (j = 0; j < 36; ++j) {
								SpriteManager.spawn(SpriteType.TYPE18, this.leftPivotX, this.leftPivotY,
										(float) (j * 10 + 5));
								SpriteManager.spawn(SpriteType.TYPE18, this.rightPivotX, this.rightPivotY,
										(float) (j * 10 + 5));
							}
						}
					}

					if (this.attackTimers[1] == 220) {
						this.attackActive[2] = true;
						this.attackActive[1] = false;
					}
				}

				// Pattern 2 doubles patrol speed while the guns swing mirrored between +15 and -15
				// degrees twice, then return to 0. Step 100 marks the swing as finished.
				if (this.attackActive[2]) {
					if (this.sweepStep != 100) {
						this.moveSpeed = 2.0F;
					}
					if (this.sweepStep == 0) {
						if (this.leftArmAngle < 15.0F) {
							this.leftArmAngle += MainGame.getFrameDelta() * 0.03F;
							this.rightArmAngle -= MainGame.getFrameDelta() * 0.03F;
						} else {
							this.sweepStep = 1;
						}
					} else if (this.sweepStep == 1) {
						if (this.leftArmAngle > -15.0F) {
							this.leftArmAngle -= MainGame.getFrameDelta() * 0.03F;
							this.rightArmAngle += MainGame.getFrameDelta() * 0.03F;
						} else {
							this.sweepStep = 2;
						}
					}

					// This is a plain if, so reaching step 2 starts the next swing in the same
					// update.
					if (this.sweepStep == 2) {
						if (this.leftArmAngle < 15.0F) {
							this.leftArmAngle += MainGame.getFrameDelta() * 0.03F;
							this.rightArmAngle -= MainGame.getFrameDelta() * 0.03F;
						} else {
							this.sweepStep = 3;
						}
					} else if (this.sweepStep == 3) {
						if (this.leftArmAngle > -15.0F) {
							this.leftArmAngle -= MainGame.getFrameDelta() * 0.03F;
							this.rightArmAngle += MainGame.getFrameDelta() * 0.03F;
						} else {
							this.sweepStep = 4;
						}
					} else if (this.sweepStep == 4) {
						if (this.leftArmAngle < 0.0F) {
							this.leftArmAngle += MainGame.getFrameDelta() * 0.03F;
							this.rightArmAngle -= MainGame.getFrameDelta() * 0.03F;
						} else {
							this.rightArmAngle = 0.0F;
							this.leftArmAngle = 0.0F;
							this.sweepStep = 100;
							this.moveSpeed = 1.0F;
						}
					}

					// After the swing, the pattern waits for a tick that is a multiple of 50
					// before handing over to pattern 3 and clearing sweepStep for next time.
					if (this.sweepStep == 100) {
						if (this.attackTimers[2] % 50 == 0) {
							this.attackActive[2] = false;
							this.attackActive[3] = true;
							this.sweepStep = 0;
						}
					} else if (this.attackTimers[2] % 8 == 0) {
						// Every 8 ticks each gun fires from 70 px along its barrel, at arm angle
						// plus 90 degrees, converted from degrees to radians for cos and sin.
						SpriteManager.spawn(SpriteType.TYPE3,
								this.leftGunX + (float) Math.cos((double) ((this.leftArmAngle + 90.0F) * 0.017453292F)) * 70.0F,
								this.leftGunY + (float) Math.sin((double) ((this.leftArmAngle + 90.0F) * 0.017453292F)) * 70.0F,
								-this.leftArmAngle - 90.0F);
						SpriteManager.spawn(SpriteType.TYPE3,
								this.rightGunX + (float) Math.cos((double) ((this.rightArmAngle + 90.0F) * 0.017453292F)) * 70.0F,
								this.rightGunY + (float) Math.sin((double) ((this.rightArmAngle + 90.0F) * 0.017453292F)) * 70.0F,
								-this.rightArmAngle - 90.0F);
					}
				}

				if (this.attackActive[3]) {
					// Pattern 3 fires one TYPE8 shot below each arm at ticks 50 and 250 and ends
					// at tick 300.
					if (this.attackTimers[3] == 50 || this.attackTimers[3] == 250) {
						SpriteManager.spawn(SpriteType.TYPE8, this.leftPivotX, this.y + 80.0F, 3.0F);
						SpriteManager.spawn(SpriteType.TYPE8, this.rightPivotX, this.y + 80.0F, 3.0F);
					}

					if (this.attackTimers[3] == 300) {
						this.attackActive[3] = false;
						this.attackActive[4] = true;
					}
				}

				float offsetY;
				float offsetX;
				if (this.attackActive[4]) {
					// Pattern 4 halts the patrol. Every 20 ticks (1, 21, 41, ...) it picks a
					// random point within the hitbox, about -width/2 to +width/2 from the centre,
					// and fires 12 bullets 30 degrees apart. It ends at tick 250.
					this.moveSpeed = 0.0F;
					if (this.attackTimers[4] % 20 == 1) {
						offsetX = Math.abs(GameState.rng.nextInt() % this.width) - this.width / 2.0F;
						offsetY = Math.abs(GameState.rng.nextInt() % this.height) - this.height / 2.0F;

						for (i = 0; i < 12; ++i) {
							SpriteManager.spawn(SpriteType.TYPE7, this.x + offsetX, this.y + offsetY, (float) (i * 30));
						}
					}

					if (this.attackTimers[4] == 250) {
						this.attackActive[5] = true;
						this.attackActive[4] = false;
					}
				}

				if (this.attackActive[5]) {
					// Pattern 5 adds extra spin. Both arms fire only while rightSpin mod 360 lies
					// strictly between 240 and 300, on ticks where timer%4 is 1. The left shot is
					// turned 180 degrees from leftSpin.
					this.leftSpin -= 0.07F * MainGame.getFrameDelta();
					this.rightSpin += 0.07F * MainGame.getFrameDelta();
					if (this.rightSpin % 360.0F > 240.0F && this.rightSpin % 360.0F < 300.0F && this.attackTimers[5] % 4 == 1) {
						SpriteManager.spawn(SpriteType.TYPE3, this.leftPivotX, this.leftPivotY, this.leftSpin + 180.0F);
						SpriteManager.spawn(SpriteType.TYPE3, this.rightPivotX, this.rightPivotY, this.rightSpin);
					}

					// Pattern 5 ends at tick 400 and restores the normal patrol speed that pattern
					// 4 stopped.
					if (this.attackTimers[5] >= 400) {
						this.attackActive[5] = false;
						this.attackActive[6] = true;
						this.moveSpeed = 1.0F;
					}
				}

				if (this.attackActive[6]) {
					// Pattern 6 fires an 11-bullet fan from 115 px below the centre, at angles
					// -140 to -40 in 10-degree steps. It fires every 20 ticks outside ticks 80 to
					// 160 and loops back to pattern 1 at tick 200.
					if ((this.attackTimers[6] < 80 || this.attackTimers[6] > 160) && this.attackTimers[6] % 20 == 1) {
						for (j = 0; j < 11; ++j) {
							SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y + 115.0F,
									(float) ((j - 5) * 10 - 90));
						}
					}

					if (this.attackTimers[6] >= 200) {
						this.attackActive[6] = false;
						this.attackActive[1] = true;
					}
				}
			}

			// A shake sets the recoil, which then loses 2 each update. Y goes 5, then 3 in this
			// same update, then 1, then -1, and is clamped to 0 on the next update.
			if (this.shakeRequested) {
				this.shakeRequested = false;
				this.recoilX = 2.0F;
				this.recoilY = 5.0F;
			}

			if (this.recoilX > 0.0F) {
				this.recoilX -= 2.0F;
			} else {
				this.recoilX = 0.0F;
			}

			if (this.recoilY > 0.0F) {
				this.recoilY -= 2.0F;
			} else {
				this.recoilY = 0.0F;
			}

			// hoverY decays toward zero the same way.
			if (this.hoverY > 0.0F) {
				this.hoverY -= 2.0F;
			} else {
				this.hoverY = 0.0F;
			}
		}

		// Runs after this boss's own movement and attacks for the frame.
		super.update();
	}
}
