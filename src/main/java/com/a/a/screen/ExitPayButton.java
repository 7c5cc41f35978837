/*
 * Close button at 48.038403, 181.47841 on the pay-success screen; when its animation finishes it
 * calls exitToMenu, which leaves for the "shangdian" scene.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;

final class ExitPayButton extends AnimatedSprite
{
    final PaySuccessScreen screen;

    ExitPayButton(PaySuccessScreen paySuccessScreen, Sprite... sprites)
    {
        super(48.038403F, 181.47841F, sprites);
        screen = paySuccessScreen;
    }


    @Override
    public final void finishAnimation()
    {
        screen.exitToMenu();
    }
}
