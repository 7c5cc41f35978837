/*
 * Event handler that calls setStep(1, 2) on the tutorial, removes the screen's hint panel by its
 * child index, then starts the level.
 */
package com.a.a.screen;

import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;

final class ResultAction extends EventHandler {
   // Fields
   final LevelSelectScreen screen;
   
   // Constructor
   ResultAction(LevelSelectScreen screen) {
      this.screen= screen;
   }

   @Override
   public final void handle() {
      GameServices.tutorial.setStep(1, 2);
      this.screen.removeChild(this.screen.hintPanel.getIndex());
      this.screen.startLevel();
   }
}
