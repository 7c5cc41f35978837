/*
 * An emitter sprite that first travels and then fires rings of bullets through
 * SpriteManager.spawn. init turns its third argument into a type: types 1 and 4 head along the
 * direction from angleTo at speed 10, and types 2 and 3 fall straight down at speed 8. update runs
 * phase 0, where speedScale decays toward a 0.1 floor, until the type's stop test switches to
 * phase 1. Phase 1 fires volleys and finally sets removed. draw shows one to four rotated rings of
 * the same texture depending on patternLevel, which phase 1 lowers after each volley, so the drawn
 * rings shrink as shots are spent.
 */
package com.game.bullet;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

/**
 * Homing or drifting emitter. Phase 0 moves it until a per-type stop rule fires. Phase 1 emits
 * bullet rings until removed is set.
 */
public class Barrage extends com.game.bullet.Sprite {

	private Sprite texture;
	/**
	 * 0：移动；1：到达后发射
	 */
	private int phase;
	/**
	 * 发射阶段的帧计数
	 */
	private int frameCount;
	/**
	 * 绘制的光环层数等级
	 */
	private float patternLevel;

	/**
	 * 移动速度系数
	 */
	private float speedScale;

	/**
	 * 已发射次数
	 */
	private int shotCount;
	/**
	 * 弹幕类型：1~4
	 */
	private int barrageType;

	/**
	 * Type 1 snaps to this point when it arrives. Types 2 and 3 read only targetY.
	 */
	private float targetX;
	private float targetY;

	/**
	 * Read only by type 4, whose stop test measures the distance it has dropped from here.
	 */
	private float startY;

	/**
	 * The sprite's width and height are taken from the texture, so the size follows the loaded
	 * resource.
	 */
	public Barrage() {
		texture = GameServices.getResource("77");
		width = texture.getWidth();
		height = texture.getHeight();
	}

	@Override
	public final void init(float x, float y, float r) {
		// Rotation is passed as 0 because r is used as the type selector, not as an angle.
		super.init(x, y, 0);
		// This default survives only when r is outside 1 to 4, since every listed type overwrites
		// it.
		velocityX = 15;
		phase = 0;
		frameCount = 0;
		barrageType = (int) r;
		if (barrageType == 1 || barrageType == 4) {
			// angle is in degrees and is converted by the π/180 factor. velocityY is negated, so
			// angle 90 gives velocityX ≈ 0 and velocityY = -10.
			angle = angleTo(this.x, this.y);
			velocityX = (float) Math.cos(angle * 0.017453292f)
					* 10;
			velocityY = -(float) Math.sin(angle * 0.017453292f)
					* 10;
			// With no ship present, the target falls back to 300 below the spawn point.
			if (Ship.current != null) {
				targetX = Ship.current.getX();
				targetY = Ship.current.getY();
			} else {
				targetX = this.x;
				targetY = this.y + 300;
			}
			startY = this.y;
		} else if (barrageType == 2) {
			velocityX = 0;
			velocityY = 8;
			targetX = 0;
			targetY = this.y + 300;
		} else if (barrageType == 3) {
			velocityX = 0;
			velocityY = 8;
			targetX = 0;
			targetY = this.y + 100;
		}
		speedScale = 1;
		shotCount = 0;
		// Level 2 draws all four rings. Phase 1 lowers it after each volley.
		patternLevel = 2f;
	}

