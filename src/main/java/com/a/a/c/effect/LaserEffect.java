/*
 * Draws one sprite for a single frame. The sprite is chosen by isBaozou and level, and draw itself
 * sets removed, while update does nothing.
 */
package com.a.a.c.effect;

import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;

public class LaserEffect extends BaseEffect {

	@Override
	public final void draw(Painter painter) {
		GlDrawer.getInstance().setBlendMode(2);
		if (isBaozou) {
			// The resource name is the prefix followed by level, so level 2 appends "2".
			painter.drawSprite(GameServices.getResource("effect_jiGuangbaoZou" + level), x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
		} else {
			painter.drawSprite(GameServices.getResource("effect_jiGuang" + level), x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
		}
		GlDrawer.getInstance().setBlendMode(1);
		// Removal happens right after the first draw, so each reset shows the sprite once.
		removed = true;
	}

	@Override
	public final void update() {
	}

	public int level;
	public boolean isBaozou;
}
