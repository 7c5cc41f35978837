package com.t3.t3opengl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Sprite groups, one SpriteManager per asset folder, so each folder keeps its own sprite names.
 * pending holds the groups whose decoded bitmaps still wait for update() on the GL thread.
 */
public final class ResourceLoader
{
    public LinkedList       pending = new LinkedList();
    LinkedHashMap           groups  = new LinkedHashMap();
    Lock                    lock    = new Lock();

    /**
     * Decodes every image of the asset folder and queues it; the group can be looked up once all
     * are queued.
     */
    public final void loadGroup(String name)
    {
        lock.acquire();
        SpriteManager group = (SpriteManager)groups.get(name);
        lock.release();
        if (group == null)
        { group = new SpriteManager(); }

        group.loadDirectory(name);

        lock.acquire();
        groups.put(name, group);
        if (!pending.contains(group))
        { pending.add(group); }
        lock.release();
    }

    /**
     * Turns one queued bitmap into a texture; GL thread only.
     */
    public final void update()
    {
        lock.acquire();
        SpriteManager group = pending.isEmpty() ? null : (SpriteManager)pending.getFirst();
        lock.release();
        if (group == null)
        { return; }

        group.processNextBitmap();

        group.loadLock.acquire();
        boolean done = group.pendingBitmaps.isEmpty();
        group.loadLock.release();
        if (done)
        {
            lock.acquire();
            pending.remove(group);
            lock.release();
        }
    }

    public final SpriteManager getGroup(String name)
    {
        lock.acquire();
        SpriteManager group = (SpriteManager)groups.get(name);
        lock.release();
        return group;
    }

    /**
     * Searches the groups in the order they were loaded; null when none has the name.
     */
    public final Sprite getSprite(String name)
    {
        Sprite sprite = null;
        lock.acquire();
        for (Iterator it = groups.values().iterator(); it.hasNext() && sprite == null; )
        { sprite = ((SpriteManager)it.next()).getSprite(name); }
        lock.release();
        return sprite;
    }

    /**
     * Deletes the group's textures; GL thread only.
     */
    public final void unloadGroup(String name)
    {
        lock.acquire();
        SpriteManager group = (SpriteManager)groups.remove(name);
        pending.remove(group);
        lock.release();
        if (group == null)
        { return; }

        for (Iterator it = new ArrayList(group.atlases.keySet()).iterator(); it.hasNext(); )
        { group.unloadAtlas((String)it.next()); }
    }
}
