/*
 * Animated button at a fixed screen position; once its press animation finishes it fires an
 * "activation_close" event through the activation screen it holds.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class ActivationCloseButton extends AnimatedSprite {
   // Fields
   final ActivationScreen screen;
   
   // Constructor
   ActivationCloseButton(ActivationScreen screen, Sprite ... animeFrames) {
      super(358.2864f, 593.1408f, animeFrames);
      this.screen= screen;
   }

   @Override
   public final void finishAnimation() {
      this.screen.fireEvent(new Event("activation_close"));
   }
}
