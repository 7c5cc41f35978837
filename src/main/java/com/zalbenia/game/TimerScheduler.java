package com.zalbenia.game;

import com.zalbenia.pool.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Repeating tasks driven by tick(), once per frame. Each tick counts as one frame at the rate given
 * to start; a task runs each time its interval has passed, until it is cancelled. Time is kept in
 * ms times fps, so that 50 ms at 60 fps is exactly 3 ticks.
 */
public final class TimerScheduler
{
    private static int fps = 60;
    private static int nextId = 1;
    private static LinkedHashMap tasks = new LinkedHashMap();

    static final class Entry
    {
        Task task;
        int interval;
        int elapsed;
    }

    public static synchronized void start(int framesPerSecond)
    {
        fps = framesPerSecond;
        tasks.clear();
    }

    public static synchronized int schedule(int intervalMs, Task task)
    {
        Entry entry = new Entry();
        entry.task = task;
        entry.interval = intervalMs;
        int id = nextId++;
        tasks.put(id, entry);
        return id;
    }

    public static synchronized void cancel(int id)
    {
        tasks.remove(id);
    }

    /**
     * Runs over a copy of the ids, so a task may cancel itself or another, or schedule a new one
     * that first counts on the next tick.
     */
    public static synchronized void tick()
    {
        ArrayList ids = new ArrayList(tasks.keySet());
        for (int i = 0; i < ids.size(); i++)
        {
            Entry entry = (Entry)tasks.get(ids.get(i));
            if (entry == null)
            { continue; }
            entry.elapsed += 1000;
            if (entry.elapsed >= entry.interval * fps)
            {
                entry.elapsed -= entry.interval * fps;
                entry.task.execute();
            }
        }
    }
}
