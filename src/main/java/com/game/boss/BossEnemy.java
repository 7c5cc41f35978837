/*
 * BossEnemy is a boss with two aimed gun arms and two spinning emitters, which enters in a
 * scripted intro and then sways side to side while firing. The constructor scales hp from the
 * stage index and places the boss off screen. Each update either advances the intro, fading out
 * music, playing a warning and then moving the boss into place, or, once the intro ends, moves it
 * and runs the attack pattern chosen by the constructor argument. Attack code sets shared state
 * such as aim angles, spin angles and the firing flag. draw reads that state to place and rotate
 * the barrel sprites, and applyImage copies the barrel layout into a SpreadShot.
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

/**
 * Every counter below is advanced once per update call, not per unit of frame delta, so attack
 * timing is counted in updates while movement is scaled by MainGame.getFrameDelta().
 */
public final class BossEnemy extends BossBase {
	/**
	 * Arm timer: ticks 1 to 100 are the firing window, ticks 101 to 150 are a pause, and past 150
	 * it returns to 0.
	 */
	private int attackTick;
	/**
	 * Set by any arm volley; while true, the end of update animates recoil on the side named by
	 * armSide until it clears the flag.
	 */
	private boolean firing;
	/**
	 * Aim in degrees, fixed once per arm cycle on tick 2 and then reused for spawn points, bullet
	 * heading, barrel rotation and recoil direction.
	 */
	private float leftAngle;
	private float rightAngle;
	/**
	 * Recoil displacement added to the barrel draw positions; it is zero at rest and moves away
	 * from the aim while firing.
	 */
	private float leftRecoilX;
	private float leftRecoilY;
	private float rightRecoilX;
	private float rightRecoilY;
	/**
	 * Barrel positions relative to the body centre: indices 0 and 1 are the gun arms, and 2 and 3
	 * are the spinners at (-61, 13) and (61, 13), which the spin emitters also use as centres.
	 */
	private float[] barrelOffsetX;
	private float[] barrelOffsetY;
	private float[] layerOffsets;
	/**
	 * Ring-bullet timer; it is never reset, so after it reaches 1000 the faster burst period
	 * applies for the rest of the fight.
	 */
	private int shotTick;
	/**
	 * Public, and cleared only when intro phase 3 finishes; while it is true, draw shows the
	 * warning and the base update is not called.
	 */
	public boolean introActive;
	/**
	 * Intro progress runs from -300 to 240 in phase 1 and then to 1080 in phase 3, at 0.3 per unit
	 * of frame delta.
	 */
	private float introProgress;
	private int phaseTick;
	/**
	 * Intro step: 0 fades the music, 1 and 3 advance introProgress, and 2 holds for 50 updates.
	 */
	private int introPhase;
	/**
	 * Attack pattern: 1 and 3 share one branch and 2 has its own; any other value fires nothing.
	 */
	private int pattern;
	private Sprite leftBarrelImage;
	private Sprite rightBarrelImage;
	private int recoilState;
	/**
	 * Movement: 0 descends into view, and 1 and 2 sway right and left; attacks run only in states
	 * 1 and 2.
	 */
	private int moveState;
	private float leftSpinAngle;
	private float rightSpinAngle;
	/**
	 * Selects which spinner emits, 0 for the left and 1 for the right, alternating after each
	 * emit-and-pause cycle of spinTick.
	 */
	private int spinState;
	private int spinTick;
	/**
	 * Active arm, 0 for the left and 1 for the right; it also tells the recoil code which barrel
	 * to animate.
	 */
	private int armSide;

