/*
 * Steps through an array of Sprite frames, forward or backward, once for each timer tick that
 * reaches the AnimationCallback registered by start. A frameIndex of -1 means nothing is drawn.
 * When a run reaches either end, it restarts while repeatCount is above zero. After that, the
 * animation either hides itself (loop true) or holds the end frame it reached (loop false),
 * cancels its scheduled task and executes the listener. Frames only advance after start; stop
 * hides the animation and cancels the task.
 */
package com.t3.t3opengl;

import android.util.Log;

import com.t3.scene.Painter;
import com.zalbenia.game.TimerScheduler;
import com.zalbenia.pool.Task;

public final class FrameAnimation {
    /**
     * -1 means hidden; draw does nothing in that state.
     */
    private int frameIndex = -1;

    private boolean forward = true;

    private Task frameCallback = new AnimationCallback(this);

    private Sprite[] frames;

    public boolean loop = false;
    public Task listener;
    private int streamId;
    private boolean soundPlaying;
    private int resourceId;
    private int repeatCount;
    private int initialRepeatCount;

    /**
     * Null frames are only logged; every method then treats the animation as empty.
     */
    public FrameAnimation(Sprite[] frames, int resourceId, int repeatCount) {
        if (frames == null) {
            Log.e("demo_dev", "frameSequence can not be null!");
        }

        this.frames = frames;
        this.resourceId = resourceId;
        this.repeatCount = repeatCount;
        this.initialRepeatCount = repeatCount;

    }

    /**
     * Example: forward, 4 frames, repeatCount 1. Ticks show 0..3; on the next tick the index
     * reaches 4, repeatCount drops to 0 and the index goes back to 0. After another full pass, the
     * end handling runs.
     */
    protected final void advanceFrame() {

        if (frames == null) {
            return;
        }

        if (forward) {
            frameIndex++;

            // reach end?
            if (frameIndex >= frames.length) {

                // A remaining repeat restarts at frame 0 in the same tick, so no tick is spent
                // without a visible frame.
                if (repeatCount > 0) {
                    repeatCount--;
                    frameIndex = 0;

                } else {
                    if (loop) {
                        setFrame(-1);
                        if (soundPlaying) {
                            soundPlaying = false;
                            // Cancelling the scheduled task stops further ticks; -1 marks that no
                            // task is held.
                            TimerScheduler.cancel(streamId);
                            streamId = -1;
                        }

                    } else {
                        setFrame(frames.length - 1);
                        if (soundPlaying) {
                            soundPlaying = false;
                            TimerScheduler.cancel(streamId);
                            streamId = -1;
                        }
                    }

                    // notify listener when animation stopped
                    if (listener != null) {
                        // The listener runs once per finished animation, after the frame and timer
                        // state have settled, so it can call start again.
                        listener.execute();
                    }
                }
            }

        } else {
            // This branch mirrors the forward one: it counts down and restarts at the last frame
            // while repeats remain.
            frameIndex--;

            // reach begin?
            if (frameIndex < 0) {

                if (repeatCount > 0) {
                    repeatCount--;
                    frameIndex = frames.length - 1;
                } else {
                    if (loop) {
                        setFrame(-1);
                        if (soundPlaying) {
                            soundPlaying = false;
                            TimerScheduler.cancel(streamId);
                            streamId = -1;
                        }

                    } else {
                        setFrame(0);

                        if (soundPlaying) {
                            soundPlaying = false;
                            TimerScheduler.cancel(streamId);
                            streamId = -1;
                        }
                    }

                    // notify listener when animation stopped
                    if (listener != null) {
                        listener.execute();
                    }
                }
            }
        }
    }

    /**
     * The index is clamped: values below -1, or any value when frames is null, become -1; values
     * past the end become the last index, so with 5 frames setFrame(9) gives 4.
     */
    public final void setFrame(int frameNumber) {
        frameIndex = frameNumber;
        if (frameIndex < -1 || frames == null) {
            frameIndex = -1;

        } else if (frameIndex >= frames.length) {
            frameIndex = frames.length - 1;
        }
    }

    public final void draw(Painter g, float x, float y, float anchor, float z, float m, float n, int alpha) {
        if (frames == null || frameIndex == -1) {
            return;
        }
        // The fixed 0.5f and the other arguments are passed unchanged to Painter.drawSprite with
        // the current frame.
        g.drawSprite(frames[frameIndex], x, y, 0.5f, anchor, z, m, n, alpha);
    }

    /**
     * A task is scheduled only when none is held, so repeated calls never register a second
     * callback. With reset true, repeatCount is restored and the index moves to the first frame
     * for the current direction. With reset false, playback resumes from the current index; after
     * stop, that index is -1, so the first forward tick shows frame 0.
     */
    public final void start(boolean reset) {
        if (!soundPlaying) {
            soundPlaying = true;
            streamId = TimerScheduler.schedule(resourceId, frameCallback);

        }

        if (!reset) {
            return;

        } else if (frames == null) {
            return;

        } else {
            repeatCount = initialRepeatCount;
            if (forward) {
                frameIndex = 0;
            } else {
                frameIndex = frames.length - 1;
            }
        }
    }

    /**
     * Resumes without resetting the frame or the repeat count.
     */
    public final void play() {
        start(false);
    }

    /**
     * Only affects later ticks; the current frame is not moved.
     */
    public final void setForward(boolean forward) {
        this.forward = forward;
    }

    /**
     * Hides the frame and cancels the task; repeatCount is not restored until start(true).
     */
    public final void stop() {
        setFrame(-1);
        if (soundPlaying) {
            soundPlaying = false;
            TimerScheduler.cancel(streamId);
            streamId = -1;
        }
    }

    public final boolean isForward() {
        return forward;
    }
}
