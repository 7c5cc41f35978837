package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class CloseShopAction extends EventHandler {
    final CharacterSelectScene scene;

    CloseShopAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        // Closes the service panel; nothing is bought or refreshed here.
        scene.removeChild(scene.choosePanel.getIndex());
    }
}
