/*
 * Spawned as TYPE11 by the BossSprite1 split: it first drifts sideways by a shrinking offset, then
 * flies straight at speed 3 along the heading angleTo gives for its spawn point, spinning its link
 * animation.
 */
package com.game.bullet;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;

public class BossSprite2 extends Sprite {
	private float offset;
	private FrameAnimation linkEffect;
	private float angle4;
	private int phase;

	public BossSprite2() {
		this.linkEffect = new FrameAnimation(EffectManager
				.getFrames(FrameKind.BOSS2_LINK), 200,
				16777215);
		this.width = 30f;
		this.height = 30f;
	}

	@Override
	public final void init(float initArgX, float initArgY, float offset) {
		super.init(initArgX, initArgY, 0f);
		this.offset = offset;
		this.angle = this.angleTo(initArgX, initArgY);
		this.velocityX = 3.0f * (float) Math
				.cos(this.angle * 0.017453292f);
		this.velocityY = 3.0f * -(float) Math
				.sin(this.angle * 0.017453292f);
		this.angle4 = 0f;
		this.phase = 0;
		this.linkEffect.start(true);
	}

	@Override
	public final void draw(Painter painter) {
		this.linkEffect.draw(painter, x, y, 0.5f,1f, 1f, this.angle4, -1);

	}

	@Override
	public final void update() {
		if (this.phase == 0) {
			x += this.offset*1.0f;
			// The offset moves toward 0 by 0.05 per unit of frame delta; from 10 at delta 1 it
			// reaches 0 after 200 updates, and an offset of exactly 0 switches phase after one
			// update.
			if (this.offset < 0.0f) {
				offset += MainGame.getFrameDelta() * 0.05;
				if (this.offset >= 0.0f) {
					this.phase = 1;
				}
			} else if (this.offset >= 0.0f) {
				offset -= MainGame.getFrameDelta() * 0.05;
				if (this.offset <= 0.0f) {
					this.phase = 1;
				}
			}
		} else if (this.phase == 1) {
			x += this.velocityX*1.0f;
			y += this.velocityY*1.0675f;
		}
		this.angle4 += 0.1 * MainGame.getFrameDelta();
		if (this.removed) {
			this.linkEffect.stop();
		}

	}

	@Override
	public void reset() {
		super.reset();
		this.linkEffect.stop();
	}

}