	public BossEnemy(int pat) {
		this.barrelOffsetX = new float[] { -142.0f, 142.0f, -61.0f, 61.0f };
		this.barrelOffsetY = new float[] { -37.0f, -37.0f, 13.0f, 13.0f };
		this.crystalCount=30;
		// Crystal value is 19 before stage 13 and 23 from stage 13 onward.
		if(GameState.stageIndex<13)this.crystalValue=19;else this.crystalValue=23;
		this.layerOffsets = new float[3];
		for (int i = 0; i < 3; ++i) {
			this.layerOffsets[i] = i * 480 * 1.0f;
		}
		GameState.isSpawning = true;
		this.shotTick = 0;
		this.introActive = true;
		this.introProgress = -300.0f;
		this.phaseTick = 0;
		this.introPhase = 0;
		this.pattern = pat;
		final int level = (GameState.stageIndex - 1) * 1000;
		// Hp grows with the stage both through level and through the multiplier; stage 1 gives
		// npcHp * 3000 * 1.05 = 3150 * npcHp, and stage 3 gives npcHp * 5000 * 1.15 = 5750 *
		// npcHp.
		this.hp = GameState.npcHp * (level + 3000) * ((GameState.stageIndex - 1) * 0.05f + 1.05f);
		this.maxHp = this.hp;
		this.sprite = GameServices.getResource("boss8");
		this.leftBarrelImage = GameServices.getResource("boss1Barrel1");
		this.rightBarrelImage = GameServices.getResource("boss1Barrel2");
		this.recoilState = 0;
		this.moveState = 0;
		// Spawns half a sprite width left of x 0 and below y 854; the intro drift then moves it up
		// and to the right.
		this.x = -this.sprite.getWidth() / 2.0f;
		this.y = 854.0f + this.sprite.getHeight() / 2.0f;
		// The size fields are set to 40% of the sprite height and 80% of its width, not the full
		// image size.
		this.height = this.sprite.getHeight() * 0.4f;
		this.width = this.sprite.getWidth() * 0.8f;
		this.leftSpinAngle = 0.0f;
		this.rightSpinAngle = 0.0f;
		this.spinState = 0;
		this.spinTick = 0;
		this.armSide = 0;
		// Stays false until intro phase 3 completes, when update sets it back to true.
		GameState.isPlayerTurn = false;
	}

	@Override
	protected final void applyImage(SpreadShot img) {
		super.applyImage(img);
		img.subImages[0] = this.leftBarrelImage;
		img.subImages[1] = this.leftBarrelImage;
		img.subImages[2] = this.rightBarrelImage;
		img.subImages[3] = this.rightBarrelImage;
		for (int i = 0; i < this.barrelOffsetX.length; ++i) {
			img.subOffsetX[i] = this.barrelOffsetX[i];
			img.subOffsetY[i] = this.barrelOffsetY[i];
		}
	}

