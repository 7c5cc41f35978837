/*
 * When pressed, opens a new shop screen on the character select scene, keeps it in the scene's
 * shopScreen field, and runs CancelBuyAction on its close event.
 */
package com.a.a.screen;

import com.game.shooter.ui.ShopScreen;
import com.t3.scene.AnimatedSprite;

final class MallButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  MallButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(62f, 720f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    owner.shopScreen = new ShopScreen();
    owner.shopScreen.addListener("close", new CancelBuyAction(owner));
    owner.addChild(owner.shopScreen);
  }
}
