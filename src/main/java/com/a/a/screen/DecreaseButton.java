/*
 * Animated button that steps the level select screen back one page when its animation finishes,
 * setting the scroll flag and selecting that page's first level.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class DecreaseButton extends AnimatedSprite {
   // Fields
   final LevelSelectScreen screen;
   
   // Constructor
   DecreaseButton(LevelSelectScreen screen, Sprite ... animeFrames) {
      super(60.048004f, 603.81604f, animeFrames);
      this.screen= screen;
   }

   @Override
   public final void finishAnimation() {
      if (this.screen.currentPage > 1) {
         this.screen.currentPage = this.screen.currentPage - 1;
         this.screen.scrolling = true;
         // Three levels per page, so page 2 selects level 4.
         this.screen.selectedLevel = (3 * (this.screen.currentPage - 1) + 1);
         this.screen.updateSelection();
      }
   }
}
