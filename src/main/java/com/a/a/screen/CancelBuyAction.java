package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class CancelBuyAction extends EventHandler {
    final CharacterSelectScene scene;

    CancelBuyAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        // Switches back to the buy panel without buying anything.
        scene.showPanel(scene.buyPanel.getIndex());
    }
}
