/*
 * Handles the activation panel's close event by removing that panel from the character select
 * scene, found by its current child index.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class ActivationCloseListener extends EventHandler {
  final CharacterSelectScene owner;
  
  ActivationCloseListener(CharacterSelectScene owner) {
    this.owner = owner;
  }

  @Override
  public final void handle() {
    owner.removeChild(owner.activationPanel.getIndex());
  }
}
