/*
 * Left-hand button of the novice-style dialogs, placed at x 167. For kinds 1 to 3 it fires
 * gift_close. For other kinds, each finished press animation toggles the dialog's flipped flag and
 * replaces the frames of both the close button and the buy button. This changes what onDraw shows
 * and which event the buy path fires.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class NoviceToggleButton extends AnimatedSprite {
    final GiftDialog owner;

    NoviceToggleButton(GiftDialog dialog, float y, Sprite... frames) {
        super(167.0f, y, frames);
        owner = dialog;
    }

    @Override
    public void finishAnimation() {
        if (owner.kind == 1 || owner.kind == 2 || owner.kind == 3) {
            owner.fireEvent(new Event("gift_close"));
        } else if (owner.flipped == 0) {
            // switch the novice dialog to its second page and swap the button images
            owner.flipped = 1;
            owner.closeButton.setFrames(new Sprite[]{owner.backUp});
            owner.closeButton.setAltFrames(new Sprite[]{owner.backOn});
            owner.buyButton.setFrames(new Sprite[]{owner.okUpAlt});
            owner.buyButton.setAltFrames(new Sprite[]{owner.okOnAlt});
        } else {
            // Returning to page 0 restores the frame sets the GiftDialog constructor installed, so
            // repeated presses alternate between exactly two states.
            owner.flipped = 0;
            owner.closeButton.setFrames(new Sprite[]{owner.backUpAlt});
            owner.closeButton.setAltFrames(new Sprite[]{owner.backOnAlt});
            owner.buyButton.setFrames(new Sprite[]{owner.okUp});
            owner.buyButton.setAltFrames(new Sprite[]{owner.okOn});
        }
    }
}
