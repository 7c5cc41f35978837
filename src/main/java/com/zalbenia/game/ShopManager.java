package com.zalbenia.game;

import android.widget.Toast;

import com.a.a.screen.GameScreen;
import com.a.a.screen.ReviveScreen;
import com.game.player.Ship;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

/**
 * The shop's catalogue, items 0..14: 0 revive, 1 super gift, 2 bomb gift, 3 shield gift, 4 pass
 * gift, 5..7 warplanes 2..4, 8 novice gift, 9 and 10 mall gifts, 11 diamond pack, 12 shield pack,
 * 13 bomb pack, 14 gift. An item is given only for a paid purchase or a gift code that the server
 * accepted.
 */
public final class ShopManager
{
    /**
     * The billing service that answers a purchase: true only when it is paid.
     */
    public interface Billing
    {
        boolean pay(int item);
    }

    /** None is plugged in by the game, so every purchase stays unpaid. */
    public static Billing billing;

    /** Per item: coins, bombs, shields, the warplane it unlocks (2..4), revives. */
    private static final int[][] REWARDS = {
        { 0, 0, 0, 0, 1 },
        { 30000, 10, 10, 0, 0 },
        { 0, 10, 0, 0, 0 },
        { 0, 0, 10, 0, 0 },
        { 10000, 3, 3, 0, 0 },
        { 0, 0, 0, 2, 0 },
        { 0, 0, 0, 3, 0 },
        { 0, 0, 0, 4, 0 },
        { 2000, 1, 1, 0, 0 },
        { 5000, 2, 2, 0, 0 },
        { 30000, 8, 8, 0, 0 },
        { 10000, 0, 0, 0, 0 },
        { 0, 0, 5, 0, 0 },
        { 0, 5, 0, 0, 0 },
        { 15000, 5, 5, 0, 0 },
    };

    /** Price of each item in yuan. */
    private static final float[] PRICES = { 2, 20, 4, 4, 6, 6, 8, 10, 1, 4, 15, 4, 2, 2, 8 };

    public static int[] rewardsFor(int item)
    {
        return REWARDS[item];
    }

    public static float multiplierFor(int item)
    {
        return PRICES[item];
    }

    /**
     * Asks billing; unpaid gives nothing, tells the player, and lets a stopped revive countdown
     * run again.
     */
    public static void buy(int item)
    {
        if (billing != null && billing.pay(item))
        {
            grantReward(item);
            return;
        }
        if (item == 0)
        { ReviveScreen.timerEnabled = true; }
        MainGame.instance.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(MainGame.instance, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gives the item's contents and saves them; a revive brings the ship back into the running
     * game.
     */
    public static void grantReward(int item)
    {
        int[] rewards = REWARDS[item];
        GameState.coinNum += rewards[0];
        GameState.bombCount += rewards[1];
        GameState.shieldCount += rewards[2];
        if (rewards[3] > 0)
        { GameState.unlockedSlots[rewards[3] - 2] = true; }
        Main.prefs.saveInt("coinNum", GameState.coinNum);
        Main.prefs.saveInt("numOfDaZhaoLeft", GameState.bombCount);
        Main.prefs.saveInt("numOfDaZhaoRight", GameState.shieldCount);
        if (rewards[4] > 0)
        {
            Ship ship = GameScreen.getInstance().broadcastEvent(GameState.warplane);
            ship.enterScreen(false);
            ship.setInvincible();
            GameServices.scene.getScene("revive").resumeScene("game");
        }
    }
}
