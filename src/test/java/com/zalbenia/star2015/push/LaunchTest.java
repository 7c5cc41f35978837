/*
 * Launches the game and checks that the first frame shows only the loading scene. After toTitle,
 * loading must be complete: the load step at 10, no textures pending, sample resources present,
 * only "menu" shown, and each listed scene registered with the scene manager.
 */
package com.zalbenia.star2015.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.GameServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchLoadsEverythingBehindTheLoadingSceneThenShowsTheTitle()
    {
        Device device = Device.launch();
        // One frame is enough for the loading scene to be the only one drawn.
        device.frames(1);
        assertEquals(Arrays.asList("loading"), device.scenes());

        device.toTitle();
        // Ten is the last step, the same figure Device.report prints as the "/10" of the loading
        // bar.
        assertEquals(10, Main.loadStep);
        assertTrue(GameServices.resources.pending.isEmpty());
        assertNotNull(GameServices.getResource("New_menu_bg"));
        // Sprite "15" exists only in bombBig, so finding it shows that folder was loaded by name.
        assertNotNull(GameServices.resources.getGroup("bombBig").getSprite("15"));
        assertEquals(Arrays.asList("menu"), device.scenes());
        // The scene name is passed as the assertion message, so a failure reports which scene is
        // missing.
        for (String name : new String[] {"ServerNotice", "loginReward", "shangdian", "chooseLevel", "game", "revive", "win"})
        { assertNotNull(name, GameServices.scene.getScene(name)); }
    }
}
