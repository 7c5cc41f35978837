package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

/**
 * Dialog button at x 328. When its animation finishes it forwards to onOkPressed.
 */
final class GiftLeftButton extends AnimatedSprite {
	GiftLeftButton(GiftDialog dialog, float y, Sprite... frames) {
        super(328.0F, y, frames);
        this.owner = dialog;
    }
	
	@Override
	public final void finishAnimation() {
        owner.onOkPressed();
    }
	
	final GiftDialog owner;
}
