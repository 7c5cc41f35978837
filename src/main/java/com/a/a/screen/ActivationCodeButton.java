/*
 * A button on the character select scene that, once pressed, opens a text input dialog asking for
 * an activation code.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.zalbenia.game.DialogManager;

final class ActivationCodeButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  ActivationCodeButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(421f, 21.5f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    // The typed text goes to ActivationInputListener, which sends it to the server.
    DialogManager.showInputDialog("请输入激活码", new ActivationInputListener(this));
  }
}
