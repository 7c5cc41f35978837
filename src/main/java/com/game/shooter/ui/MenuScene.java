/*
 * A full-screen 480 by 854 panel that draws BulletManager's bullets every frame. It updates them
 * only while GameState.isLevelLocked is false, so a locked level shows them frozen.
 */
package com.game.shooter.ui;

import com.game.shooter.core.bullet.BulletManager;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.zalbenia.star2015.push.GameState;

public final class MenuScene extends Panel
{
	public MenuScene() {
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
	}

	@Override
	public final void onUpdate() {
		if (! GameState.isLevelLocked) {
			BulletManager.updateAll();
		}
	}

	@Override
	public final void onDraw(final Painter painter) {
		BulletManager.drawAll(painter);
	}
}
