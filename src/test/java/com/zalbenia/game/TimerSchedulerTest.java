package com.zalbenia.game;

import static org.junit.Assert.assertEquals;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Sprite;
import com.zalbenia.pool.Task;

import org.junit.Test;

public class TimerSchedulerTest
{
    int ends;

    @Test
    public void frameAnimationRepeatsThenCancelsItsOwnTask()
    {
        TimerScheduler.start(60);
        // Two frames, one repeat: four steps of 50 ms, one every three ticks at 60 fps.
        FrameAnimation animation = new FrameAnimation(new Sprite[2], 50, 1);
        animation.listener = new Task()
        {
            @Override
            public void execute(Object... args)
            {
                ends++;
            }
        };
        animation.start(true);

        for (int i = 0; i < 11; i++)
        { TimerScheduler.tick(); }
        assertEquals(0, ends);
        TimerScheduler.tick();
        assertEquals(1, ends);

        // The last step cancelled the task from inside tick, so it never runs again.
        for (int i = 0; i < 30; i++)
        { TimerScheduler.tick(); }
        assertEquals(1, ends);
    }
}
