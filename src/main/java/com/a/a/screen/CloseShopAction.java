package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class CloseShopAction extends EventHandler {
    final CharacterSelectScene scene;

    CloseShopAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        // Shows the choose panel again; nothing is bought or refreshed here.
        scene.showPanel(scene.choosePanel.getIndex());
    }
}
