/*
 * A full-screen 480 by 854 panel that draws EffectManager's effects every frame. It updates them
 * only while GameState.isLevelLocked is false, so a locked level shows them frozen.
 */
package com.game.shooter.ui;

import com.a.a.c.effect.EffectManager;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.zalbenia.star2015.push.GameState;

public final class ParticleScene extends Panel
{
	public ParticleScene()
	{
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
	}
	
	@Override
	public final void onUpdate()
	{
		if (! GameState.isLevelLocked) {
			EffectManager.update();
		}
	}
	
	@Override
	public final void onDraw(final Painter painter)
	{
		EffectManager.draw(painter);
	}
}
