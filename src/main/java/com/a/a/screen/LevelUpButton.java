/*
 * Moves the level select screen one page forward, doing nothing once maxPage is reached.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;

final class LevelUpButton extends AnimatedSprite {
  final LevelSelectScreen owner;
  
  LevelUpButton(LevelSelectScreen owner, com.t3.t3opengl.Sprite... frames) {
    super(447.02402f, 603.81604f, frames);
    this.owner = owner;
  }

  @Override
  public final void finishAnimation() {
    if (owner.currentPage < owner.maxPage) {
      owner.currentPage++;
      owner.scrolling = true;
      // Each page holds three levels, so the selection jumps to the first level of the new page;
      // page 2 selects level 4.
      owner.selectedLevel = (owner.currentPage - 1) * 3 + 1;
      owner.updateSelection();
    }
  }
}
