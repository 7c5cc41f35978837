package stubs;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import dalvik.system.CloseGuard;

import com.a.a.screen.CharacterSelectScene;
import com.game.boss.EnemyManager;
import com.game.player.Ship;
import com.game.wave.WaveScheduler;
import com.t3.prefs.Prefs;
import com.t3.scene.AnimatedSprite;
import com.t3.scene.ClickableButton;
import com.t3.scene.Scene;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.FloatTextManager;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.SoundManager;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that runs the game: its GL thread and its touch screen and keys. It
 * launches Main under Robolectric, calls the renderer frame after frame on the test thread (each
 * frame sleeps as on a device), delivers taps, drags and keys as real MotionEvents and KeyEvents,
 * answers the Android dialogs, tells Robolectric's media shadows what the sound files are, and
 * reads back what a player would see. One launch per JVM: the game's statics live as long as it.
 */
public final class Device
{
    private static boolean launched;

    private final Main main;
    private final GL10 gl = NullGL.create();
    private final View view;
    private final List<String> toasts = new ArrayList<>();
    private final List<String> soundNames = new ArrayList<>();
    private final Map<DataSource, String> trackNames = new HashMap<>();
    private int toastsReported;
    private int sfxReported;
    private int tracksReported;
    private long downTime;

    public static Device launch()
    {
        if (launched)
        { throw new IllegalStateException("the game is launched once per JVM; its statics stay"); }
        launched = true;
        return new Device();
    }

    private Device()
    {
        CloseGuard.setReporter((message, allocationSite) -> { });
        describeSounds(RuntimeEnvironment.getApplication().getAssets());
        BillingStandIn.install();
        main = Robolectric.buildActivity(Main.class).setup().get();
        view = ((ViewGroup)main.findViewById(android.R.id.content)).getChildAt(0);
        main.onSurfaceCreated(gl, null);
        main.onSurfaceChanged(gl, 480, 854);
    }