	@Override
	public final void draw(Painter painter) {
		// The body is drawn first so that the barrels overlap it; every sprite uses flashColor, so
		// they all flash together.
		painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.flashColor);
		// The gun arms pivot at their centre and are rotated by 90 minus the aim angle, with
		// recoil added to their base offset; the -1 scale flips them vertically.
		painter.drawSprite(this.leftBarrelImage, this.x + this.barrelOffsetX[0] + this.leftRecoilX,
				this.y + this.barrelOffsetY[0] + this.leftRecoilY, 0.5f, 0.5f, 1.0f, -1.0f,
				-this.leftAngle + 90.0f, this.flashColor);
		painter.drawSprite(this.leftBarrelImage, this.x + this.barrelOffsetX[1] + this.rightRecoilX,
				this.y + this.barrelOffsetY[1] + this.rightRecoilY, 0.5f, 0.5f, 1.0f, -1.0f,
				-this.rightAngle + 90.0f, this.flashColor);
		// The spinners pivot at 0.3 of their height and turn by the negated spin angle, so they
		// rotate as fast as the emitters sweep.
		painter.drawSprite(this.rightBarrelImage, this.x + this.barrelOffsetX[2], this.y + this.barrelOffsetY[2], 0.5f, 0.3f,
				1.0f, -1.0f, -this.leftSpinAngle, this.flashColor);
		painter.drawSprite(this.rightBarrelImage, this.x + this.barrelOffsetX[3], this.y + this.barrelOffsetY[3], 0.5f, 0.3f,
				1.0f, -1.0f, -this.rightSpinAngle, this.flashColor);
		if (this.introActive) {
			this.drawWarning(painter);
		}
		// The hp bar is drawn last so that it sits above the boss and any warning.
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		if (this.introActive) {
			// Drifts up and right only while the boss is below -height/2; once it stops, it waits
			// there for the phases to finish.
			if (this.y > -this.sprite.getHeight() / 2.0f) {
				this.y -= 0.5f * MainGame.getFrameDelta() * 1.0675f;
				this.x += 0.3f * MainGame.getFrameDelta() * 1.0f;
			}
			if (this.introPhase == 0) {
				// fade the current music out before the warning starts
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
					// When bulletCount is even, the volume is raised one step back up after
					// reaching zero.
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}
					this.introPhase = 1;
					GameServices.soundPlayer.play("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}
			if (this.introPhase == 1) {
				++this.phaseTick;
				this.introProgress += 0.3f * MainGame.getFrameDelta();
				// From -300 to 240 is 540 units, which takes 1800 units of frame delta at 0.3
				// each; the value is then clamped to exactly 240.
				if (this.introProgress >= 240.0f) {
					this.phaseTick = 0;
					this.introProgress = 240.0f;
					this.introPhase = 2;
				}
			} else if (this.introPhase == 2) {
				++this.phaseTick;
				// Unlike the other phases, this hold counts updates, so it lasts 50 calls whatever
				// the frame delta.
				if (this.phaseTick >= 50) {
					this.phaseTick = 0;
					this.introPhase = 3;
				}
			} else if (this.introPhase == 3) {
				++this.phaseTick;
				this.introProgress += 0.3f * MainGame.getFrameDelta();
				// From 240 to 1080 is 840 units, or 2800 units of frame delta. The boss is then
				// placed at x 240, just above the top at -height/2, ready for the descent in
				// moveState 0.
				if (this.introProgress >= 1080.0f) {
					this.introActive = false;
					this.phaseTick = 0;
					GameState.isPlayerTurn = true;
					GameServices.soundPlayer.play("boss");
					GameState.isFirstLaunch = true;
					this.x = 240.0f;
					this.y = -this.sprite.getHeight() / 2.0f;
				}
			}
		}
		if (!this.introActive) {
			// Stops gameMusic5 again on each later update if it has resumed.
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying())
				GameServices.soundPlayer.stopMusic("gameMusic5");
			if (this.moveState == 0) {
				this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
				// Switches to swaying once the body's centre is half a sprite height down, so the
				// whole sprite is in view.
				if (this.y >= this.sprite.getHeight() / 2.0f) {
					this.moveState = 1;
				}
			} else if (this.moveState == 1) {
				// Sways between x 140 and 340; y drifts down while moving right and back up while
				// moving left at the same rate, so it returns over each full sweep.
				this.x += 0.05 * MainGame.getFrameDelta() * 1.0;
				this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
				if (this.x >= 340.0f) {
					this.moveState = 2;
				}
			} else if (this.moveState == 2) {
				this.x -= 0.05 * MainGame.getFrameDelta() * 1.0;
				this.y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
				if (this.x <= 140.0f) {
					this.moveState = 1;
				}
			}
			if (this.moveState == 1 || this.moveState == 2) {
				if (this.pattern == 1 || this.pattern == 3) {
					// The left arm takes its aim on tick 2. Volleys fire where tick % 4 == 3 and
					// tick % 50 < 25, which is ticks 3, 7, ..., 23 and 51, 55, ..., 71, so there
					// are 12 volleys. Ticks 101 to 150 pause, and tick 151 hands over to the right
					// arm.
					if (this.armSide == 0) {
						++this.attackTick;
						if (this.attackTick <= 100) {
							if (this.attackTick == 2) {
								this.leftAngle = this.angleTo(this.x - 120.0f, this.y + 20.0f);
							}
							if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

								// Each volley is a pair of bullets either side of the arm point (x
								// - 120, y + 20). The two share the same y offset of -30·sin and
								// differ only in the x offset of ±40·cos of the angle plus 90.
								// Both head along leftAngle.
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x - 120.0f - (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f - (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
										this.leftAngle);
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x - 120.0f + (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f - (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
										this.leftAngle);
								this.firing = true;
							}
						} else if (this.attackTick > 150) {
							this.attackTick = 0;
							this.armSide = 1;
						}
					} else if (this.armSide == 1) {
						++this.attackTick;
						if (this.attackTick <= 100) {
							if (this.attackTick == 2) {
								this.rightAngle = this.angleTo(this.x + 120.0f, this.y + 20.0f);
							}
							if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

								SpriteManager.spawn(SpriteType.TYPE20,
										this.x + 120.0f - (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f - (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
										this.rightAngle);
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x + 120.0f + (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f - (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
										this.rightAngle);
								this.firing = true;
							}
						} else if (this.attackTick > 150) {
							this.attackTick = 0;
							this.armSide = 0;
						}
					}
					// ring of 12 bullets, in bursts that come more often after 1000 ticks
					++this.shotTick;
					// Before 1000 ticks, rings fire in the first 50 of every 250 ticks where
					// shotTick % 15 == 1; the first burst is ticks 1, 16, 31 and 46, so four
					// rings.
					if (this.shotTick < 1000) {

						if (this.shotTick % 250 < 50) {
							if(this.shotTick %15 == 1){
								// Headings of 0, 30, ..., 330 degrees make twelve evenly spaced
								// bullets, which is a full circle.
								for(int i=0;i<12;i++){
									SpriteManager.spawn(SpriteType.TYPE18, this.x, this.y, 30*i);
								}
							}

						}
					} else if (this.shotTick >= 1000) {

						// From 1000 on, the period is 150, a multiple of 15, so each burst has the
						// same timing; for example, ticks 1051, 1066, 1081 and 1096 each fire a
						// ring.
						if (this.shotTick % 150 < 50) {

							if(this.shotTick %15 == 1) {
								for(int i=0;i<12;i++){
									SpriteManager.spawn(SpriteType.TYPE18, this.x, this.y, 30*i);
								}
							}

						}
					}

					// Spin ticks 1 to 200 emit one bullet per update from a point 52 out on a
					// circle around the left spinner centre (x - 61, y + 13), advancing the angle
					// by 0.5 per unit of frame delta. The left spinner hands over after tick 300
					// and the right one at tick 300.
					if (this.spinState == 0) {
						++this.spinTick;
						if (this.spinTick <= 200) {
							this.leftSpinAngle += 0.5f * MainGame.getFrameDelta();
							SpriteManager.spawn(SpriteType.TYPE3,
									this.x - 61.0f + (float) Math.cos((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.y + 13.0f - (float) Math.sin((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.leftSpinAngle + 90);
						} else if (this.spinTick > 300) {
							this.spinState = 1;
							this.spinTick = 0;
						}
					} else if (this.spinState == 1) {
						++this.spinTick;
						if (this.spinTick <= 200) {
							this.rightSpinAngle += 0.5f * MainGame.getFrameDelta();
							SpriteManager.spawn(SpriteType.TYPE3,
									this.x + 61.0f + (float) Math.cos((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.y + 13.0f - (float) Math.sin((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.rightSpinAngle + 90);
						} else if (this.spinTick >= 300) {
							this.spinState = 0;
							this.spinTick = 0;
						}
					}
				} else if (this.pattern == 2) {
					++this.shotTick;
					if (this.shotTick < 1000) {
						if (this.shotTick % 250 < 50) {
							if(this.shotTick %15 == 1){
								for(int i=0;i<12;i++){
									SpriteManager.spawn(SpriteType.TYPE18, this.x, this.y, 30*i);
								}
							}

						}
					} else if (this.shotTick >= 1000) {

						if (this.shotTick % 150 < 50) {

							if(this.shotTick %15 == 1) {
								for(int i=0;i<12;i++){
									SpriteManager.spawn(SpriteType.TYPE18, this.x, this.y, 30*i);
								}
							}

						}
					}
					++this.attackTick;
					// In this branch, the arm cycle resets attackTick to 0 once it passes 150.
					if (this.attackTick <= 1500) {
						if (this.armSide == 0) {
							if (this.attackTick <= 100) {
								if (this.attackTick == 2) {
									this.leftAngle = this.angleTo(this.x - 120.0f, this.y + 20.0f);
								}
								if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

									SpriteManager.spawn(SpriteType.TYPE20,
											this.x - 120.0f
													- (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
											this.leftAngle);
									SpriteManager.spawn(SpriteType.TYPE20,
											this.x - 120.0f
													+ (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
											this.leftAngle);
									this.firing = true;
								}
							} else if (this.attackTick > 150) {
								this.attackTick = 0;
								this.armSide = 1;
							}
						} else if (this.armSide == 1) {
							if (this.attackTick <= 100) {
								if (this.attackTick == 2) {
									this.rightAngle = this.angleTo(this.x + 120.0f, this.y + 20.0f);
								}
								if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

									SpriteManager.spawn(SpriteType.TYPE20,
											this.x + 120.0f
													- (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
											this.rightAngle);
									SpriteManager.spawn(SpriteType.TYPE20,
											this.x + 120.0f
													+ (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
											this.rightAngle);
									this.firing = true;
								}
							} else if (this.attackTick > 150) {
								this.attackTick = 0;
								this.armSide = 0;
							}
						}
						// The spin cycle here matches patterns 1 and 3, with the same 200-update
						// emit window and the same hand-over ticks.
						if (this.spinState == 0) {
							++this.spinTick;
							if (this.spinTick <= 200) {
								this.leftSpinAngle += 0.5f * MainGame.getFrameDelta();
								SpriteManager.spawn(SpriteType.TYPE13, this.x - 61.0f
										+ (float) Math.cos((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.y + 13.0f
												- (float) Math.sin((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.leftSpinAngle + 90);
							} else if (this.spinTick > 300) {
								this.spinState = 1;
								this.spinTick = 0;
							}
						} else if (this.spinState == 1) {
							++this.spinTick;
							if (this.spinTick <= 200) {
								this.rightSpinAngle += 0.5f * MainGame.getFrameDelta();
								SpriteManager.spawn(SpriteType.TYPE13, this.x + 61.0f
										+ (float) Math.cos((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.y + 13.0f
												- (float) Math.sin((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.rightSpinAngle + 90);
							} else if (this.spinTick >= 300) {
								this.spinState = 0;
								this.spinTick = 0;
							}
						}
					} else if (this.attackTick > 1500 && this.attackTick <= 2500) {
						if (this.armSide == 0) {
							if (this.attackTick <= 100) {
								if (this.attackTick == 2) {
									this.leftAngle = this.angleTo(this.x - 120.0f, this.y + 20.0f);
								}
								if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

									SpriteManager.spawn(SpriteType.TYPE20,
											this.x - 120.0f
													- (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
											this.leftAngle);
									SpriteManager.spawn(SpriteType.TYPE20,
											this.x - 120.0f
													+ (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
											this.leftAngle);
									this.firing = true;
								}
							} else if (this.attackTick > 150) {
								this.attackTick = 0;
								this.armSide = 1;
							}
						} else if (this.armSide == 1) {
							if (this.attackTick <= 100) {
								if (this.attackTick == 2) {
									this.rightAngle = this.angleTo(this.x + 120.0f, this.y + 20.0f);
								}
								if (this.attackTick %4==3 && this.attackTick % 50 < 25) {

									SpriteManager.spawn(SpriteType.TYPE20,
											this.x + 120.0f
													- (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
											this.rightAngle);
									SpriteManager.spawn(SpriteType.TYPE20,
											this.x + 120.0f
													+ (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
											this.y + 20.0f
													- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
											this.rightAngle);
									this.firing = true;
								}
							} else if (this.attackTick > 150) {
								this.attackTick = 0;
								this.armSide = 0;
							}
						}
						// The left spinner hands over on tick 201 here. The right spinner's check
						// is a separate if, not an else, so the right spinner begins in that same
						// update.
						if (this.spinState == 0) {
							++this.spinTick;
							if (this.spinTick <= 200) {
								this.leftSpinAngle += 0.5f * MainGame.getFrameDelta();
								SpriteManager.spawn(SpriteType.TYPE13, this.x - 61.0f
										+ (float) Math.cos((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.y + 13.0f
												- (float) Math.sin((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.leftSpinAngle + 90);
							} else if (this.spinTick > 200) {
								this.spinState = 1;
								this.spinTick = 0;
							}
						}
						if (this.spinState == 1) {
							++this.spinTick;
							if (this.spinTick <= 200) {
								this.rightSpinAngle += 0.5f * MainGame.getFrameDelta();
								SpriteManager.spawn(SpriteType.TYPE13, this.x + 61.0f
										+ (float) Math.cos((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.y + 13.0f
												- (float) Math.sin((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
										this.rightSpinAngle + 90);
							} else if (this.spinTick >= 300) {
								this.spinState = 0;
								this.spinTick = 0;
							}
						}
					} else if (this.attackTick > 2500) {
						// Aims both arms on tick 2 and fires all four bullets together where
						// attackTick % 4 == 1, instead of alternating sides.
						if (this.attackTick <= 100) {
							if (this.attackTick == 2) {
								this.leftAngle = this.angleTo(this.x - 120.0f, this.y + 20.0f);
								this.rightAngle = this.angleTo(this.x + 120.0f, this.y + 20.0f);
							}
							if (this.attackTick %4==1&& this.attackTick % 50 < 25) {

								SpriteManager.spawn(SpriteType.TYPE20,
										this.x - 120.0f
												- (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f
												- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
										this.leftAngle);
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x - 120.0f
												+ (float) Math.cos((this.leftAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f
												- (float) Math.sin((this.leftAngle + 90) * 0.0174532925f) * 30.0f,
										this.leftAngle);
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x + 120.0f
												- (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f
												- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
										this.rightAngle);
								SpriteManager.spawn(SpriteType.TYPE20,
										this.x + 120.0f
												+ (float) Math.cos((this.rightAngle + 90) * 0.0174532925f) * 40.0f,
										this.y + 20.0f
												- (float) Math.sin((this.rightAngle + 90) * 0.0174532925f) * 30.0f,
										this.rightAngle);
								this.firing = true;
							}
						} else if (this.attackTick > 150) {
							this.attackTick = 0;
						}

						// Both spinners advance and emit in the same update for 200 ticks; after
						// that, spinState is set to 1 and spinTick restarts.
						++this.spinTick;
						if (this.spinTick <= 200) {
							this.leftSpinAngle += 0.5f * MainGame.getFrameDelta();
							SpriteManager.spawn(SpriteType.TYPE13, this.x - 61.0f
									+ (float) Math.cos((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.y + 13.0f - (float) Math.sin((this.leftSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.leftSpinAngle + 90);
							this.rightSpinAngle += 0.5f * MainGame.getFrameDelta();
							SpriteManager.spawn(SpriteType.TYPE13, this.x + 61.0f
									+ (float) Math.cos((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.y + 13.0f - (float) Math.sin((this.rightSpinAngle + 90) * 0.0174532925f) * 52.0f,
									this.rightSpinAngle + 90);
						} else if (this.spinTick > 200) {
							this.spinState = 1;
							this.spinTick = 0;
						}
					}
				}
			}
			// barrel recoil: kick back along the aim angle, then slide back to rest
			if (this.firing) {
				// dx and dy reduce to 142 - leftRecoilX and 37 - leftRecoilY, the barrel's
				// distance from the body centre. At rest this is about 146.7, so the test of 20 or
				// more passes on the first kick update and the return phase follows.
				if (this.armSide == 0) {
					if (this.recoilState == 0) {
						// Subtracting -10·sin adds it, so the barrel moves against cos on x and
						// with sin on y, by 10 per update whatever the frame delta.
						this.leftRecoilX -= 10.0 * Math.cos(this.leftAngle * 0.0174532925f);
						this.leftRecoilY -= -10.0 * Math.sin(this.leftAngle * 0.0174532925f);
						final float rx = this.x - 142.0f + this.leftRecoilX;
						final float ry = this.y - 37.0f + this.leftRecoilY;
						final float dx = this.x - rx;
						final float dy = this.y - ry;
						if ((float) Math.sqrt(dx * dx + dy * dy) >= 20.0f) {
							this.recoilState = 1;
						}
					} else if (this.recoilState == 1) {
						// The return steps are 5, half the kick. The barrel stops as soon as
						// either offset reaches zero or above; both are then snapped to 0 and
						// firing is cleared, allowing another recoil.
						this.leftRecoilX += 5.0 * Math.cos(this.leftAngle * 0.0174532925f);
						this.leftRecoilY += -5.0 * Math.sin(this.leftAngle * 0.0174532925f);
						if (this.leftRecoilX >= 0.0f || this.leftRecoilY >= 0.0f) {
							this.leftRecoilX = 0.0f;
							this.leftRecoilY = 0.0f;
							this.firing = false;
							this.recoilState = 0;
						}
					}
				} else if (this.armSide == 1) {
					if (this.recoilState == 0) {
						this.rightRecoilX -= 10.0 * Math.cos(this.rightAngle * 0.0174532925f);
						this.rightRecoilY -= -10.0 * Math.sin(this.rightAngle * 0.0174532925f);
						// The right-side base works out to a distance of about 125.6 from the
						// centre (120 by 37), so this test also passes on the first kick update.
						final float rx = this.x + 120.0f + this.rightRecoilX;
						final float ry = this.y - 37.0f + this.rightRecoilY;
						final float dx = this.x - rx;
						final float dy = this.y - ry;
						if ((float) Math.sqrt(dx * dx + dy * dy) >= 20.0f) {
							this.recoilState = 1;
						}
					} else if (this.recoilState == 1) {
						this.rightRecoilX += 5.0 * Math.cos(this.rightAngle * 0.0174532925f);
						this.rightRecoilY += -5.0 * Math.sin(this.rightAngle * 0.0174532925f);
						if (this.rightRecoilX >= 0.0f || this.rightRecoilY >= 0.0f) {
							this.rightRecoilX = 0.0f;
							this.rightRecoilY = 0.0f;
							this.firing = false;
							this.recoilState = 0;
						}
					}
				}
			}
			// The base update runs only after the intro, so during the intro the intro script here
			// controls the boss on its own.
			super.update();
		}
	}
}
