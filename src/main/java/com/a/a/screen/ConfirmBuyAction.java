package com.a.a.screen;

import com.zalbenia.event.EventHandler;
import com.zalbenia.game.ShopManager;

/**
 * Action that closes the activation panel and buys an item derived from the selected
 * character.
 */
final class ConfirmBuyAction extends EventHandler {
    final CharacterSelectScene scene;

    ConfirmBuyAction(CharacterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void handle() {
        scene.removeChild(scene.activationPanel.getIndex());
        // Buys item selectedCharacter + 3; character 2, for example, buys item 5.
        ShopManager.buy(CharacterSelectScene.selectedCharacter + 5 - 2);
    }
}
