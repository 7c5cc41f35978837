/*
 * Animated button on the level select screen that, when its animation ends, switches to the
 * "shangdian" scene through changeSceneAnimated with true.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class ShopButton extends AnimatedSprite {
   // Fields
   final LevelSelectScreen screen;
   
   // Constructor
   ShopButton(LevelSelectScreen screen, Sprite ... animeFrames) {
      super(70.056f, 798.6384f, animeFrames);
      this.screen= screen;
   }

   @Override
   public final void finishAnimation() {
      this.screen.changeSceneAnimated("shangdian", true);
   }
}
