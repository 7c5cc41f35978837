/*
 * Moves the character selection one slot back, wrapping from the first character to the last, and
 * makes the carousel show that character.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class ArrowLeftButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  ArrowLeftButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(52.7088f, 413.66403f, frames);
    this.owner = owner;
  }
  @Override
  public final void finishAnimation() {
    CharacterSelectScene.selectedCharacter--;
    // selectedCharacter stays in 1..4: from 1 it drops to 0 and wraps to 4.
    if (CharacterSelectScene.selectedCharacter <= 0) {
      CharacterSelectScene.selectedCharacter = 4;
    }
    // The carousel index is zero-based, so character 4 is index 3.
    owner.characterView.dispatchEvent(CharacterSelectScene.selectedCharacter - 1);
  }
}
