/*
 * Buy button of the super gift dialog, placed at x 212 with a caller-chosen y. When its press
 * animation finishes, it fires gift_get or gift_close on the owning GiftDialog.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class GiftBuyButton extends AnimatedSprite {
    final GiftDialog owner;

    GiftBuyButton(GiftDialog dialog, float y, Sprite... frames) {
        super(212.0f, y, frames);
        owner = dialog;
    }

    @Override
    public void finishAnimation() {
        // Kinds 1 to 3 always fire gift_get. Other kinds fire gift_get only while the dialog's
        // flipped flag is 0.
        if (owner.kind == 1 || owner.kind == 2 || owner.kind == 3) {
            owner.fireEvent(new Event("gift_get"));
        } else if (owner.flipped == 0) {
            owner.fireEvent(new Event("gift_get"));
        } else {
            owner.fireEvent(new Event("gift_close"));
        }
    }
}
