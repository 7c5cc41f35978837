/*
 * Text rendering settings: an antialiased Paint with fake bold, padding 4 and font size 10 by
 * default, a Size, an optional atlas, and lists for glyphs and lines.
 */
package com.t3.t3opengl;

import android.graphics.Paint;

import java.util.ArrayList;

public final class TextStyle
{
    Paint                   paint;
    int                     padding;
    int                     fontSize; // 字体大小
    Size                    size;
    Atlas                   atlas      = null;

    ArrayList               glyphs     = new ArrayList(20);
    ArrayList               lines      = new ArrayList(20);
    public TextStyle()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);

        padding = 4;
        fontSize = 10;
        size = new Size();
    }
}
