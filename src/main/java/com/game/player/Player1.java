/*
 * The starting player ship. Its constructor builds the animations, two RandomSpreadWeapon wings,
 * its textures and a looping shot sound. Each updateShoot call swings tiltX and tiltY back and
 * forth, which spreads the bullets' x offsets. It pauses or restarts the sound around
 * bomb-animation states 1 and 3, then spawns bullets on a shotCount schedule chosen by bombing and
 * weaponLevel, and finally fires both wings. onPause stops the sound, and Ship.die calls it.
 */
package com.game.player;

import android.media.MediaPlayer;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.bullet.BulletType;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

/**
 * 玩家初始机
 * 
 */
public final class Player1 extends Ship {

	/**
	 * 音效播放器
	 */
	private MediaPlayer shootSound;
	/**
	 * 摇摆控制
	 */
	private int swayCounter;
	private int swayPhase;
	/**
	 * 是否播放中
	 */
	private boolean soundStarted = false;

	/**
	 * 构造函数
	 */
	public Player1() {
		// Set before initSprites, which calls the overridden getFrames to build mainSprite and
		// reloads weaponLevel from GameState.
		this.facing = 1;
		this.initSprites();
		this.leftWing = new RandomSpreadWeapon(this, -1);
		this.rightWing = new RandomSpreadWeapon(this, 1);
		wingTexture = GameServices.getResource("player1_wing");
		fireTexture = GameServices.getResource("player_fire");
		shieldOffsetY = -60f;
		shootSound = GameServices.soundPlayer.getMusic("sound_shoot");
		// Looping, so one start() keeps it playing until pause().
		shootSound.setLooping(true);
	}

	/**
	 * 设置帧动画
	 */
	@Override
	protected final Sprite[] getFrames() {
		return EffectManager.getFrames(FrameKind.PLAYER1);
	}

	/**
	 * 更新子弹
	 */
	public final void updateShoot() {
		// Tilt rises by 0.14 and 0.1 per delta unit until it clamps at 25 and 10, holds for 10
		// calls, then mirrors down to -25 and -10. With a delta of 16, tiltX reaches 25 from 0 in
		// 12 calls and tiltY reaches 10 in 7.
		if (this.swayPhase == 0) {
			this.tiltX += 0.14f * MainGame.getFrameDelta();
			this.tiltY += 0.1f * MainGame.getFrameDelta();
			if (this.tiltY >= 10.0f) {
				this.tiltY = 10.0f;
			}
			if (this.tiltX >= 25.0f) {
				this.tiltX = 25.0f;
			}
			// The equality tests work because clamping assigns the literals. The counter advances
			// only while both axes sit at the extreme.
			if (this.tiltX == 25.0f && this.tiltY == 10.0f) {
				this.swayCounter++;
				if (this.swayCounter >= 10) {
					this.swayCounter = 0;
					this.swayPhase = 1;
				}
			}
		} else if (this.swayPhase == 1) {
			this.tiltX -= 0.14f * MainGame.getFrameDelta();
			this.tiltY -= 0.1f * MainGame.getFrameDelta();
			if (this.tiltY <= -10.0f) {
				this.tiltY = -10.0f;
			}
			if (this.tiltX <= -25.0f) {
				this.tiltX = -25.0f;
			}
			if (this.tiltX == -25.0f && this.tiltY == -10.0f) {
				this.swayCounter++;
				if (this.swayCounter >= 10) {
					this.swayCounter = 0;
					this.swayPhase = 0;
				}
			}
		}
		// During the forward and reverse bomb animations nothing fires and the sound pauses,
		// though the tilt above keeps moving.
		if (bombState == 1 || bombState == 3) {
			if (soundStarted) {
				shootSound.pause();
				soundStarted = false;
			}
			return;
		}
		// soundStarted keeps start() from being called again on every call.
		if (!soundStarted) {
			shootSound.start();
			soundStarted = true;
		}
		// Counts only calls that reach firing, and every modulo schedule below keys off it.
		shotCount++;
		// While bombing, four main bullets fire on every call. Every 20 calls a missile pair
		// fires, alternating angles 70/110 and 80/100, set 50 units further out.
		if (this.bombing) {
			BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
					+ this.tiltX * 0.8f, this.y, 0, this);
			BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
					- this.tiltX * 0.8f, this.y, 0, this);
			BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
					+ this.tiltY * 0.5f, this.y, 0, this);
			BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
					- this.tiltY * 0.5f, this.y, 0, this);
			if (shotCount % 40 == 0) {
				BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
						+ this.tiltX * 0.6f + 50.0f, this.y + 15.0f, 70,
						this);
				BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
						- this.tiltX * 0.6f - 50.0f, this.y + 15.0f, 110,
						this);
			} else if (shotCount % 40 == 20) {
				BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
						+ this.tiltX * 0.6f + 50.0f, this.y + 15.0f, 80,
						this);
				BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
						- this.tiltX * 0.6f - 50.0f, this.y + 15.0f, 100,
						this);
			}
		} else {
			// At levels 1 to 3 a pair fires every 3rd call and a centre bullet every 6th. So
			// shotCount 6 yields three bullets.
			if (weaponLevel == 1 || weaponLevel == 2 || weaponLevel == 3) {
				if (shotCount % 3 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							+ this.tiltX * 0.7f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							- this.tiltX * 0.7f, this.y, 0, this);
				}
				if (shotCount % 6 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x,
							this.y, 0, this);
				}
			} else if (weaponLevel == 4) {
				if (shotCount % 3 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							+ this.tiltX * 0.8f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							- this.tiltX * 0.8f, this.y, 0, this);
				}
				if (shotCount % 6 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							+ this.tiltY * 0.5f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							- this.tiltY * 0.5f, this.y, 0, this);
				}
			} else {
				// Any other level, including values above 4 or at most 0, fires the wider tiltY
				// pair plus a centre bullet every 6th call.
				if (shotCount % 3 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							+ this.tiltX * 0.8f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							- this.tiltX * 0.8f, this.y, 0, this);
				}
				if (shotCount % 6 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							+ this.tiltY * 0.9f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x
							- this.tiltY * 0.9f, this.y, 0, this);
					BulletManager.spawn(BulletType.PLAYER1_MAIN_BULLET, this.x,
							this.y, 0, this);
				}
			}

			// Below level 4 one missile pair fires every 100 calls. Otherwise two pairs fire in
			// each 70-call cycle, at offsets 0 and 10, with different angles.
			if (weaponLevel < 4) {
				if (shotCount % 100 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							+ this.tiltX * 0.6f, this.y + 15.0f, 70, this);
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							- this.tiltX * 0.6f, this.y + 15.0f, 110, this);
				}
			} else {
				if (shotCount % 70 == 0) {
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							+ this.tiltX * 0.6f + 50.0f, this.y + 15.0f,
							70, this);
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							- this.tiltX * 0.6f - 50.0f, this.y + 15.0f,
							110, this);
				} else if (shotCount % 70 == 10) {
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							+ this.tiltX * 0.6f + 50.0f, this.y + 15.0f,
							60, this);
					BulletManager.spawn(BulletType.PLAYER1_MISSILE, this.x
							- this.tiltX * 0.6f - 50.0f, this.y + 15.0f,
							120, this);
				}
			}
		}
		// The wings fire on every call that gets past the bomb-animation check, whether or not the
		// ship is bombing.
		this.leftWing.fire();
		this.rightWing.fire();
	}
	
	@Override
	public final void onPause() {
		if (soundStarted) {
			shootSound.pause();
			soundStarted = false;
		}
	}
}
