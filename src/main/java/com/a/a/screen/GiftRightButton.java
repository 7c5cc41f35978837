package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

/**
 * Dialog button at x 407. When its animation finishes it forwards to onClosePressed.
 */
final class GiftRightButton extends AnimatedSprite {
	GiftRightButton(GiftDialog dialog, float y, Sprite... frames) {
        super(407.0F, y, frames);
        this.owner = dialog;
	}
	
	 @Override
	 public final void finishAnimation() {
        owner.onClosePressed();
    }

        final GiftDialog owner;
}
