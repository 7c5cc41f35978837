/*
 * Groups named regions of one texture: the constructor registers a sprite covering the whole image
 * under the atlas's own name, and addSprite adds further regions.
 */
package com.t3.t3opengl;

import java.util.HashMap;
import java.util.Vector;

public final class Atlas
{
    /**
     * Both collections hold the same Sprite objects: the map serves name lookups, and the list
     * serves index lookups in insertion order.
     */
    HashMap     spritesByName   = new HashMap(50);    // lookup table
    Vector      spriteList      = new Vector(50);
    Texture     texture;
    String      path;
    String      name;
    SpriteManager   manager;

    public Atlas(String name, String path, Texture texture, float width, float height, SpriteManager manager)
    {
        this.texture = texture;
        this.path = path;
        this.name = name;
        this.manager = manager;
        this.addSprite(name, 0, 0, width, height);
    }

    public final Sprite getSpriteAt(int index)
    {
        if (index < spriteList.size())
        {
            return (Sprite)spriteList.get(index);
        }
        else
        {
            return null;
        }
    }

    public final Sprite addSprite(String name, float x, float y, float width, float height)
    {
        Sprite sprite = null;

        // A name that is already present returns null and keeps the existing sprite.
        if (!spritesByName.containsKey(name))
        {
            sprite = new Sprite(name, x, y, width, height, this);
            spritesByName.put(name, sprite);
            spriteList.add(sprite);
        }
        return sprite;
    }
}
