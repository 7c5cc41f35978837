/*
 * Wraps one OpenGL ES texture name. Each constructor generates the name and sets linear filtering,
 * edge clamping and modulate mode. The Bitmap constructor also uploads the image into storage
 * padded up to power-of-two sides and recycles the bitmap. texCoordScale converts pixel positions
 * to texture coordinates: a 100x60 image sits in a 128x64 texture with scale (1/128, 1/64), so a
 * sprite 100 pixels wide spans u from 0 to 0.78125.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.opengl.GLES11;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class Texture
{
    /**
     * One over the padded texture size, or (1,1) when no bitmap was uploaded.
     */
    Vec2            texCoordScale;
    Size imageSize;
    Size textureSize;
    int textureId;

    /**
     * Creates a texture name with its parameters set but no image storage.
     */
    public Texture()
    {
        imageSize = new Size(0, 0);
        textureId = 0;
        texCoordScale = new Vec2(1,1);
        textureSize = new Size(0, 0);

        createTexture();
    }

    public Texture(Bitmap bitmap)
    {
        imageSize = new Size(0, 0);
        textureId = 0;
        texCoordScale = new Vec2(1,1);
        textureSize = new Size(0, 0);

        createTexture();

        if (bitmap != null)
        {
            imageSize.height = bitmap.getHeight();
            imageSize.width = bitmap.getWidth();
            textureSize.width = nextPowerOfTwo((int) this.imageSize.width);
            textureSize.height = nextPowerOfTwo((int) this.imageSize.height);

            // Bind the texture handle to the 2D texture target.
            MainGame.gl.glBindTexture(GLES11.GL_TEXTURE_2D, textureId);
            // Sides that are already powers of two upload directly. Otherwise padded storage is
            // allocated in a format matching the bitmap config, and the bitmap is copied into its
            // corner at (0,0), leaving the padding contents undefined.
            if ((textureSize.width == imageSize.width) && (textureSize.height == imageSize.height))
            {
                GLUtils.texImage2D(GLES11.GL_TEXTURE_2D, 0, bitmap, 0);
            }
            else
            {
                // RGB_565 maps to 5-6-5 RGB, ARGB_4444 maps to 4-4-4-4 RGBA, and any other config
                // maps to 8-bit RGBA.
                if (bitmap.getConfig() == Bitmap.Config.RGB_565)
                {
                    // Create an empty, mutable texture of the specified format.
                    MainGame.gl.glTexImage2D(GLES11.GL_TEXTURE_2D, 0, GLES11.GL_RGB, (int) textureSize.width, (int) textureSize.height, 0, GLES11.GL_RGB,
                            GLES11.GL_UNSIGNED_SHORT_5_6_5, null);
                }
                else if (bitmap.getConfig() == Bitmap.Config.ARGB_4444)
                {
                    // Create an empty, mutable texture of the specified format.
                    MainGame.gl.glTexImage2D(GLES11.GL_TEXTURE_2D, 0, GLES11.GL_RGBA, (int) textureSize.width, (int) textureSize.height, 0, GLES11.GL_RGBA,
                            GLES11.GL_UNSIGNED_SHORT_4_4_4_4, null);
                }
                else
                {
                    // Create an empty, mutable texture of the specified format.
                    MainGame.gl.glTexImage2D(GLES11.GL_TEXTURE_2D, 0, GLES11.GL_RGBA, (int) textureSize.width, (int) textureSize.height, 0, GLES11.GL_RGBA,
                            GLES11.GL_UNSIGNED_BYTE, null);
                }
                GLUtils.texSubImage2D(GLES11.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            }

            // The pixels now live in GL, so the bitmap cannot be used again after this
            // constructor.
            bitmap.recycle();

            float widthRatio = (float) textureSize.width;
            float heightRatio = (float) textureSize.height;
            texCoordScale.x = 1.0f / widthRatio;
            texCoordScale.y = 1.0f / heightRatio;
        }
    }

    /**
     * Smallest power of two not below num: 100 gives 128, 64 gives 64, and 0 or less gives 1.
     */
    private static int nextPowerOfTwo(final int num)
    {
        int pow = 1;
        while (pow < num) {pow <<= 1;}
        return pow;
    }

    /**
     * Generates a name on MainGame.gl, which needs a current GL context, and leaves the texture
     * bound for the upload that follows.
     */
    private void createTexture()
    {
        IntBuffer t;
        t = IntBuffer.allocate(1);
        MainGame.gl.glGenTextures(1, t);
        this.textureId = t.get();

        // Bind the texture handle to the 2D texture target.
        MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);

        // Configure min/mag filtering, i.e. what scaling method do we use if
        // what we're rendering is smaller or larger than the source image.
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Clamping keeps linear filtering at a sprite's edge from blending in texels from the
        // opposite side of the texture.
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

        // Modulate the texture color with the current color.
        MainGame.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
                GL10.GL_MODULATE);
    }
}
