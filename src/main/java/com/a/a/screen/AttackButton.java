package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.zalbenia.star2015.push.GameState;

final class AttackButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  AttackButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(237.5f, 719f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    // The chosen character number becomes the warplane, which PlayerScene later uses to build
    // the ship.
    GameState.warplane = CharacterSelectScene.selectedCharacter;
    owner.changeSceneAnimated("chooseLevel", true);
  }
}
