/*
 * Loads two sprite folders that share file names and checks that lookups stay per group. A sprite
 * found by group comes from that group's folder, and the search across all groups finds a name
 * held by only one folder. After one group is unloaded, the shared name still resolves through the
 * group that remains.
 */
package com.t3.t3opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest
{
    @Test
    public void eachFolderKeepsItsOwnSpriteNames()
    {
        Device.launch();
        ResourceLoader loader = new ResourceLoader();
        loader.loadGroup("bombSmall");
        loader.loadGroup("bombBig");
        // update is called until the pending queue is empty, so every texture is loaded before any
        // lookup.
        while (!loader.pending.isEmpty())
        { loader.update(); }

        // Both folders hold a "0"; each group answers with its own.
        Sprite small = loader.getGroup("bombSmall").getSprite("0");
        Sprite big = loader.getGroup("bombBig").getSprite("0");
        assertEquals("bombSmall/0.png", small.getAtlas().path);
        assertEquals("bombBig/0.png", big.getAtlas().path);
        // "15" is only in bombBig, so the search over all groups finds it there.
        assertEquals("bombBig/15.png", loader.getSprite("15").getAtlas().path);

        loader.unloadGroup("bombSmall");
        assertNull(loader.getGroup("bombSmall"));
        // With bombSmall gone, "0" can only come from bombBig.
        assertNotNull(loader.getSprite("0"));
    }
}
