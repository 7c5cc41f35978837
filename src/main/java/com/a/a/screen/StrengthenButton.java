package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class StrengthenButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  StrengthenButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(417.5f, 720f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    // Stored in closePanel so ClosePanelListener can look up its index to remove it.
    owner.refreshChoose();
  }
}
