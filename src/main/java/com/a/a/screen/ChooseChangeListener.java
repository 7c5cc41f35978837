/*
 * On the carousel's change event, stores its zero-based index as the one-based selectedCharacter
 * (index 2 becomes character 3) and refreshes the unlock state.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class ChooseChangeListener extends EventHandler {
  final CharacterSelectScene owner;
  
  ChooseChangeListener(CharacterSelectScene owner) {
    this.owner = owner;
  }

  @Override
  public final void handle() {
    CharacterSelectScene.selectedCharacter = owner.characterView.getCurrentIndex() + 1;
    owner.refreshUnlocks();
  }
}
