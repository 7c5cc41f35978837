/*
 * Loads audio assets and plays them by name. Each file under assetPath's sound folder becomes a
 * prepared MediaPlayer, and each file under its sfx folder becomes a SoundPool sample id; both are
 * keyed by file name without extension. Missing music falls back to one placeholder MediaPlayer,
 * while a missing effect is only logged. load must run after MainGame.instance is set and before
 * playSfx, because soundPool stays null until load runs. Volume changes apply to every loaded
 * music player.
 */
package com.t3.t3opengl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class SoundManager {
    /**
     * One player per file in the sound folder, in listing order.
     */
    private MediaPlayer[] musicPlayers = null;
    private HashMap musicMap;
    private SoundPool soundPool = null;
    /**
     * Maps a name to a SoundPool sample id stored as an Integer.
     */
    private HashMap sfxIds;
    /**
     * Stream ids of recently played effects, newest first, capped at maxStreams.
     */
    private LinkedList activeStreams;
    private int maxStreams;
    private float sfxVolume;
    private float musicVolume;

    public final float getMusicVolume() {
        return musicVolume;
    }

    private boolean initialized;
    private static SoundManager instance = null;
    private MediaPlayer silentPlayer;

    public SoundManager() {
        musicMap = new HashMap();
        sfxIds = new HashMap();
        activeStreams = new LinkedList();
        // 20 is both the SoundPool stream limit and the cap on activeStreams.
        maxStreams = 20;
        sfxVolume = 1.0f;
        musicVolume = 1.0f;
        initialized = false;
        silentPlayer = new MediaPlayer();
    }

    /**
     * Unknown names log an error and return the placeholder player that has no data source.
     */
    public final MediaPlayer getMusic(String name) {
        MediaPlayer mp = (MediaPlayer) musicMap.get(name);
        if (mp == null) {
            Log.d("debug", "Error! no sound : " + name);
            mp = silentPlayer;
        }
        return mp;
    }

    /**
     * Created lazily with no locking; the constructor is also public.
     */
    public final static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public final void increaseVolume() {
        // Adds a full 1.0 and then clamps, so a single call sets music to full volume; for example
        // 0.3 becomes 1.3 and is clamped to 1.0.
        musicVolume += 1.0f;

        if (musicVolume > 1.0f)
            musicVolume = 1.0f;
        if (musicVolume < 0f) {
            musicVolume = 0.0f;
        }

        // Applies the new volume to every loaded player.
        for (Map.Entry mp : (Set<Map.Entry>) musicMap.entrySet()) {
            ((MediaPlayer) mp.getValue()).setVolume(musicVolume, musicVolume);

        }

    }

    /**
     * Load all music and SFX from an asset directory <br>
     */
    public final void load(String assetPath) {
        // Strips leading slashes and adds one trailing slash; for example "/audio" becomes
        // "audio/", while a path that is empty after stripping stays empty so the folders are read
        // from the asset root.
        if (!assetPath.isEmpty()) {
            while (assetPath.length() > 0 && assetPath.charAt(0) == '/')
                assetPath = assetPath.substring(1);
            if (assetPath.length() > 0 && assetPath.charAt(assetPath.length() - 1) != '/')
                assetPath += '/';
        }

        AssetManager java_asset_mgr = MainGame.instance.getAssets();
        String files[] = null;
        AssetFileDescriptor fd = null;

        try {
            files = java_asset_mgr.list(assetPath + "sound");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty sound folder leaves musicPlayers and musicMap unchanged.
        if (files.length > 0) {

            // Load Music
            musicPlayers = new MediaPlayer[files.length];
            for (int i = 0; i < files.length; i++) {
                String path = assetPath + "sound/" + files[i];
                Log.d("debug", "Loading Sound : " + path);

                // If setup fails, the stack trace is logged and the player is still stored under
                // its name below.
                try {
                    musicPlayers[i] = new MediaPlayer();
                    fd = java_asset_mgr.openFd(path);
                    musicPlayers[i].setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // MediaPlayer allows the descriptor to be closed as soon as setDataSource
                    // returns.
                    fd.close();
                    musicPlayers[i].prepare();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Store the player for later use
                String shortName = files[i];
                // "theme.ogg" becomes "theme" and "a.b.mp3" becomes "a.b"; a name that starts with
                // a dot keeps it, and a later file with the same base name replaces the earlier
                // one.
                int pos = shortName.lastIndexOf('.');
                if (pos > 0)
                    shortName = shortName.substring(0, pos);

                musicMap.put(shortName, musicPlayers[i]);
            }
        }

        // SFX
        Integer nid;
        // Allows up to maxStreams effects at once on the music stream; quality argument 0.
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0); // maxStreams
        // streams, default
        // quality
        files = null;
        try {
            files = java_asset_mgr.list(assetPath + "sfx");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        for (int i = 0; i < files.length; i++) {
            String path = assetPath + "sfx/" + files[i];
            Log.d("debug", "Loading Sfx : " + path);

            try {
                fd = MainGame.instance.getAssets().openFd(path);
                // Priority 1. SoundPool decodes in the background, so a playSfx right after
                // loading can get stream id 0 and log a failure.
                nid = soundPool.load(fd, 1);
                fd.close();

                // Store the ID for later use
                String shortName = files[i];
                int pos = shortName.lastIndexOf('.');
                if (pos > 0)
                    shortName = shortName.substring(0, pos);

                // The sample id is stored under the file name without its extension.
                sfxIds.put(shortName, nid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        sfxVolume = 1.0f;
        musicVolume = 1.0f;
    }

    /**
     * play music by name
     */
    public final void playMusic(String name) {

        MediaPlayer mp = getMusic(name);
        if (!mp.isPlaying()) {
            mp.start();
        }
    }

    /**
     * stop music by name and reset to beginning
     */
    public final void stopMusic(String name) {

        MediaPlayer mp = getMusic(name);
        if (mp.isPlaying()) {
            mp.pause();
        }
        // Rewinds even when the track was not playing, so the next playMusic starts from the
        // beginning.
        mp.seekTo(0);
    }

    /**
     * if is playing, pause. not reset pointer to beginning.
     */
    public final void pauseMusic(String name) {
        MediaPlayer mp = getMusic(name);
        if (mp.isPlaying()) {
            mp.pause();
        }
    }

    /**
     * Plays the music track of that name if there is one, else the sound effect.
     */
    public final void play(String name) {
        // A name present in both maps plays as music.
        if (musicMap.containsKey(name)) {
            playMusic(name);
        } else {
            playSfx(name);
        }
    }

    /**
     * Play a sound effect
     */
    public final void playSfx(String name) {
        Integer nid = (Integer) sfxIds.get(name);
        if (nid != null) {
            // Arguments: left and right volume, priority 1, loop 0 (play once), rate 1.0;
            // SoundPool returns 0 on failure.
            Integer streamId = soundPool.play(nid, sfxVolume, sfxVolume, 1, 0, 1.0f);
            if (streamId.intValue() > 0) {
                activeStreams.addFirst(streamId);
                // The 21st stream id pushes out the oldest entry.
                if (activeStreams.size() > maxStreams) {
                    activeStreams.removeLast();
                }
            } else {
                Log.d("debug", "Error! sfx play failed : " + name);
            }

        } else {
            Log.d("debug", "Error! no sfx : " + name);
        }
    }

    public final void decreaseVolume() {
        // Steps down by 0.01 and clamps to 0..1; for example 1.0 becomes 0.99, and 100 calls reach
        // 0.
        musicVolume += -0.01f;
        if (musicVolume > 1.0f) {
            musicVolume = 1.0f;
        }
        if (musicVolume < 0f) {
            musicVolume = 0.0f;
        }

        for (Map.Entry mp : (Set<Map.Entry>) musicMap.entrySet()) {
            ((MediaPlayer) mp.getValue()).setVolume(musicVolume, musicVolume);

        }
    }

}
