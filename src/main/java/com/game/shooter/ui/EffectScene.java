/*
 * A full-screen 480 by 854 panel that draws SpriteManager's sprites every frame. It advances them
 * only while GameState.isLevelLocked is false, so a locked level shows them frozen.
 */
package com.game.shooter.ui;

import com.game.bullet.SpriteManager;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.zalbenia.star2015.push.GameState;

public final class EffectScene extends Panel
{
	public EffectScene() {
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
	}
	
	@Override
	public final void onUpdate() {
		if (! GameState.isLevelLocked) {
			SpriteManager.updateAll();
		}
	}
	
	@Override
	public final void onDraw(final Painter painter) {
		SpriteManager.renderAll(painter);
	}
}
