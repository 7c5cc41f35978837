/*
 * Shows the daily login reward board. The constructor loads six images. onDraw covers the screen,
 * draws the board and places a glow on the slot for GameState.rewardDays. finishAnimation adds the
 * LoginRewardButton that performs the claim. Every input handler returns false and every lifecycle
 * hook is empty, so the button is the only interactive part.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class LoginRewardScreen extends Scene {
	
	public LoginRewardScreen(String name) {
        super(name);
        backgroundImage = GameServices.getResource("rewardBg");
        titleImage = GameServices.getResource("rewardTitle");
        desc1Image = GameServices.getResource("rewardDesc1");
        desc2Image = GameServices.getResource("rewardDesc2");
        glow1Image = GameServices.getResource("rewardGlow1");
        glow2Image = GameServices.getResource("rewardGlow2");
    }

    @Override
    public final void onUpdate() {
    }

    @Override
    public final void onStateChanged(int id) {
    }

    @Override
    public final void onDraw(Painter painter) {
        // Drawn first so the board sprites sit over an 854 by 854 area starting at the origin.
        painter.drawRect(0.0F, 0.0F, 854F, 854F, 180);
        painter.drawSprite(backgroundImage, 240.19202F,
                470.376F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        painter.drawSprite(titleImage, 242.1936F,
                79.396805F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        painter.drawSprite(desc1Image, 238.8576F,
                348.2784F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        painter.drawSprite(desc2Image, 242.1936F,
                607.8192F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        // Highlight the reward slot for the number of days already claimed
        switch (GameState.rewardDays) {
        	// Slots 0 to 5 form a 3 by 2 grid, with columns at x 106.75, 238.86 and 370.96 and
        	// rows at y 264.21 and 432.35. Slot 6 uses the second glow at the bottom centre. The
        	// highlighted slot is the one the next claim pays, so 0 days marks the first slot,
        	// which is worth 500 coins. Counts of 7 or more draw no glow.
        	case 0:
        		painter.drawSprite(glow1Image, 106.75201F,
        				264.2112F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 1:
        		painter.drawSprite(glow1Image, 238.8576F,
        				264.2112F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 2:
        		painter.drawSprite(glow1Image, 370.96323F,
        				264.2112F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 3:
        		painter.drawSprite(glow1Image, 106.75201F,
        				432.3456F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 4:
        		painter.drawSprite(glow1Image, 238.8576F,
        				432.3456F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 5:
        		painter.drawSprite(glow1Image, 370.96323F,
        				432.3456F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        	case 6:
        		painter.drawSprite(glow2Image, 241.52641F,
        				607.8192F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        		break;
        }
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        return false;
    }

    @Override
    public final boolean onTouchDown(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public final boolean onKeyDown() {
        return false;
    }

    @Override
    public final boolean onTouchUp(float x, float y) {
        return false;
    }

    @Override
    public final boolean onKeyUp() {
        return false;
    }

    @Override
    public final void finishAnimation() {
    	// "getOn" is the button's main frame and "getUp" its alternate frame.
    	button = new LoginRewardButton(this, GameServices.getResource("getOn"));
        button.setAltFrames(new Sprite[]{GameServices.getResource("getUp")});
        this.addChild(button);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void onEnter() {
    }

        /**
         * Loaded once in the constructor and reused on every draw.
         */
        private Sprite backgroundImage;
        private Sprite titleImage;
        private Sprite desc1Image;
        private Sprite desc2Image;
        private Sprite glow1Image, glow2Image;
        AnimatedSprite button;
}
