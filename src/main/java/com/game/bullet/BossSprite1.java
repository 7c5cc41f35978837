/*
 * Sprite that flies straight along its spawn angle while its spinning link animation grows, then
 * splits: once scale reaches 3 it marks itself removed and spawns two BossSprite2 (TYPE11)
 * children at its position with sideways offsets 10 and -10.
 */
package com.game.bullet;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;

public class BossSprite1 extends Sprite {
	private float scale;
	private float angle3;
	private FrameAnimation linkEffect;
	private int frameCount;
	private int phase;

	public BossSprite1() {
		this.linkEffect = new FrameAnimation(EffectManager
				.getFrames(FrameKind.BOSS2_LINK), 200,
				16777215);
		this.width = 40f;
		this.height = 40f;
	}

	@Override
	public final void init(float initArgX, float initArgY, float initAngle)
	{
		super.init(initArgX, initArgY, initAngle);
		// 0.017453292 turns degrees into radians; y is negated so an angle of 90 makes y shrink,
		// e.g. velocityY is -6.405 there.
		this.velocityX = 6.0f * (float) Math.cos(initAngle * 0.017453292f)*1.0f;
		this.velocityY = 6.0f * -(float) Math.sin(initAngle * 0.017453292f)*1.0675f;
		this.angle3 = 0f;
		this.phase = 0;
		this.scale = 1.2f;
		this.frameCount = 0;
		this.linkEffect.start(true);
	}

	@Override
	public final void draw(Painter painter) {
		this.linkEffect.draw(painter, x, y, 0.5f,
				this.scale, this.scale, this.angle3, -1);

	}

	@Override
	public final void update() {
		if (this.phase == 0)
		{
			x += this.velocityX;
			y += this.velocityY;
			++this.frameCount;
			// Scale starts at 1.2 and gains 0.5 every tenth update: 1.7, 2.2, 2.7, then 3.2 at
			// update 40, which switches to phase 1.
			if (this.frameCount % 10 == 0) {
				this.scale += 0.5f;
			}
			if (this.scale >= 3.0f) {
				this.phase = 1;
			}
		}
		else if (this.phase == 1)
		{
			// Once removed is set, updateAll recycles this sprite right after this update, so the
			// split happens once. The children go to pending, not to the list being iterated.
			this.removed = true;
			SpriteManager.spawn(SpriteType.TYPE11, x, y,
					10.0f);
			SpriteManager.spawn(SpriteType.TYPE11, x, y,
					-10.0f);

		}
		this.angle3 += 0.1 * MainGame.getFrameDelta();
		if (this.removed) {
			this.linkEffect.stop();
		}
	}

	@Override
	public void reset() {
		super.reset();
		// Stopping here and restarting in init keeps a pooled instance from carrying a running
		// animation into its next use.
		this.linkEffect.stop();
	}

}
