package com.t3.t3opengl;

import android.text.Layout;

import com.t3.scene.Painter;

import java.util.ArrayList;

/**
 * Short messages that float up from the middle of the screen and fade out. add may come from the
 * UI thread (touch handlers), update and draw run on the GL thread.
 */
public final class FloatTextManager
{
    static final int            LIFE    = 90;
    static final ArrayList      texts   = new ArrayList();

    static final class FloatText
    {
        String  text;
        int     age;
    }

    public static void add(String text)
    {
        FloatText t = new FloatText();
        t.text = text;
        synchronized (texts)
        { texts.add(t); }
    }

    public final void update()
    {
        synchronized (texts)
        {
            for (int i = texts.size() - 1; i >= 0; i--)
            {
                FloatText t = (FloatText)texts.get(i);
                t.age += 1;
                if (t.age >= LIFE)
                { texts.remove(i); }
            }
        }
    }

    public final void draw(Painter painter)
    {
        synchronized (texts)
        {
            for (int i = 0; i < texts.size(); i++)
            {
                FloatText t = (FloatText)texts.get(i);
                int alpha = 255 * (LIFE - t.age) / LIFE;
                painter.drawTextAligned(t.text, 0, MainGame.designHeight / 2 - t.age, (int)MainGame.designWidth, 40,
                        24, (alpha << 24) | 0xFFFFFF, Layout.Alignment.ALIGN_CENTER);
            }
        }
    }
}
