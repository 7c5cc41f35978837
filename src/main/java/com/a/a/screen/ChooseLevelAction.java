package com.a.a.screen;

import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;

final class ChooseLevelAction extends EventHandler {
    final CharacterSelectScene scene;

    ChooseLevelAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        GameServices.tutorial.setStep(0, 2);
        scene.removeChild(scene.choosePanel.getIndex());
        // The selected character index is stored as the warplane before the scene change
        // starts.
        GameState.warplane = CharacterSelectScene.selectedCharacter;
        scene.changeSceneAnimated("chooseLevel", true);
    }
}
