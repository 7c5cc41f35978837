/*
 * Button at 196, 729 on the server info screen. When its press animation finishes it asks
 * Main.isLoginRewardDue and animates to the "loginReward" scene if so, otherwise to "shangdian".
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.Main;

final class IknowButton extends AnimatedSprite
{
    final ServerInfoScreen screen;

    IknowButton(ServerInfoScreen serverInfoScreen, Sprite... sprites)
    {
        super(196F, 729F, sprites);
        screen = serverInfoScreen;
    }


    @Override
    public final void finishAnimation()
    {
        if(Main.isLoginRewardDue())
        {
            screen.changeSceneAnimated("loginReward", true);
            return;
        } else
        {
            screen.changeSceneAnimated("shangdian", true);
            return;
        }
    }
}
