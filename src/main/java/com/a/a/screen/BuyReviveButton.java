/*
 * Buy button on the revive screen; when its press animation finishes it stops the revive countdown
 * and then requests purchase 0 from ShopManager.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;

final class BuyReviveButton extends AnimatedSprite
{
    final ReviveScreen screen;

    BuyReviveButton(ReviveScreen reviveScreen, Sprite... sprites)
    {
        super(199.49281F, 539.76483F, sprites);
        screen = reviveScreen;
    }


    @Override
    public final void finishAnimation()
    {
        // Clearing the shared static flag first stops ReviveScreen.onUpdate from using up chances
        // or calling failRevive until onResume sets the flag true again.
        ReviveScreen.timerEnabled = false;
        ShopManager.buy(0);
    }
}
