package com.a.a.screen;

import com.game.player.Ship;
import com.t3.t3opengl.GameServices;
import com.zalbenia.event.EventHandler;
import com.zalbenia.star2015.push.GameState;

final class GameFlowTaskA extends EventHandler
{
    final GameScreen screen;
    

    GameFlowTaskA(GameScreen gamescreen)
    {
        super();
        screen = gamescreen;
    }


    /**
     * Unlocks the level and removes the popup before checking for a ship. When
     * Ship.current is null, only these steps run.
     */
    @Override
    public final void handle()
    {
        GameState.isLevelLocked = false;
        GameServices.tutorial.setStep(2, 2);
        screen.removeChild(screen.popup.getIndex());
        // With a ship, a positive maxHp fires the left bomb; otherwise the gift popup is shown.
        if(Ship.current != null)
            if(GameState.bombCount > 0)
            {
                Ship.current.useBombLeft();
            } else
            if(GameState.bombCount <= 0)
                screen.showGiftPopup();
    }
}