    /**
     * One MediaPlayer data source and one SoundPool file per asset under sound/ and sfx/, found by
     * the asset's place in the APK, each as long as the Ogg Vorbis file says.
     */
    private void describeSounds(AssetManager assets)
    {
        final Map<Long, String> byOffset = new HashMap<>();
        try
        {
            for (String dir : new String[] {"sound", "sfx"})
            {
                for (String file : assets.list(dir))
                {
                    String path = dir + "/" + file;
                    AssetFileDescriptor fd = assets.openFd(path);
                    byOffset.put(fd.getStartOffset(), path);
                    fd.close();
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs(assets, path), 0));
                    if (dir.equals("sound"))
                    {
                        soundNames.add(file.substring(0, file.lastIndexOf('.')));
                        trackNames.put(DataSource.toDataSource(path), file.substring(0, file.lastIndexOf('.')));
                    }
                }
            }
        }
        catch (IOException e)
        { throw new IllegalStateException(e); }
        DataSource.setFileDescriptorTransform((fd, offset) -> byOffset.containsKey(offset) ? byOffset.get(offset) : fd + "@" + offset);
        DeviceSoundPool.files = byOffset;
    }

    private static int durationMs(AssetManager assets, String path) throws IOException
    {
        byte[] bytes;
        try (InputStream in = assets.open(path))
        { bytes = in.readAllBytes(); }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("\u0001vorbis");
        int lastPage = text.lastIndexOf("OggS");
        if (header < 0 || lastPage < 0)
        { throw new IOException("not an Ogg Vorbis file: " + path); }
        long rate = ByteBuffer.wrap(bytes, header + 12, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        long samples = ByteBuffer.wrap(bytes, lastPage + 6, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        return (int)(samples * 1000 / rate);
    }

    public Main activity()
    { return main; }

    public Prefs prefs()
    { return Main.prefs; }

    // ---- frames ----

    /**
     * n frames; after each the main looper runs what is due, the Android clock following the real
     * frame time.
     */
    public void frames(int n)
    {
        for (int i = 0; i < n; i++)
        {
            long start = System.currentTimeMillis();
            main.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - start));
            while (toasts.size() < ShadowToast.shownToastCount())
            { toasts.add(ShadowToast.getTextOfLatestToast()); }
        }
    }

    public boolean until(int maxFrames, BooleanSupplier done)
    {
        for (int i = 0; i < maxFrames; i++)
        {
            if (done.getAsBoolean())
            { return true; }
            frames(1);
        }
        return done.getAsBoolean();
    }

    public boolean waitFor(String sceneName, int maxFrames)
    { return until(maxFrames, () -> shown(sceneName)); }

    /**
     * Plays frames until loading is over and the title alone is shown, its transition done; loading
     * takes a frame per image.
     */
    public void toTitle()
    {
        if (!until(3000, () -> scenes().equals(Collections.singletonList("menu")) && GameServices.scene.getScene("menu").isActive()))
        { throw new IllegalStateException("the title did not come up: " + scenes()); }
    }

    // ---- input ----

    public void touchDown(float x, float y)
    {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void touchMove(float x, float y)
    { touch(MotionEvent.ACTION_MOVE, x, y); }

    public void touchUp(float x, float y)
    { touch(MotionEvent.ACTION_UP, x, y); }

    private void touch(int action, float x, float y)
    {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x * MainGame.scaleX, y * MainGame.scaleY, 0);
        main.onTouch(view, event);
        event.recycle();
    }

    public void tap(float x, float y)
    {
        touchDown(x, y);
        frames(2);
        touchUp(x, y);
        frames(2);
    }

    public void drag(float x1, float y1, float x2, float y2)
    {
        touchDown(x1, y1);
        frames(1);
        for (int i = 1; i <= 12; i++)
        {
            touchMove(x1 + (x2 - x1) * i / 12, y1 + (y2 - y1) * i / 12);
            frames(1);
        }
        touchUp(x2, y2);
        frames(2);
    }

    public void key(String name)
    {
        try
        { key(KeyEvent.class.getField("KEYCODE_" + name).getInt(null)); }
        catch (ReflectiveOperationException e)
        { throw new IllegalArgumentException("no key " + name); }
    }

    public void key(int keyCode)
    {
        main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        main.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(2);
    }

    // ---- dialogs ----

    public AlertDialog dialog()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<Button> buttons(AlertDialog dialog)
    {
        List<Button> buttons = new ArrayList<>();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE})
        {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE && button.getText().length() > 0)
            { buttons.add(button); }
        }
        return buttons;
    }

    public String dialogText()
    {
        AlertDialog dialog = dialog();
        if (dialog == null)
        { return null; }
        List<String> labels = new ArrayList<>();
        for (Button button : buttons(dialog))
        { labels.add(button.getText().toString()); }
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage() + " " + labels;
    }

    public void answer(String buttonText)
    {
        AlertDialog dialog = dialog();
        if (dialog == null)
        { throw new IllegalStateException("no dialog is showing"); }
        for (Button button : buttons(dialog))
        {
            if (button.getText().toString().equals(buttonText))
            {
                button.performClick();
                frames(2);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + buttonText + " in " + dialogText());
    }

    public void input(String text)
    {
        AlertDialog dialog = dialog();
        EditText field = dialog == null ? null : findField(dialog.getWindow().getDecorView());
        if (field == null)
        { throw new IllegalStateException("no dialog with a text field is showing"); }
        field.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(2);
    }

    private static EditText findField(View view)
    {
        if (view instanceof EditText)
        { return (EditText)view; }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
            {
                EditText field = findField(((ViewGroup)view).getChildAt(i));
                if (field != null)
                { return field; }
            }
        }
        return null;
    }

    public List<String> toasts()
    { return toasts; }

    // ---- what is on screen ----

    public List<String> floatTexts()
    {
        List<String> texts = new ArrayList<>();
        List<?> live = (List<?>)read(null, FloatTextManager.class, "texts");
        synchronized (live)
        {
            for (Object text : live)
            { texts.add((String)read(text, text.getClass(), "text")); }
        }
        return texts;
    }

    private static List<SceneNode> children(SceneNode node)
    {
        List<SceneNode> nodes = new ArrayList<>();
        for (Object index : (List<?>)read(node, SceneNode.class, "childIndices"))
        { nodes.add(GameServices.registry.getNode((Integer)index)); }
        return nodes;
    }

    private static boolean drawn(SceneNode node)
    { return (Boolean)read(node, SceneNode.class, "drawable"); }

    public List<String> scenes()
    {
        List<String> names = new ArrayList<>();
        for (SceneNode scene : children(GameServices.scene))
        {
            if (drawn(scene))
            { names.add((String)read(scene, Scene.class, "name")); }
        }
        return names;
    }

    public boolean shown(String sceneName)
    { return scenes().contains(sceneName); }

    /**
     * The panels and overlays drawn under the shown scenes: every node that is not a button.
     */
    public List<String> panels()
    {
        List<String> panels = new ArrayList<>();
        for (SceneNode scene : children(GameServices.scene))
        {
            if (drawn(scene))
            { addPanels(scene, panels); }
        }
        return panels;
    }

    private static void addPanels(SceneNode node, List<String> panels)
    {
        for (SceneNode child : children(node))
        {
            if (drawn(child))
            {
                if (!(child instanceof AnimatedSprite || child instanceof ClickableButton))
                {
                    String name = child.getClass().getName();
                    panels.add(name.substring(name.lastIndexOf('.') + 1));
                }
                addPanels(child, panels);
            }
        }
    }

    public List<String> musicPlaying()
    {
        List<String> playing = new ArrayList<>();
        for (String name : soundNames)
        {
            if (SoundManager.getInstance().getMusic(name).isPlaying())
            { playing.add(name); }
        }
        return playing;
    }

    public String music()
    {
        List<String> playing = musicPlaying();
        return playing.isEmpty() ? null : playing.get(0);
    }

    /**
     * Tracks started so far, in order (a track lasts as long as its file).
     */
    public List<String> musicStarted()
    {
        List<String> names = new ArrayList<>();
        synchronized (DeviceMediaPlayer.started)
        {
            for (DataSource source : DeviceMediaPlayer.started)
            { names.add(trackNames.get(source)); }
        }
        return names;
    }

    public List<String> sfxPlayed()
    {
        List<String> names = new ArrayList<>();
        synchronized (DeviceSoundPool.played)
        {
            for (String path : DeviceSoundPool.played)
            { names.add(path == null ? "?" : path.substring(path.indexOf('/') + 1, path.lastIndexOf('.'))); }
        }
        return names;
    }

    public Map<String, ?> saved()
    {
        return new TreeMap<>(((android.content.SharedPreferences)read(Main.prefs, Prefs.class, "prefs")).getAll());
    }

    /**
     * What the start command prints after each step: scenes and panels, dialog, toasts, floating
     * texts, the game's key state, the music playing, and the tracks and effects started since the
     * last report.
     */
    public String report()
    {
        StringBuilder out = new StringBuilder();
        out.append("  scenes ").append(scenes()).append(" panels ").append(panels());
        if (shown("loading"))
        { out.append(" loading bar ").append(Main.loadStep).append("/10, textures pending ").append(!GameServices.resources.pending.isEmpty()); }
        out.append('\n');
        if (dialog() != null)
        { out.append("  dialog ").append(dialogText()).append('\n'); }
        if (toastsReported < toasts.size())
        { out.append("  toast ").append(toasts.subList(toastsReported, toasts.size())).append('\n'); }
        toastsReported = toasts.size();
        List<String> texts = floatTexts();
        if (!texts.isEmpty())
        { out.append("  floating ").append(texts).append('\n'); }
        out.append("  coins ").append(GameState.coinNum).append(", power ").append(GameState.getTotalPower())
                .append(", warplane ").append(CharacterSelectScene.selectedCharacter).append(", unlocked level ").append(GameState.unlockedLevel)
                .append(", lives ").append(GameState.lives).append(", bombs ").append(GameState.bombCount)
                .append(", shields ").append(GameState.shieldCount).append(", wave stage ").append(WaveScheduler.stage)
                .append(", enemies ").append(EnemyManager.count()).append(", ship ").append(shipState()).append('\n');
        List<String> sfx = sfxPlayed();
        List<String> tracks = musicStarted();
        out.append("  music ").append(musicPlaying());
        if (tracksReported < tracks.size())
        { out.append(", started ").append(tracks.subList(tracksReported, tracks.size())); }
        tracksReported = tracks.size();
        if (sfxReported < sfx.size())
        {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String name : sfx.subList(sfxReported, sfx.size()))
            { counts.merge(name, 1, Integer::sum); }
            out.append(", effects ").append(counts);
        }
        sfxReported = sfx.size();
        return out.toString();
    }

    private static String shipState()
    {
        if (Ship.current == null)
        { return "none"; }
        String[] states = {"?", "flying", "entering", "leaving", "gone"};
        int state = Ship.current.getState();
        return state > 0 && state < states.length ? states[state] : "state " + state;
    }

    private static Object read(Object owner, Class<?> type, String name)
    {
        try
        {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        }
        catch (ReflectiveOperationException e)
        { throw new IllegalStateException(e); }
    }
}
