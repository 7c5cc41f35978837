/*
 * Plain data for one timer: id, duration, scale, start and end times, offset, and one of five
 * state codes.
 */
package com.t3.t3opengl;

final class TimerNode
{
    static final int    STATE_RESERVED  = 0;
    static final int    STATE_IDLE      = 1;
    static final int    STATE_RUNNING   = 2;
    static final int    STATE_HOLDING   = 3;
    static final int    STATE_FINISHED  = 4;

    int     id;
    int     duration;
    float   scale;
    long    startTime;
    long    endTime;
    int     offset;
    int     state;
}
