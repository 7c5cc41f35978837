/*
 * Moves the character selection one slot forward, wrapping from the last character to the first,
 * and makes the carousel show that character.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class ArrowRightButton extends AnimatedSprite {
  final CharacterSelectScene owner;
  
  ArrowRightButton(CharacterSelectScene owner, com.t3.t3opengl.Sprite... frames) {
    super(439.0176f, 413.66403f, frames);
    this.owner = owner;
  }
  
  @Override
  public final void finishAnimation() {
    CharacterSelectScene.selectedCharacter++;
    // selectedCharacter stays in 1..4: from 4 it rises to 5 and wraps to 1.
    if (CharacterSelectScene.selectedCharacter > 4) {
      CharacterSelectScene.selectedCharacter = 1;
    }
    
    // The carousel index is zero-based, so character 1 is index 0.
    owner.characterView.dispatchEvent(CharacterSelectScene.selectedCharacter - 1);
  }
}
