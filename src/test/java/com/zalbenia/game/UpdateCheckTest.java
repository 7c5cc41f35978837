/*
 * Starts the game against a server reporting one version and checks that no dialog appears. It
 * then repeats the launch's connect and send against a second server, whose reply must open a
 * prompt. Answering that prompt starts an activity whose data is the server's URL.
 */
package com.zalbenia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;
import stubs.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest
{
    @Test
    public void newerVersionOpensThePromptAndOlderDoesNot() throws Exception
    {
        ServerStandIn server = new ServerStandIn(2, "http://localhost/old");
        final Device d = Device.launch();
        // Sixty frames give the launch check time to reach the first server before it is closed.
        d.frames(60);
        server.close();
        assertNull(d.dialogText());

        // The calls MainGame.onCreate makes at launch, to a server with a newer version.
        server = new ServerStandIn(3, "http://localhost/update");
        try
        {
            // These calls run again by hand because the launch's own check already went to the
            // first server.
            NetworkClient.connect();
            NetworkClient.send(100, null);
            assertTrue(d.until(120, () -> d.dialog() != null));
            assertTrue(d.dialogText(), d.dialogText().startsWith("发现新版本"));
            d.answer("确定");
            // Robolectric's shadow records the started intent, and its data string is read back
            // here.
            assertEquals("http://localhost/update", shadowOf(d.activity()).getNextStartedActivity().getDataString());
        }
        finally
        {
            server.close();
        }
    }
}
