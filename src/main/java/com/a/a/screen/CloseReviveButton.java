/*
 * Close button at 55.3776, 216.84001 on the revive screen; when its press animation finishes it
 * ends the offer at once through ReviveScreen.failRevive.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class CloseReviveButton extends AnimatedSprite
{
    final ReviveScreen screen;

    CloseReviveButton(ReviveScreen reviveScreen, Sprite... sprites)
    {
        super(55.3776F, 216.84001F, sprites);
        screen = reviveScreen;
    }


    @Override
    public final void finishAnimation()
    {
        screen.failRevive();
    }
}
