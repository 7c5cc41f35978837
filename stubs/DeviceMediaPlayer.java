package stubs;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the device's MediaPlayer under Robolectric (named in robolectric.properties):
 * Robolectric's player, whose files Device describes, recording the data source of every track
 * started.
 */
@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer
{
    static final List<DataSource> started = Collections.synchronizedList(new ArrayList<DataSource>());

    @Override
    @Implementation
    protected void start()
    {
        started.add(getDataSource());
        super.start();
    }
}