	@Override
	public final void draw(Painter gfx) {
		// Exact float comparisons hold because patternLevel is only ever assigned the literals 2,
		// 1.5, 1 and 0.5. Each ring spans 360°: 12 sprites at 30°, 24 at 15°, 36 at 10° and 48 at
		// 7.5°.
		if (patternLevel == 2) {
			for (int i = 0; i < 12; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0.2f, 0.5f, 0.5f, 0
						+ i * 30, -1);
			}
			for (int i = 0; i < 24; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0, 0.5f, 0.5f, 0 + i * 15,
						-1);
			}
			for (int i = 0; i < 36; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, -0.2f, 0.5f, 0.5f, 0 + i
						* 10, -1);
			}
			for (int i = 0; i < 48; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, -0.4f, 0.5f, 0.5f, 0 + i
						* 7.5f, -1);
			}

		} else if (patternLevel == 1.5f) {
			for (int i = 0; i < 12; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0.2f, 0.5f, 0.5f, 0
						+ 30 * i, -1);
			}
			for (int i = 0; i < 24; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0, 0.5f, 0.5f, 0 + 15 * i,
						-1);
			}
			for (int i = 0; i < 36; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, -0.2f, 0.5f, 0.5f, 0 + 10
						* i, -1);
			}
		} else if (patternLevel == 1) {
			for (int i = 0; i < 12; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0.2f, 0.5f, 0.5f, 0
						+ 30 * i, -1);
			}
			for (int i = 0; i < 24; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0, 0.5f, 0.5f, 0 + 15 * i,
						-1);
			}
		} else if (patternLevel == 0.5f) {
			for (int i = 0; i < 12; i++) {
				gfx.drawSprite(texture, x, y, 0.5f, 0.2f, 0.5f, 0.5f, 0 + 30
						* i, -1);
			}
		}
	}

	@Override
	public final void update() {
		if (phase == 0) {
			x += velocityX * speedScale * 1f;
			// The y step is scaled by 1.0675 and the x step is not, so vertical motion is slightly
			// faster than horizontal.
			y += velocityY * speedScale * 1.0675f;
			// The decay scales with frame delta. With a delta of 16, speedScale drops 0.008 per
			// update and reaches the 0.1 floor after about 113 updates.
			speedScale -= 0.0005f * MainGame.getFrameDelta();
			if (speedScale <= 0.1f) {
				speedScale = 0.1f;
			}
			if (barrageType == 1) {
				float dx = targetX - x;
				float dy = targetY - y;
				// The 15-unit capture radius keeps the target from being overshot between steps.
				// The position then snaps to the exact target before firing.
				if ((float) Math.sqrt(dx * dx + dy * dy) <= 15) {
					x = targetX;
					y = targetY;
					phase = 1;
				}
			} else if (barrageType == 4) {
				// Type 4 gets an extra downward drift on top of its velocity, and it stops by drop
				// distance rather than by reaching a point.
				y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
				if (y >= startY + 106.75f) {
					phase = 1;
				}
			} else if (barrageType == 2 || barrageType == 3) {
				// Types 2 and 3 stop once they are 300 or 100 below their spawn point,
				// respectively.
				if (y >= targetY) {
					phase = 1;
				}
			}
		} else if (phase == 1) {
			// Counts only phase-1 updates, so firing is timed from the moment of arrival.
			frameCount++;
			if (barrageType == 4) {
				// Type 4 fires one 12-bullet ring, 30° apart to cover 360°, then sets removed.
				int num = 12;
				for (int i = 0; i < num; i++) {
					SpriteManager.spawn(SpriteType.TYPE4, x, y, 0 + 30 * i);
					if (i >= 24) {
						break;
					}
				}
				removed = true;
				return;
			} else {
				// Only every 20th phase-1 frame fires. The fourth volley still spawns before
				// removed takes effect, so at most four volleys go out (frames 20, 40, 60, 80).
				if (frameCount % 20 == 0) {
					// Volleys 1 to 3 lower patternLevel from 2 to 1.5, then 1, then 0.5, so the
					// drawn rings go from four down to one.
					shotCount++;
					if (shotCount == 1) {
						patternLevel = 1.5f;
					} else if (shotCount == 2) {
						patternLevel = 1f;
					} else if (shotCount == 3) {
						patternLevel = 0.5f;
					} else if (shotCount == 4) {
						removed = true;
					}
				} else {
					// Non-firing frames return here, so the spawns below run only on multiples of
					// 20.
					return;
				}
				if (barrageType == 1) {
					// Each volley is 24 bullets spaced 15° apart.
					int num = 24;
					for (int i = 0; i < num; i++) {
						SpriteManager.spawn(SpriteType.TYPE4, x, y,
								0 + 15 * i);
						if (i >= 24) {
							break;
						}
					}
				} else if (barrageType == 2) {
					int num = 24;
					for (int i = 0; i < num; i++) {
						// Type 2 uses TYPE9 bullets. Types 1 and 3 use TYPE4, otherwise in the
						// same ring.
						SpriteManager.spawn(SpriteType.TYPE9, x, y, 0 + 15 * i);
						if (i >= 24) {
							break;
						}
					}
				} else if (barrageType == 3) {
					int num = 24;
					for (int i = 0; i < num; i++) {
						SpriteManager.spawn(SpriteType.TYPE4, x, y, 0 + 15 * i);
						if (i >= 24) {
							break;
						}
					}
				}
			}
		}
	}
}
