/*
 * Bomb or shield burst that lasts 20 updates after reset. Every update shakes the game screen and
 * calls SpriteManager.clearAll, whatever the type. Type 1 draws the bomb image and type 2 the
 * shield image, both growing, spinning and fading; any other type draws nothing.
 */
package com.a.a.c.effect;

import com.game.bullet.SpriteManager;
import com.a.a.screen.GameScreen;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

public class ShieldEffect extends BaseEffect {

	public ShieldEffect() {
		bombImage = GameServices.getResource("bombEffect");
		shieldImage = GameServices.getResource("shieldEffect");
	}

	@Override
	public final void draw(Painter painter) {
		if (type == 1) {
			painter.drawSprite(bombImage, x, y, 0.5f, 0.5f, size, size, angle, (alpha << 24) | 0xffffff);
		} else if (type == 2) {
			painter.drawSprite(shieldImage, x, y, 0.5f, 0.5f, size, size, angle, (alpha << 24) | 0xffffff);
		}
	}

	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		size = 1.0f;
		alpha = 255;
		life = 20;
		angle = 0;
	}

	@Override
	public final void update() {
		GameScreen.getInstance().startShake();
		SpriteManager.clearAll();
		if (type == 1) {
			// After 20 updates the size reaches 5 for type 1 and 7 for type 2, and the angle
			// reaches 40.
			size = (float) (size + 0.2);
		} else if (type == 2) {
			size = (float) (size + 0.3);
		}
		alpha -= 12;
		angle += 2f;
		// The clamp keeps alpha a valid top byte for the ARGB colour; 255 minus 12 times 20 leaves
		// 15 at removal.
		if (alpha < 0) {
			alpha = 0;
		} else if (alpha > 255) {
			alpha = 255;
		}
		life--;
		// The exact-zero check relies on reset setting life to 20 and on exactly one decrement per
		// update.
		if (life == 0) {
			removed = true;
		}
	}

	public int type;

	private Sprite bombImage;
	private Sprite shieldImage;
	private float size;
	private int alpha;
	private int life;
	private float angle;
}
