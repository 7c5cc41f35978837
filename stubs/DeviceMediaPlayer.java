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
 * started. A looping track restarts through doStart, after which Robolectric's player schedules
 * the next event twice; dropping the events still pending there keeps one per restart.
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

    @Override
    public void doStart()
    {
        getHandler().removeMessages(MEDIA_EVENT);
        super.doStart();
    }
}
