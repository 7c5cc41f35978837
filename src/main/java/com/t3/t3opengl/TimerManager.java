/*
 * Pools timers in a Vector indexed by id. allocate hands out reset nodes, and start records a
 * duration against the currentTime clock. getElapsed, getRemaining and isFinished read progress
 * from that clock and mark timers FINISHED once they pass their duration. Id 0 is reserved at
 * construction and ignored by every operation; ids come first from freeIds, then from nextId.
 */
package com.t3.t3opengl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

public final class TimerManager
{
    public static int       MODE_ONCE       = 1;
    public static int       MODE_LOOP       = 2;
    public static int       MODE_DELAY      = 3;
    public static int       MODE_REPEAT     = 4;
    public static int       MODE_HOLD       = 5;
    public static int       MODE_CHAIN      = 6;
    /**
     * Clock in the same unit as start's ms argument; the methods here only read it, so progress
     * depends on it being advanced elsewhere.
     */
    long                    currentTime     = 0;
    int                     maxTimers       = 2000;
    Vector<TimerNode>       timers          = new Vector<TimerNode>(maxTimers);
    ArrayList               freeIds         = new ArrayList();
    /**
     * Equals the number of nodes created, so each new id is also its index in timers.
     */
    int                     nextId                 = 0;

    public TimerManager()
    {
        // Allocates id 0 and reserves it, so with an empty free list later calls return 1, 2 and
        // so on.
        allocate();
        getTimer(0).state = TimerNode.STATE_RESERVED;
    }

    private TimerNode getTimer(int id)
    {
        TimerNode timer;
        if (id<=0 && id>=maxTimers)
        {
            Log.e("debug", "Not find timer id = " + id);
            timer = (TimerNode)timers.get(0);
        }
        else
        {
            timer = (TimerNode)timers.get(id);
        }
        return timer;
    }

    /**
     * The node is reset to IDLE, so getElapsed returns -1 until start is called.
     */
    public final int allocate()
    {
        int id;
        TimerNode timer;
        if (freeIds.size() != 0)
        {
            // get from free list
            id = (Integer)freeIds.get(0);
            timer = getTimer(id);
            freeIds.remove(0);
        }
        else
        {
            // allocate new one
            timer = new TimerNode();
            timers.add(timer);
            id = nextId;
            nextId += 1;
        }

        // initialize values
        timer.id = id;
        timer.duration = 0;
        timer.scale = 1.0f;
        timer.startTime = 0;
        timer.endTime = 0;
        timer.state = TimerNode.STATE_IDLE;

        return id;
    }

    /**
     * After stopping, getElapsed and getRemaining return -1 until the next start.
     */
    public final void stop(int id)
    {
        TimerNode timer;

        timer = getTimer(id);
        if (timer.id==0 || timer.state==TimerNode.STATE_RESERVED)
        { return; }
        timer.state = TimerNode.STATE_IDLE;
    }

    /**
     * Restarts from scratch even while running: with currentTime 1000, start(id, 500) sets
     * startTime 1000, endTime 1500, scale 1 and offset 0.
     */
    public final void start(int id, int ms)
    {
        TimerNode timer;
        timer = getTimer(id);
        if (timer.id==0 || timer.state==TimerNode.STATE_RESERVED)
        { return; }
        timer.state = TimerNode.STATE_RUNNING;
        timer.duration = ms;
        timer.scale = 1.0f;
        timer.startTime = currentTime;
        timer.endTime = timer.startTime + timer.duration;
        timer.offset = 0;
    }

    /**
     * Has a side effect: reaching duration switches the timer to FINISHED and clamps the result to
     * duration (a duration of -1 runs on unclamped). Returns -1 for id 0, reserved timers and idle
     * timers.
     */
    public final int getElapsed(int id)
    {
        TimerNode timer = getTimer(id);
        int elapsed = 0;
        if (timer.id==0 || timer.state==TimerNode.STATE_RESERVED)
        { return -1; }
        if (TimerNode.STATE_RUNNING == timer.state
                || TimerNode.STATE_HOLDING == timer.state
                || TimerNode.STATE_FINISHED == timer.state)
        {
            if (TimerNode.STATE_HOLDING == timer.state)
            {
                // A holding timer reports the fixed span from startTime to endTime and is never
                // switched to FINISHED here.
                elapsed = (int)(timer.endTime - timer.startTime);
            }
            else
            {
                elapsed = (int)(currentTime - timer.startTime);
                // With a scale, only time after offset is stretched: offset 200, raw 600 and scale
                // 0.5 give 200 + 400 * 0.5 = 400.
                if (1.0f != timer.scale)
                { elapsed = (int)(timer.offset + ((elapsed - timer.offset) * timer.scale)); }
                // With startTime 1000, duration 500 and currentTime 1700, elapsed 700 sets
                // FINISHED and returns 500; a FINISHED timer is recomputed the same way on every
                // call.
                if (elapsed >= timer.duration)
                {
                    // A duration of -1 is never marked finished and keeps its real elapsed time.
                    if (-1 != timer.duration)
                    {
                        timer.state = TimerNode.STATE_FINISHED;
                        elapsed = timer.duration;
                    }
                }
            }
        }
        else
        { elapsed = -1; }
        return elapsed;
    }

    /**
     * Because getElapsed clamps, a finished timer reports 0; duration 500 with 300 elapsed gives
     * 200. Calling this can also switch the timer to FINISHED.
     */
    public final int getRemaining(int id)
    {
        TimerNode timer = getTimer(id);
        if (timer.id==0 || timer.state==TimerNode.STATE_RESERVED)
        { return -1; }
        if (TimerNode.STATE_RUNNING == timer.state
                || TimerNode.STATE_HOLDING == timer.state
                || TimerNode.STATE_FINISHED == timer.state)
        { return timer.duration - getElapsed(id); }
        else
        { return -1; }
    }

    public final boolean isFinished(int id)
    {
        // Refreshes the state from the clock first, so a timer that has just passed its duration
        // reports true; a duration of -1 never does.
        getElapsed(id);
        TimerNode timer = getTimer(id);
        return TimerNode.STATE_FINISHED == timer.state && timer.duration != -1;
    }
}
