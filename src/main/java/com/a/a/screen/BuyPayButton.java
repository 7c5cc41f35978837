/*
 * Button on the pay-success screen at 251.53441, 539.76483 that requests purchase 4 from
 * ShopManager once its press animation finishes; the stored screen is not read.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;

final class BuyPayButton extends AnimatedSprite
{
    final PaySuccessScreen screen;

    BuyPayButton(PaySuccessScreen paySuccessScreen, Sprite... sprites)
    {
        super(251.53441F, 539.76483F, sprites);
        screen = paySuccessScreen;
    }


    @Override
    public final void finishAnimation()
    {
        ShopManager.buy(4);
    }
}
