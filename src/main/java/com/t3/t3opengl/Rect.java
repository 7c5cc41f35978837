/*
 * Mutable edge box: the Vec2/Size constructor derives edges from a corner and a size, so position
 * (10,20) with size (30,40) gives left 10, right 40, top 20, bottom 60.
 */
package com.t3.t3opengl;

public final class Rect
{
    public float    top,
                    bottom,
                    left,
                    right;

    public Rect()
    {
        this.bottom = 0;
        this.right = 0;
        this.top = 0;
        this.left = 0;
    }

    private Rect(final Rect toClone)
    {
        this.top = toClone.top;
        this.bottom = toClone.bottom;
        this.left = toClone.left;
        this.right = toClone.right;
    }

    public Rect(Vec2 pos, Size dim)
    {
        this.top = pos.y;
        this.bottom = pos.y + dim.height;
        this.left = pos.x;
        this.right = pos.x + dim.width;
    }

    @Override public final Object clone()
    { return new Rect(this); }
}
