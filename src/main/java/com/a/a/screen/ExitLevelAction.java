package com.a.a.screen;

import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;

final class ExitLevelAction extends EventHandler {
    final CharacterSelectScene scene;

    ExitLevelAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        GameServices.adLoader.load(5, 2);
        scene.showPanel(scene.choosePanel.getIndex());
        // The refresh runs only after switching back to the choose panel.
        scene.refreshChoose();
    }
}
