/*
 * Registers two named handlers on a Panel and fires three events. The appended record shows that
 * each event runs only the handler added under its name, and in firing order.
 */
package com.zalbenia.event;

import static org.junit.Assert.assertEquals;

import com.t3.scene.Panel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest
{
    /**
     * Each handler appends its label and a semicolon, so the final string records both which
     * handlers ran and in what order.
     */
    String handled = "";

    EventHandler record(final String what)
    {
        return new EventHandler()
        {
            @Override
            public void handle()
            {
                handled += what + ";";
            }
        };
    }

    @Test
    public void fireEventRunsOnlyTheHandlerOfThatName()
    {
        Panel panel = new Panel(0, 0, 480, 854, 0, 0);
        panel.addListener("gift_get", record("get"));
        panel.addListener("gift_close", record("close"));

        panel.fireEvent(new Event("gift_close"));
        // No handler is registered under "change", so nothing is appended.
        panel.fireEvent(new Event("change"));
        panel.fireEvent(new Event("gift_get"));

        // "close" comes before "get" because that is the firing order, though "get" was added
        // first.
        assertEquals("close;get;", handled);
    }
}
