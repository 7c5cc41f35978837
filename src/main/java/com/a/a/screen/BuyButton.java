/*
 * Opens the activation panel once pressed. It sits at the same point as AttackButton, and
 * refreshUnlocks switches between the two.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class BuyButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  BuyButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(237.5f, 719f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    owner.showActivationPanel();
  }
}
