/*
 * The base activity that hosts the game. Its GLSurfaceView uses this activity as both renderer and
 * touch listener, and it publishes itself, the screen size and the scale through static fields
 * that other classes read. onCreate starts the timer scheduler and network client and builds the
 * view. onSurfaceCreated passes the GL handle to GlDrawer and, on the first surface only, builds
 * shared services and the loading scene. Each onDrawFrame ticks timers, dispatches packets,
 * updates and draws the scene, then sleeps toward the target frame rate. The touch and key
 * handlers and the frame's update-and-draw block all synchronize on this activity, so input never
 * interleaves with a frame.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.Dialog;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.t3.AnimationIds;
import com.t3.scene.LoadingScreen;
import com.t3.scene.PlainWidget;
import com.t3.scene.SceneManager;
import com.zalbenia.game.NetworkClient;
import com.zalbenia.game.TimerScheduler;
import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.IntStringPacket;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MainGame extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {
    public static MainGame instance = null;
    public static String deviceId;
    /**
     * 0 表示正常运行 ；1 表示暂停
     */
    public static int appPaused;
    /**
     * usable screen width
     */
    public static float screenWidth = 0;
    /**
     * usable screen height
     */
    public static float screenHeight = 0;
    /**
     * screen scale x
     */
    public static float scaleX = 0;
    /**
     * screen scale y
     */
    public static float scaleY = 0;
    /**
     * 设计的屏幕宽度
     */
    public static float designWidth = 854;
    /**
     * 设计的屏幕高度
     */
    public static float designHeight = 480;
    /**
     * 向量形式的对话框
     */
    static Vector dialogs = new Vector(20);
    /**
     * open gl object
     */
    static GL10 gl = null;
    /**
     * frame time
     */
    static long lastFrameTime = 0;
    /**
     * current frame time
     */
    static long currentTime = 0;
    /**
     * frame delta in millis
     */
    static int frameDeltaMs = 0;
    /**
     * initialize flag
     */
    static boolean initialized = false;

    /**
     * Returns the milliseconds between the last two onDrawFrame calls, or 0 while paused so
     * time-based updates freeze.
     */
    public final static int getFrameDelta() {
        return appPaused == 1 ? 0 : frameDeltaMs;
    }

    /**
     * Only sets the clear color to opaque black; the buffer is cleared by glClear in onDrawFrame.
     * Requires gl to be set.
     */
    public final static void clearScreen() {
        Color c = new Color(0xFF000000);
        gl.glClearColor(c.red, c.green, c.blue, c.alpha);
    }

    /**
     * touch points
     */
    TouchPoint[] touchPoints;
    /**
     * set true to draw touch points
     */
    boolean drawTouches;
    /**
     * Taken from GameServices in onCreate.
     */
    SceneManager scene;

    public boolean handleKeyUp(int keycode) {
        return false;
    }

    /**
     * Reciprocal scales that turn touch pixels into design units, set in onSurfaceChanged; until
     * then they are 0, so any touch reads as (0, 0).
     */
    float invScaleX;
    float invScaleY;

    /**
     * fps is the number of frames counted in the last one-second window.
     */
    int frameCount = 0;
    int fps = 0;

    long frameStart = 0;
    long fpsWindowStart = 0;
    /**
     * How far the last sleep overshot its request; it is subtracted from the next sleep.
     */
    long sleepOverrun = 0;
    long now = 0;

    long frameEnd = 0;
    long sleepTime = 0;

    /**
     * disables the logging of the current frame rate to logcat.
     */
    public final void disableFpsLogging() {
        fpsLogging = false;
    }

    /**
     * Registered for packet type 101 in onCreate.
     */
    private static Task eventListener = new UpdateChecker();

    /**
     * initialize the game
     */
    public abstract void initGame();

    /**
     * start game
     */
    public abstract void startGame();

    /**
     * when pause game
     */
    public void onPauseGame() {
    }

    private Vibrator vibrator;

    public final void vibrate() {
        vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        // Uses the standard pattern of off and on durations: wait 100 ms, vibrate 10, wait 100,
        // vibrate 1000; -1 means no repeat.
        vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
    }

    /**
     * Cleared by disableFpsLogging. frameInterval below is computed once from targetFps when the
     * object is built.
     */
    boolean fpsLogging = true;
    /**
     * target fps
     */
    int targetFps = 60;

    /**
     * interval between two frames
     */
    float frameInterval = 1000f / targetFps;

    // --- Activity callbacks ---
    GLSurfaceView glView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set the instance
        instance = this;
        // instance is set first because other classes, such as SoundManager.load, read
        // MainGame.instance.
        deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();

        // launch a timer scheduler
        TimerScheduler.start(targetFps);
        // Connects, registers eventListener for type 101 with IntStringPacket, then sends type 100
        // with no payload.
        NetworkClient.connect();
        NetworkClient.register(101, IntStringPacket.class, eventListener);
        NetworkClient.send(100, null);

        // init game variables
        initGame();

        // remove title-bar and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are set before setContentView, which runs last.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        glView.setOnTouchListener(this);

        // mainGame is set before the scene is used, so scene code can reach this activity.
        GameServices.mainGame = this;
        scene = GameServices.scene;
        scene.setState(1);

        // init touch points
        touchPoints = new TouchPoint[10];
        drawTouches = false;
        // Pointer ids index this array directly, so only ids 0..9 fit; every slot starts as
        // released.
        for (int i = 0; i < 10; i++) {
            touchPoints[i] = new TouchPoint();
            touchPoints[i].id = i;
            // 3 = released
            touchPoints[i].state = 3;
        }

        // init some manager
        GlDrawer.getInstance();
        // Seeds the shared clock before the first frame.
        GameServices.clock.currentTime = System.currentTimeMillis();

        setContentView(glView);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids outside 0..size−1 show a toast.
        if (id >= dialogs.size() || id < 0) {
            Toast.makeText(this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT).show();
        } else {
            PlainWidget dialog = (PlainWidget) dialogs.get(id);
            if (dialog != null) {

            }
        }
        return null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the whole process, so all static state, including initialized, starts fresh on the
        // next launch.
        System.exit(0);
    }

    /**
     * called when draws the frame
     */
    @Override
    public void onDrawFrame(GL10 gl) {

        // The first frame only records the time, so frameDeltaMs stays 0; later frames at 1000 and
        // 1017 ms give a delta of 17.
        if (lastFrameTime == 0)
            lastFrameTime = System.currentTimeMillis();
        else {
            currentTime = System.currentTimeMillis();

            frameDeltaMs = (int) (currentTime - lastFrameTime);
            lastFrameTime = currentTime;
        }

        // now marks the start of frame work; it feeds the shared clock and the sleep calculation
        // below.
        now = System.currentTimeMillis();
        GameServices.clock.currentTime = now;

        // Shares the activity lock with onTouch and the key handlers, so input cannot change the
        // scene in the middle of an update or draw.
        synchronized (this) {
        //  on timer
        TimerScheduler.tick();

        // Packets are dispatched after the timers and before the scene update, so received data is
        // seen in the same frame.
        NetworkClient.dispatchReceived();

        // update the scene
        scene.update();

        // clear framebuffer
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // The client arrays stay enabled only around drawing; the GlDrawer calls made here depend
        // on them.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // draw the scene
        scene.draw();

        // draw touch points
        float tx;
        float ty;
        // A debug overlay that draws a red crosshair and a circle of radius size×300 for each
        // pointer not in the released state (3).
        if (drawTouches)
            for (int i = 0; i < 10; i++) {
                if (touchPoints[i].state != 3) {
                    tx = GameServices.mainGame.touchPoints[i].x;
                    ty = GameServices.mainGame.touchPoints[i].y;
                    GlDrawer.getInstance().drawLine(tx, 0, tx, designHeight, 0xFFFF0000);
                    GlDrawer.getInstance().drawLine(0, ty, designWidth, ty, 0xFFFF0000);
                    GlDrawer.drawCircle(tx, ty, touchPoints[i].size * 300);
                }
            }

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }

        // FPS
        frameEnd = System.currentTimeMillis();

        frameCount++;

        // The window advances by exactly 1000 ms instead of jumping to frameEnd, so after a
        // 3-second stall the next few frames each close a window and report small counts until it
        // catches up.
        if (frameEnd - fpsWindowStart >= 1000) {
            fpsWindowStart += 1000;
            fps = frameCount;
            frameCount = 0;

            if (fpsLogging) {
                Log.d("demo_dev", "FPS:" + fps);
            }

        }

        // try to sleep for the frame left time
        frameStart = System.currentTimeMillis();
        // Example: a 16.67 ms interval, 10 ms of work and 2 ms of overrun give (long)4.67 = 4 ms.
        // The sleep is at least 1 ms, and on interruption sleepOverrun keeps its old value.
        sleepTime = (long) (frameInterval - (frameStart - now) - sleepOverrun);
        if (sleepTime <= 0) sleepTime = 1;
        try {
            Thread.sleep(sleepTime);
            sleepOverrun = (System.currentTimeMillis() - frameStart) - sleepTime;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scene gets the key first; unhandled keys fall back to default Activity handling.
        return scene.dispatchKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);

    }

    @Override
    public synchronized boolean onKeyUp(int keyCode, KeyEvent event) {

        // The order is scene, then the handleKeyUp hook for subclasses, then the default Activity
        // handling.
        return scene.dispatchKeyUp(keyCode, event) ? true : handleKeyUp(keyCode) ? true : super.onKeyUp(keyCode,
                event);
    }

    @Override
    public void onPause() {
        // The scene transitions out before the activity pauses; appPaused=1 makes getFrameDelta
        // return 0, and onPauseGame runs last.
        scene.transitionOut(true);
        super.onPause();
        appPaused = 1;
        onPauseGame();
    }

    @Override
    public void onResume() {
        // Clears the pause flag before anything else. Resetting frameStart and fpsWindowStart
        // keeps the paused time out of the FPS window.
        appPaused = 0;
        super.onResume();
        scene.switchScene(true);
        scene.setState(1);
        frameStart = System.currentTimeMillis();
        fpsWindowStart = frameStart;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

        // Example: a 1708×960 surface with an 854×480 design gives scale 2 on both axes and
        // inverse scales of 0.5.
        screenWidth = width;
        screenHeight = height;
        scaleX = width / designWidth;
        scaleY = height / designHeight;

        invScaleX = 1 / scaleX;
        invScaleY = 1 / scaleY;
        GlDrawer.getInstance().setViewport(width, height, (int) designWidth, (int) designHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // The handle is stored on every surface creation, since the context may be new; the
        // one-time setup below is guarded by the static initialized flag.
        MainGame.gl = gl;
        GlDrawer.getInstance().gl = gl;

        GlDrawer.getInstance().setupGl();

        if (!initialized) {

            new AnimationIds();
            GameServices.textStyle = new TextStyle();
            GameServices.soundPlayer = SoundManager.getInstance();
            initialized = true;

            // startGame runs before the loading scene is added and switched to.
            startGame();
            LoadingScreen scene = new LoadingScreen();
            GameServices.scene.addScene(scene);
            scene.switchScene(false);
        }
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        // The low byte gives the action code and the index bits give the pointer that changed; a
        // second finger down reports index 1. State codes are 0 pressed, 1 dragged and 3 released.
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int id = event.getPointerId(pointerIndex);
        int pCount;
        float touchX = 0;
        float touchY = 0;
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // 0 = pressed
                touchPoints[id].state = 0;
                touchPoints[id].deltaX = 0;
                touchPoints[id].deltaY = 0;
                touchPoints[id].size = event.getSize(pointerIndex);
                // Pixel coordinates are converted to design units; for example x=400 with
                // invScaleX 0.5 gives 200.
                touchPoints[id].x = event.getX(pointerIndex) * invScaleX;
                touchPoints[id].y = event.getY(pointerIndex) * invScaleY;
                scene.dispatchTouchDown(id, touchPoints[id].x, touchPoints[id].y);
                scene.onTouchDown(id, touchPoints[id].x, touchPoints[id].y);
                touchX = touchPoints[id].x;
                touchY = touchPoints[id].y;
                break;
            case MotionEvent.ACTION_MOVE:
                pCount = event.getPointerCount();
                // A move event carries every pointer, so each one is read by its own index; the
                // delta is taken before x and y are overwritten, and only pointers that actually
                // moved are dispatched.
                for (int i = 0; i < pCount; i++) {
                    id = event.getPointerId(i);
                    touchPoints[id].deltaX = event.getX(i) * invScaleX - touchPoints[id].x;
                    touchPoints[id].deltaY = event.getY(i) * invScaleY - touchPoints[id].y;
                    touchPoints[id].x = event.getX(i) * invScaleX;
                    touchPoints[id].y = event.getY(i) * invScaleY;
                    touchPoints[id].size = event.getSize(i);
                    if (touchPoints[id].deltaX != 0 || touchPoints[id].deltaY != 0) {
                        // pressed (0) becomes dragged (1)
                        if (touchPoints[id].state == 0) {
                            touchPoints[id].state = 1;
                        }

                        scene.dispatchTouchMove(id, touchPoints[id].x, touchPoints[id].y);
                        scene.onTouchMove(touchPoints[id].x, touchPoints[id].y);
                        touchX = touchPoints[id].x;
                        touchY = touchPoints[id].y;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchPoints[id].state = 3;
                // The final delta is measured from the last stored position before it is replaced.
                touchPoints[id].deltaX = event.getX(pointerIndex) * invScaleX - touchPoints[id].x;
                touchPoints[id].deltaY = event.getY(pointerIndex) * invScaleY - touchPoints[id].y;
                touchPoints[id].x = event.getX(pointerIndex) * invScaleX;
                touchPoints[id].y = event.getY(pointerIndex) * invScaleY;
                touchPoints[id].size = event.getSize(pointerIndex);

                scene.dispatchTouchUp(id, touchPoints[id].x, touchPoints[id].y);
                scene.onTouchUp(touchPoints[id].x, touchPoints[id].y);
                touchX = touchPoints[id].x;
                touchY = touchPoints[id].y;
                break;
            default:
                break;
        }
        // Consuming every event keeps Android delivering the rest of each gesture.
        return true;
    }
}
