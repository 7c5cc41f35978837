package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class ServiceButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  ServiceButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(408f, 137f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    // Each press builds a new panel and replaces the owner's reference to the previous one.
    owner.choosePanel = new HintPointer(HintType.service);
    owner.addChild(owner.choosePanel);
    owner.choosePanel.addListener("change", new CloseShopAction(owner));
  }
}
