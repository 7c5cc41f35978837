/*
 * A full-screen pause overlay. It owns a continue button at (240, 428) and a restart button at
 * (240, 311), each centered on its point, given a second frame as alt frames and added as a child.
 * Its own drawing is an 854-square black rectangle at alpha 0xB4, which is 180 of 255 and covers
 * the 480-wide panel, plus the pausing title at (240, 280).
 */
package com.game.shooter.ui;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;

public final class PauseScreen extends Panel {
	public AnimatedSprite continueButton;
	public AnimatedSprite restartButton;

	public PauseScreen() {
		super(0, 0, 480, 854, 0, 0);
		this.continueButton = new ContinueButton(this, GameServices.getResource("btn_jiXuZhanDou"));
		(this.continueButton).setPivotRatio(0.5f, 0.5f);
		(this.continueButton).setAltFrames(GameServices.getResource("btn_jiXuZhanDou2"));
		this.addChild(this.continueButton);
		(this.restartButton = new RestartButton(this, GameServices.getResource("New_chongXinKaiShi_btn1"))).setPivotRatio(0.5f, 0.5f);
		(this.restartButton).setAltFrames(GameServices.getResource("New_chongXinKaiShi_btn2"));
		this.addChild(this.restartButton);
	}

	@Override
	public final void onDraw(final Painter painter) {
		// translucent black overlay
		painter.drawRect(0f, 0f, 854,854, 0xB4000000);
		painter.drawSprite(GameServices.getResource("pausing"), 240f, 280f,
				0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
	}
}
