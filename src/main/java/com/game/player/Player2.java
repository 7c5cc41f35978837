/*
 * Drives a player ship whose firing runs off a per-call counter. Each updateShoot call increments
 * shotCount, and the counter's remainders choose which fan of main bullets and which missile pair
 * to spawn; both support wings then fire. A looping shoot sound starts when firing resumes and
 * pauses when the bomb state suspends firing or the game pauses, and soundPlaying records which
 * state it is in. draw layers the hull, the wings, every live bullet, the bomb overlay, the body
 * and an invincibility glow. activateBomb and stopBomb start and stop the overlay animation around
 * the base class's bomb handling.
 */
package com.game.player;

import android.media.MediaPlayer;

import com.a.a.c.effect.FrameKind;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.Sprite;
import com.a.a.c.effect.EffectManager;
import com.a.a.screen.GameScreen;

public final class Player2 extends Ship {
	private FrameAnimation wingSprite;
	private MediaPlayer shootSound;
	/**
	 * Mirrors whether shootSound is running, so updateShoot and onPause call start or pause only
	 * when the state changes.
	 */
	private boolean soundPlaying = false;

	public Player2() {
		this.facing = 2;

		this.initSprites();
		this.leftWing = new Support2Weapon(this, -1);
		this.rightWing = new Support2Weapon(this, 1);
		this.wingSprite = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYER2_WING), 100, 16777215);
		shootSound = GameServices.soundPlayer.getMusic("sound_shoot");
		// Looping keeps the sound running across frames, so updateShoot only has to start it once
		// and pause it when firing stops.
		shootSound.setLooping(true);
		
	}

	@Override
	public void draw(Painter painter) {
		mainSprite.draw(painter, x, y, 0.5f, 1, 1, 0, -1);
		this.leftWing.draw(painter);
		this.rightWing.draw(painter);
		BulletManager.drawAll(painter);

		// The overlay is drawn only while bombing; its animation is started in activateBomb and
		// stopped in stopBomb.
		if (this.bombing) {
			wingSprite.draw(painter, x, y, 0.5f, 1, 1, 0, -1);
		}
		this.drawBody(painter);

		// The glow needs both an active invincibility timer and effects enabled. Blend mode goes
		// to 2 for the glow and back to 1 so later draws use mode 1 again.
		if (this.invincibleTimer > 0 && GameScreen.getInstance().isEffectsEnabled()) {
			GlDrawer.getInstance().setBlendMode(2);
			painter.drawSprite(protectBombTexture, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
			GlDrawer.getInstance().setBlendMode(1);
		}
	}

	@Override
	protected Sprite[] getFrames() {
		return EffectManager.getFrames(FrameKind.PLAYER2);
	}

	@Override
	public void updateShoot() {
		// In bomb state 1 or 3 nothing fires and shotCount does not advance, so the patterns resume
		// where they stopped.
		if (bombState == 1 || bombState == 3) {
			// The sound is paused rather than stopped, so the start call below resumes it when
			// firing returns.
			if (soundPlaying) {
				shootSound.pause();
				soundPlaying = false;
			}
			return;
			
		}
		// Every pattern below keys off this counter's remainder, so timing is counted in calls,
		// not in elapsed time.
		shotCount++;
		if (!soundPlaying) {
			shootSound.start();
			soundPlaying = true;
		}
		// While bombing, a 10-call cycle alternates two fans. Remainder 1 gives nine bullets at 0
		// and ±8 to ±32; remainder 5 gives eight at ±4, ±12, ±20 and ±28, filling the gaps between
		// the first fan's angles.
		if (bombing) {
			if (shotCount % 10 == 1) {
				for (int i = 0; i < 5; i++) {
					BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
				}
				for (int i = 1; i < 5; i++) {
					BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -i * 8, this);
				}
			} else if (shotCount % 10 == 5) {
				for (int i = 0; i < 4; i++) {
					BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
				}
				for (int i = 0; i < 4; i++) {
					BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
				}
			}

			// Missiles leave from points offset 0.6 × tiltX to either side. At remainder 0 they
			// fly at 195 and 165, and ten calls later at 205 and 155, which is ±15 and then ±25
			// around 180.
			if (shotCount % 100 == 0) {
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x + tiltX * 0.6f, y, 195, this);
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x - tiltX * 0.6f, y, 165, this);
			} else if (shotCount % 100 == 10) {
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x + tiltX * 0.6f, y, 205, this);
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x - tiltX * 0.6f, y, 155, this);
			}

		} else {

			// Levels 1 to 3 rest on a 120-call cycle: remainders 41 to 79 fire nothing, so 39 of
			// every 120 calls are silent. Outside that rest, an 18-call cycle alternates an odd
			// fan at remainder 1 with an even fan at remainder 9.
			if (weaponLevel == 1) {
				if (shotCount % 120 > 40 && shotCount % 120 < 80) {
				} else {
					// At level 1, remainder 1 gives five bullets at -10, -5, 0, 5 and 10, and
					// remainder 9 gives four at ±4 and ±9.
					if (shotCount % 18 == 1) {
						for (int i = -2; i < 3; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 5, this);
						}
					} else if (shotCount % 18 == 9) {
						for (int i = 0; i < 2; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 5 + 4, this);
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 5, this);
						}
					}
				}
			} else if (weaponLevel == 2) {
				if (shotCount % 120 > 40 && shotCount % 120 < 80) {
				} else {
					if (shotCount % 18 == 1) {
						for (int i = -2; i < 3; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 5, this);
						}
					} else if (shotCount % 18 == 9) {
						// Level 2 differs from level 1 only here, with three pairs at ±4, ±9 and
						// ±14.
						for (int i = 0; i < 3; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 5 + 4, this);
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 5, this);
						}
					}
				}
			} else if (weaponLevel == 3) {

				if (shotCount % 120 > 40 && shotCount % 120 < 80) {
				} else {
					// Level 3 widens the spacing to 8: seven bullets from -24 to 24, then six at
					// ±4, ±12 and ±20.
					if (shotCount % 18 == 1) {
						for (int i = -3; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
						}
					} else if (shotCount % 18 == 9) {
						for (int i = 0; i < 3; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
						}
					}
				}
			} else if (weaponLevel == 4) {
				// From level 4 up, a 70-call cycle fires during remainders 0 to 44 and rests for
				// the last 25 calls.
				if (shotCount % 70 < 45) {
					// Level 4 fires every 15 calls: seven bullets from -24 to 24 at remainder 1,
					// and eight at ±4 to ±28 at remainder 8.
					if (shotCount % 15 == 1) {
						for (int i = -3; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
						}
					} else if (shotCount % 15 == 8) {
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
						}

					}
				}
			} else if (weaponLevel == 5) {
				if (shotCount % 70 < 45) {
					// Level 5 shortens the period to 13 calls and keeps the same two fans, now at
					// remainders 1 and 7.
					if (shotCount % 13 == 1) {
						for (int i = -3; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
						}
					} else if (shotCount % 13 == 7) {
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
						}

					}
				}
			} else if (weaponLevel == 6) {
				if (shotCount % 70 < 45) {
					if (shotCount % 13 == 1) {
						// Level 6 keeps the 13-call period but grows the first fan to nine
						// bullets, at 0 and ±8 to ±32.
						for (int i = 0; i < 5; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
						}
						for (int i = 1; i < 5; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -i * 8, this);
						}
					} else if (shotCount % 13 == 7) {
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
						}
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
						}
					}
				}
			} else if (weaponLevel >= 7) {
				// Levels 7 and above reuse the bomb fans on a 10-call cycle, limited to the 45
				// firing calls of each 70.
				if (shotCount % 70 < 45) {
					if (shotCount % 10 == 1) {
						for (int i = 0; i < 5; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8, this);
						}
						for (int i = 1; i < 5; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -i * 8, this);
						}
					} else if (shotCount % 10 == 5) {
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, i * 8 + 4, this);
						}
						for (int i = 0; i < 4; i++) {
							BulletManager.spawn(BulletType.PLAYER2_MAIN_BULLET, x, y, -4 - i * 8, this);
						}
					}
				}
			}
			// Outside a bomb, every level fires a ±25 missile pair at remainder 10 of each 180
			// calls. Level 7 and up adds a ±15 pair at remainder 0.
			if (shotCount % 180 == 10) {
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x + tiltX * 0.6f, y, 205, this);
				BulletManager.spawn(BulletType.PLAYER2_MISSILE, x - tiltX * 0.6f, y, 155, this);
			}
			if (weaponLevel >= 7) {
				if (shotCount % 180 == 0) {
					BulletManager.spawn(BulletType.PLAYER2_MISSILE, x + tiltX * 0.6f, y, 195, this);
					BulletManager.spawn(BulletType.PLAYER2_MISSILE, x - tiltX * 0.6f, y, 165, this);
				}
			}
		}
		// The wings fire on every call that gets past the bomb-state check, whether bombing or
		// not.
		this.leftWing.fire();
		this.rightWing.fire();
	}

	@Override
	public void onPause() {
		// Uses the same pause as updateShoot, so the sound is silent while the game is paused and
		// the next firing call starts it again.
		if (soundPlaying) {
			shootSound.pause();
			soundPlaying = false;
		}
	}

	@Override
	public void activateBomb() {
		super.activateBomb();
		wingSprite.play();
	}

	@Override
	public void stopBomb() {
		super.stopBomb();
		wingSprite.stop();
	}
}
