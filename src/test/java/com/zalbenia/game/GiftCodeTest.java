/*
 * Enters a gift code from the hub twice and checks the dialog text each time. The first attempt
 * runs while ServerStandIn is up, and the second runs after it is closed. Neither attempt may
 * change GameState.coinNum.
 */
package com.zalbenia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.player.Battles;
import com.zalbenia.star2015.push.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;
import stubs.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest
{
    /**
     * Taps the hub button, waits up to 30 frames for a dialog, types the code and presses the
     * positive button. The result is whether the expected text appeared within 120 frames.
     */
    static boolean enterCode(final Device d, String code, final String answer)
    {
        d.tap(421, 21.5f);
        d.until(30, () -> d.dialog() != null);
        d.input(code);
        // String.valueOf turns a missing dialog into "null", so the check fails instead of
        // throwing.
        return d.until(120, () -> String.valueOf(d.dialogText()).contains(answer));
    }

    @Test
    public void serverRefusesTheCodeAndNoServerIsReported() throws Exception
    {
        ServerStandIn server = new ServerStandIn(1, "http://localhost/update");
        try
        {
            Device d = Device.launch();
            Battles.toHub(d);
            int coins = GameState.coinNum;

            // The code is entered with spaces around it.
            assertTrue(enterCode(d, " GIFT2015 ", "无效的激活码"));
            d.answer("确定");
            // The second attempt runs with the server closed, which gives a different reply from
            // the first.
            server.close();
            d.frames(10);
            assertTrue(enterCode(d, "GIFT2015", "无法连接服务器"));
            // The coin total must stay the same after both answers.
            assertEquals(coins, GameState.coinNum);
        }
        finally
        {
            server.close();
        }
    }
}
