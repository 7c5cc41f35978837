/*
 * Mutable width and height pair, zero by default; clone returns a new Size with the same values.
 */
package com.t3.t3opengl;

public final class Size
{
    public float width;
    public float height;

    public Size()
    {
        width = 0;
        height = 0;
    }

    public Size(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override public final Object clone()
    { return new Size(this.width, this.height); }
}
