package com.a.a.screen;

import com.game.player.Ship;
import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;

final class GameFlowTaskB extends EventHandler
{
    final GameScreen screen;
    

    GameFlowTaskB(GameScreen gamescreen)
    {
        super();
        screen = gamescreen;
    }


    /**
     * Mirror of GameFlowTaskA, but uses maxMana, the right bomb and the gift-offer popup. The tutorial
     * step is 3 instead of 2.
     */
    @Override
    public final void handle()
    {
        GameState.isLevelLocked = false;
        GameServices.tutorial.setStep(3, 2);
        screen.removeChild(screen.popup.getIndex());
        // With no ship, nothing follows the removed popup.
        if(Ship.current != null)
            if(GameState.shieldCount > 0)
            {
                Ship.current.useBombRight();
            } else
            if(GameState.shieldCount <= 0)
                screen.showGiftOfferPopup();
    }
}
