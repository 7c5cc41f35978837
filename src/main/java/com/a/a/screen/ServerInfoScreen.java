/*
 * Info panel that draws six fixed sprites and one button; when the button's animation ends,
 * IknowButton moves on to the login-reward scene or to "shangdian". Every sprite is loaded in
 * finishAnimation, not the constructor, so the fields are null until it has run and onDraw depends
 * on it. All touch and key handlers report events as not handled.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

public final class ServerInfoScreen extends Scene
{

    private AnimatedSprite iknowButton;
    private Sprite serverDescBg;
    private Sprite serverDesc2;
    private Sprite serverDesc1;
    private Sprite serverBg;
    private Sprite giftsBg;
    private Sprite serverTitle;

    public ServerInfoScreen(String s)
    {
        super(s);
    }

    @Override
    public final void onUpdate()
    {
    }

    @Override
    public final void onStateChanged(int i)
    {
    }

    @Override
    public final void onDraw(Painter painter1)
    {
        // Drawn back to front: gift background, server background and title, then the description
        // panel and its two texts. Every anchor is 0,0, so each position is the sprite's top-left
        // corner, unlike the centred sprites on the other screens.
        painter1.drawSprite(giftsBg, 7F, 209F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter1.drawSprite(serverBg, 0.0F, 144F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter1.drawSprite(serverTitle, 74F, 137F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter1.drawSprite(serverDescBg, 50F, 346F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter1.drawSprite(serverDesc1, 74F, 372F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter1.drawSprite(serverDesc2, 69F, 539F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
    }

    @Override
    public final boolean onTouchMove(float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onTouchDown(int i, float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onKeyDown()
    {
        return false;
    }

    @Override
    public final boolean onTouchUp(float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onKeyUp()
    {
        return false;
    }

    @Override
    public final void finishAnimation()
    {
        // Resources are fetched again, and a new button is added, each time finishAnimation runs.
        giftsBg = GameServices.getResource("giftsbg1");
        serverBg = GameServices.getResource("serverBg");
        serverDesc1 = GameServices.getResource("serverDesc1");
        serverDesc2 = GameServices.getResource("serverDesc2");
        serverDescBg = GameServices.getResource("serverDescBg");
        serverTitle = GameServices.getResource("serverTitle");
        // "iknowOn" is the main frame and "iknowUp" the alternate, the same order the revive
        // screen's buttons use.
        iknowButton = new IknowButton(this, new Sprite[] {
            GameServices.getResource("iknowOn")
        });
        iknowButton.setAltFrames(new Sprite[] {
            GameServices.getResource("iknowUp")
        });
        addChild(iknowButton);
    }

    @Override
    public final void onResume()
    {
    }

    @Override
    public final void onPause()
    {
    }

    @Override
    public final void onEnter()
    {
    }

    @Override
    public final void onLeave()
    {
    }
}
