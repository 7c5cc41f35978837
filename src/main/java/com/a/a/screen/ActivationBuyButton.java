/*
 * Animated button at a fixed screen position; once its press animation finishes it fires an
 * "activation_buy" event through the activation screen it holds.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class ActivationBuyButton extends AnimatedSprite {
   // Fields
   final ActivationScreen screen;
   
   // Constructor
   ActivationBuyButton(ActivationScreen screen, Sprite ... animeFrames) {
      super(123.43201f, 598.47845f, animeFrames);
      this.screen= screen;
   }

   @Override
   public final void finishAnimation() {
      this.screen.fireEvent(new Event("activation_buy"));
   }
}
