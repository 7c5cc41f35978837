/*
 * Trail sprite placed with a small random horizontal jitter, starting at half scale and full
 * opacity. Each update lowers both scale and alpha by 0.0015 per unit of delta, and the effect is
 * removed once either goes below zero. reset(x, y) does not call the base reset.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public class TuoWeiEffect extends BaseEffect {

	public TuoWeiEffect() {
		image = GameServices.getResource("effect_tuoWeiNew");
		alpha = new Color(-1);
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(image, x, y, 0.5f, 0.5f, life, life, 0f, alpha.argb);
	}

	@Override
	public final void reset(float x, float y) {
		life = 0.5f;
		alpha.setArgb(-1);
		// nextInt() % 4 ranges from -3 to 3, abs gives 0 to 3, and subtracting 2 gives an offset
		// from -2 to 1.
		offsetX = Math.abs(GameState.rng.nextInt() % 4) - 2;
		removed = false;
		this.x = x + offsetX;
		this.y = y;
	}

	@Override
	public final void update() {
		float a = alpha.getAlpha();
		a -= 0.0015f * MainGame.getFrameDelta();
		if (a < 0f) {
			removed = true;
			a = 0f;
		}
		alpha.setAlpha(a);
		// life starts at 0.5, so it runs out first; with a delta of 16 it drops 0.024 per update
		// and goes negative on update 21.
		life -= 0.0015f * MainGame.getFrameDelta();
		if (life < 0f) {
			removed = true;
		}
	}

	private Sprite image;
	private Color alpha;
	private float life;
	private float offsetX;
}
