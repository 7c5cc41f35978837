/*
 * Animated button at a fixed position on the level select screen that starts the level once its
 * press animation finishes.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class RetryButton extends AnimatedSprite {
   // Fields
   final LevelSelectScreen screen;
   
   // Constructor
   RetryButton(LevelSelectScreen screen, Sprite ... animeFrames) {
      super(336.936f, 756.60486f, animeFrames);
      this.screen= screen;
   }

   @Override
   public final void finishAnimation() {
      this.screen.startLevel();
   }
}
