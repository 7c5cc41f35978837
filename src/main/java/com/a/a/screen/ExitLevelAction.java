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
        GameServices.tutorial.setStep(5, 2);
        scene.removeChild(scene.choosePanel.getIndex());
        // The strengthen panel opens only after the hint is removed.
        scene.refreshChoose();
    }
}
