/*
 * Event handler bound to a CharacterSelectScene. Handling it removes the scene's child at the shop
 * screen's current index.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class CancelBuyAction extends EventHandler {
    final CharacterSelectScene scene;

    CancelBuyAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        // Closes the mall panel without buying anything.
        scene.removeChild(scene.shopScreen.getIndex());
    }
}
