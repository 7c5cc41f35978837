/*
 * Holds a texture's name and path together with its Bitmap, in public fields.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;

public final class TextureInfo {
    public String path;
    public String name;
    public Bitmap bitmap;

    public TextureInfo(String name, String path, Bitmap bitmap) {
        this.name = name;
        this.path = path;
        this.bitmap = bitmap;
    }
}
