/*
 * Buy button that the bomb gift dialog places at the fixed point (241, 468). When its press
 * animation finishes, it fires gift_get or gift_close on the owning GiftDialog.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class BombBuyButton extends AnimatedSprite {
    final GiftDialog owner;

    BombBuyButton(GiftDialog dialog, Sprite... frames) {
        super(241.0f, 468.0f, frames);
        owner = dialog;
    }

    @Override
    public void finishAnimation() {
        // Kinds 1 to 3 always fire gift_get. Other kinds fire gift_get only while the dialog is on
        // page 0.
        if (owner.kind == 1 || owner.kind == 2 || owner.kind == 3) {
            owner.fireEvent(new Event("gift_get"));
        } else if (owner.flipped == 0) {
            owner.fireEvent(new Event("gift_get"));
        } else {
            owner.fireEvent(new Event("gift_close"));
        }
    }
}
