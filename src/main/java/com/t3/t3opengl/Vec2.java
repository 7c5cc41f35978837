/*
 * A mutable pair of floats with public fields, set in place and read back by the getters.
 */
package com.t3.t3opengl;

public final class Vec2
{
    public float x;
    public float y;

    public Vec2()
    {
    }

    public Vec2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public final void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies v's two values, so later changes to v leave this vector unchanged.
     */
    public final void set(Vec2 v)
    {
        this.x = v.x;
        this.y = v.y;
    }

    public final float getX()
    {
        return x;
    }

    public final float getY()
    {
        return y;
    }
}
