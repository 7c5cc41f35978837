/*
 * Holds one color in two forms kept in step: four float channels and a packed int in alpha, red,
 * green, blue byte order. The float constructor and setRgba rebuild the packed int, while setArgb
 * and the int constructor unpack it back into floats. Float channels are expected in 0..1, so each
 * lands in its own byte.
 */
package com.t3.t3opengl;

public final class Color {
    public float alpha;
    public float red;
    public float green;
    public float blue;

    public int argb;

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float c) {
        setRgba(c, red, green, blue);
    }

    /**
     * The byte argument is ignored; this builds opaque white exactly like the no-argument
     * constructor.
     */
    public Color(byte unused) {
        alpha = 1f;
        red = 1f;
        green = 1f;
        blue = 1f;
        argb = 0xFFFFFFFF;
    }

    public Color(float a, float r, float g, float b) {
        alpha = a;
        red = r;
        green = g;
        blue = b;
        // Each channel is scaled to 0..255, truncated and shifted into place; for example a=1,
        // r=0.5, g=0, b=1 gives bytes 255, 127, 0, 255, so argb is 0xFF7F00FF.
        argb = (((((int) (alpha * 255) << 8 | (int) (red * 255)) << 8 | (int) (green * 255)) << 8 | (int) (blue * 255)));
    }

    public final void setRgba(float a, float r, float g, float b) {
        alpha = a;
        red = r;
        green = g;
        blue = b;
        argb = (((((int) (alpha * 255) << 8 | (int) (red * 255)) << 8 | (int) (green * 255)) << 8 | (int) (blue * 255)));
    }

    /**
     * Takes alpha as a 0..255 byte value; for example 128 becomes about 0.502, and then the packed
     * int is rebuilt with the current red, green and blue.
     */
    public final void setAlphaByte(int alpha) {
        setRgba(alpha / 255f, red, green, blue);
    }

    public final float getRed() {
        return red;
    }

    public final void setArgb(int argb) {
        this.argb = argb;
        // The unsigned shift >>> 24 keeps the top byte without sign extension, and shifting left
        // first isolates a lower byte; for example 0xFF7F00FF gives red 127/255, about 0.498.
        alpha = (float) (this.argb >>> 24) / 255;
        red = (float) (this.argb << 8 >>> 24) / 255;
        green = (float) (this.argb << 16 >>> 24) / 255;
        blue = (float) (this.argb << 24 >>> 24) / 255;
    }

    public Color(int argb) {
        this.argb = argb;
        alpha = (float) (this.argb >>> 24) / 255;
        red = (float) (this.argb << 8 >>> 24) / 255;
        green = (float) (this.argb << 16 >>> 24) / 255;
        blue = (float) (this.argb << 24 >>> 24) / 255;

    }

    public final float getGreen() {
        return green;
    }

    public final float getBlue() {
        return blue;
    }

    /**
     * Shared public instances; TRANSPARENT packs to 0 and WHITE to 0xFFFFFFFF.
     */
    public static Color TRANSPARENT = new Color(0, 0, 0, 0);
    public static Color WHITE = new Color(1, 1, 1, 1);

    public Color() {
        alpha = 1f;
        red = 1f;
        green = 1f;
        blue = 1f;
        argb = 0xFFFFFFFF;
    }

    public final String toString() {
        return "alpha:" + alpha + "   red:" + red + "   green:" + green + "   blue:" + blue + "     argb:" + argb;
    }
}
