/*
 * When the scene's current upgrade page fires close, removes that page, found by its child index.
 */
package com.a.a.screen;

import com.zalbenia.event.EventHandler;

final class ClosePanelListener extends EventHandler {
  final CharacterSelectScene owner;
  
  ClosePanelListener(CharacterSelectScene owner) {
    this.owner = owner;
  }

  @Override
  public final void handle() {
    owner.removeChild(owner.closePanel.getIndex());
  }
}
