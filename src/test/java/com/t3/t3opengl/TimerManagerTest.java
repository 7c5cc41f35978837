/*
 * Drives TimerManager by setting currentTime directly: one timer is started with a 500 duration
 * and the other with -1, then both are read after 700 have passed.
 */
package com.t3.t3opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerManagerTest
{
    @Test
    public void timedTimerFinishesAndEndlessOneKeepsCounting()
    {
        TimerManager clock = new TimerManager();
        int timed = clock.allocate();
        int endless = clock.allocate();
        clock.currentTime = 1000;
        clock.start(timed, 500);
        clock.start(endless, -1);

        clock.currentTime = 1700;
        // 700 have passed since the start at 1000, yet the result is capped at the 500 duration.
        assertEquals(500, clock.getElapsed(timed));
        assertTrue(clock.isFinished(timed));
        // A duration of -1 never finishes and reports the real time since its start.
        assertEquals(700, clock.getElapsed(endless));
        assertFalse(clock.isFinished(endless));
    }
}
