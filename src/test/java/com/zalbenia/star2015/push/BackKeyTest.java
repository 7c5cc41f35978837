/*
 * Presses BACK twice to test the exit dialog. Cancel must close the dialog and leave the activity
 * running, while confirm must set it finishing.
 */
package com.zalbenia.star2015.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest
{
    @Test
    public void backAsksBeforeLeavingCancelKeepsTheGameOkFinishesIt()
    {
        Device device = Device.launch();
        device.key("BACK");
        // dialogText is built as title, colon, message and then the visible button labels in
        // positive, neutral, negative order.
        assertEquals("退出游戏: 是否退出游戏? [确定, 取消]", device.dialogText());
        device.answer("取消");
        assertNull(device.dialog());
        // Cancel must close the dialog and must not finish the activity.
        assertFalse(device.activity().isFinishing());

        device.key("BACK");
        device.answer("确定");
        assertTrue(device.activity().isFinishing());
    }
}
