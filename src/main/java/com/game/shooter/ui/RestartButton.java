/*
 * The pause screen's restart button at (240, 311). When its press animation finishes, it ends the
 * current round through GameState and calls transitionOut(false) on GameScreen's hud.
 */
package com.game.shooter.ui;

import com.a.a.screen.GameScreen;
import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

final class RestartButton extends AnimatedSprite {
	final PauseScreen pauseScreen;

	RestartButton(final PauseScreen pauseScreen, final Sprite... frames) {
		super(240.0f, 311.0f, frames);
		this.pauseScreen = pauseScreen;
	}

	@Override
	public final void finishAnimation() {
		GameState.endRound();
		GameScreen.hud.transitionOut(false);
	}
}
