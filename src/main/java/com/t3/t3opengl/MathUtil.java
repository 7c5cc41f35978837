/*
 * Degree helpers for 2D points: angleBetween returns the direction from the first point to the
 * second, from 0 up to but not including 360.
 */
package com.t3.t3opengl;

public final class MathUtil
{
    public static float toRadians(float degree)
    {
        return 0.017453292f * degree;
    }

    public static float angleBetween(final float x1, final float y1, final float x2, final float y2)
    {
        float degrees = 0;

        float dx = Math.abs(x1 - x2);
        float dy = Math.abs(y1 - y2);

        if ((dx != 0) || (dy != 0)) // no angle if the points are the same
        {
            float hypot = (float)Math.sqrt((dx * dx) + (dy * dy));
            // asin of dy over the distance gives the acute angle, which the branches place by
            // quadrant: (0,0) to (1,1) gives 45, then 360 - 45 = 315.
            degrees = (float)Math.asin(dy / hypot) * 57.29578f;

            if (x2 < x1)
            {
                if (y2 < y1)
                { degrees = 180 - degrees; }
                else
                { degrees = degrees + 180; }
            }
            else if (y2 > y1)
            { degrees = 360 - degrees; }
        }

        return degrees;
    }

}
