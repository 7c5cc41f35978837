package com.t3.t3opengl;

/**
 * One pointer slot; state 0 pressed, 1 dragged, 3 released.
 */
final class TouchPoint
{
    int     id;
    int     state;
    float   x;
    float   y;
    float   deltaX;
    float   deltaY;
    float   size;
}
