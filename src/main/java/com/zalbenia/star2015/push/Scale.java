package com.zalbenia.star2015.push;

import com.t3.t3opengl.MainGame;

/**
 * Scales a distance tuned for a 480 by 800 screen to the design size that Main.initGame sets
 * (480 by 854): scaleWide along the long side (854 / 800), scaleNormal along the short side
 * (480 / 480).
 */
public final class Scale {
    public static float scaleWide(float value) {
        return value * MainGame.designHeight / 800.0F;
    }

    public static float scaleNormal(float value) {
        return value * MainGame.designWidth / 480.0F;
    }
}
