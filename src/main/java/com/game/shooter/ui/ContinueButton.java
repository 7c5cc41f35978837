/*
 * The pause screen's continue button. When its press animation finishes, it hides the pause menu
 * and clears the level-locked and shop-open flags, so the scene panels that check isLevelLocked
 * start updating again.
 */
package com.game.shooter.ui;

import com.a.a.screen.GameScreen;
import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

final class ContinueButton extends AnimatedSprite {
	final PauseScreen pauseScreen;

	ContinueButton(final PauseScreen pauseScreen, final Sprite... frames) {
		super(240.0f, 428.0f, frames);
		this.pauseScreen = pauseScreen;
	}
	@Override
	public final void finishAnimation() {
		GameScreen.showPauseMenu(false);
		GameState.isLevelLocked = false;
		GameState.isShopOpen = false;
	}
}
