package com.t3.t3opengl;

import java.nio.FloatBuffer;

/**
 * An image region of an atlas texture drawn as two triangles. Position and size are in texture
 * pixels, and the vertices do not include the position.
 */
public final class Sprite
{
    String          name;
    Atlas           atlas;
    Vec2            position;
    Size            size;
    Rect            bounds;

    // vertex data
    FloatBuffer     vertexBuffer;

    Texture         texture;
    FloatBuffer     texCoordBuffer;

    public Sprite(String name, float x, float y, float width, float height, Atlas atlas)
    {
        this.name = name;
        this.position = new Vec2(x, y);
        this.size = new Size(width, height);
        this.bounds = new Rect(this.position, this.size);

        // Six vertices of three floats each make two triangles that share the V4–V1 diagonal. The
        // origin is the sprite's own corner.
        this.vertexBuffer = BufferUtil.toFloatBuffer(new float[]{
                0, height, 0,       // top left     (V2)
                0, 0, 0,            // bottom left  (V1)
                width, height, 0,   // top right    (V4)
                width, height, 0,   // top right    (V4)
                0, 0, 0,            // bottom left  (V1)
                width, 0, 0,        // bottom right (V3)
        });
        this.texture = atlas.texture;
        // Pixel coordinates times 1/textureSize give texture coordinates; e.g. x=32 and width=32
        // in a 128-wide texture give tx1=0.25 and tx2=0.5.
        float tx1 = x * texture.texCoordScale.x;
        float ty1 = y * texture.texCoordScale.y;
        float tx2 = tx1 + (width * texture.texCoordScale.x);
        float ty2 = ty1 + (height * texture.texCoordScale.y);
        // Uses the same vertex order as vertexBuffer. The vertex at y=height takes ty2, so both y
        // axes run the same way.
        this.texCoordBuffer = BufferUtil.toFloatBuffer(new float[] {
                tx1, ty2,   // top left     (V2)
                tx1, ty1,   // bottom left  (V1)
                tx2, ty2,   // top right    (V4)
                tx2, ty2,   // top right    (V4)
                tx1, ty1,   // bottom left  (V1)
                tx2, ty1    // bottom right (V3)
        });
        this.atlas = atlas;
    }

    /**
     * A whole-texture sprite starting at texel (0,0) with no atlas, so findFrame and
     * splitIntoFrames need an atlas-built sprite instead.
     */
    public Sprite(String name, float width, float height, Texture texture)
    {
        this.name = name;
        this.position = new Vec2(0, 0);
        this.size = new Size(width, height);
        this.bounds = new Rect(this.position, this.size);

        this.vertexBuffer = BufferUtil.toFloatBuffer(new float[]{
                0, height, 0,       // top left     (V2)
                0, 0, 0,            // bottom left  (V1)
                width, height, 0,   // top right    (V4)
                width, height, 0,   // top right    (V4)
                0, 0, 0,            // bottom left  (V1)
                width, 0, 0,        // bottom right (V3)
        });

        this.texture = texture;
        float tx1 = 0 * this.texture.texCoordScale.x;
        float ty1 = 0 * this.texture.texCoordScale.y;
        float tx2 = tx1 + (width * this.texture.texCoordScale.x);
        float ty2 = ty1 + (height * this.texture.texCoordScale.y);

        this.texCoordBuffer = BufferUtil.toFloatBuffer(new float[] {
                tx1, ty2,   // top left     (V2)
                tx1, ty1,   // bottom left  (V1)
                tx2, ty2,   // top right    (V4)
                tx2, ty2,   // top right    (V4)
                tx1, ty1,   // bottom left  (V1)
                tx2, ty1    // bottom right (V3)
        });

        this.atlas = null;
    }

    public final Sprite findFrame(String prefix)
    {
        return (Sprite)atlas.spritesByName.get(name + '_' + prefix);
    }

    public final Atlas getAtlas()
    {
        return atlas;
    }

    /**
     * Adds v rows by h columns of equal frames to the atlas, named name_prefix plus the row-major
     * index i = y*h + x. E.g. v=2 and h=3 on a 90x40 sprite give 30x20 frames, and frame 4 sits
     * 30,20 from the sprite's corner. Names already in the atlas are left as they are.
     */
    public final void splitIntoFrames(String prefix, int v, int h)
    {
        for (int y = 0; y < v; y += 1)
        {
            for (int x = 0; x < h; x += 1)
            {
                int i = y * h + x;
                float sx = position.x + size.width / h * x;
                float sy = position.y + size.height / v * y;
                float sw = size.width / h;
                float sh = size.height / v;
                atlas.addSprite(name + "_" + prefix + i, sx, sy, sw, sh);
            }
        }
    }

    public final float getWidth()
    {
        return size.width;
    }

    public final float getHeight()
    {
        return size.height;
    }

    public final float getOriginalWidth()
    {
        return size.width;
    }

    public final float getOriginalHeight()
    {
        return size.height;
    }
}
