package stubs;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's SoundPool under Robolectric (named in robolectric.properties): an
 * effect loaded from an asset's file descriptor is loaded as that asset's path, which Device tells
 * it, and every effect played is recorded by name.
 */
@Implements(SoundPool.class)
public class DeviceSoundPool extends ShadowSoundPool
{
    static Map<Long, String> files = new HashMap<>();
    static final Map<Integer, String> names = new ConcurrentHashMap<>();
    static final List<String> played = Collections.synchronizedList(new ArrayList<String>());

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority)
    {
        String path = files.get(offset);
        int id = load(path, priority);
        if (path != null)
        { names.put(id, path); }
        return id;
    }

    @Override
    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate)
    {
        played.add(names.get(soundID));
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
    }
}
