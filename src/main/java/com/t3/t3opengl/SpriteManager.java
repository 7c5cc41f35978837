/*
 * Loads image assets into texture atlases and looks sprites up by name. loadDirectory decodes PNG
 * and JPG files and unpacks JNG bundles on the calling thread, queueing each result in
 * pendingBitmaps under loadLock. processNextBitmap removes one entry per call and turns it into a
 * Texture and Atlas, issuing calls on MainGame.gl. findSprite searches the atlases map, and
 * unloadAtlas deletes an atlas's GL texture and drops it from that map. Only pendingBitmaps is
 * guarded by the lock; atlases is written by processNextBitmap and read by loadDirectory and
 * findSprite.
 */
package com.t3.t3opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalbenia.io.DataUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.zip.InflaterInputStream;

public final class SpriteManager
{
    /**
     * Holds TextureInfo entries in load order; processNextBitmap takes them from the front.
     */
    public LinkedList pendingBitmaps = new LinkedList();  // bitmaps waiting for texture creation
    Lock              loadLock       = new Lock();        // guards pendingBitmaps

    /**
     * Keyed by asset name without extension, which is also the name of each atlas's whole-image
     * sprite.
     */
    HashMap atlases = new HashMap(50);  // lookup table



    /**
     * Reads a zlib-compressed bundle: a 32-bit version, a 16-bit image count, then for each image
     * a name length, the name bytes, width, height, the encoded image length, that image, and
     * width*height alpha bytes. Returns null if the asset cannot be opened; on a read error it
     * returns the images read so far.
     */
    private static LinkedList loadJngFile(String assetsPath)
    {
        InputStream inputStream;

        try
        {
            AssetManager mgr = MainGame.instance.getAssets();
            inputStream = mgr.open(assetsPath);
            if (inputStream == null)
            {
                return null;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Log.e("worrysprite", "read jng IOError. path=" + assetsPath);
            return null;
        }

        // assetsPath must contain a slash; the part before the last one becomes the directory of
        // each image's path.
        String dir = assetsPath.substring(0, assetsPath.lastIndexOf("/"));

        LinkedList list = new LinkedList();

        byte[] buf;
        DataInputStream dis;
        InflaterInputStream zis = new InflaterInputStream(inputStream);
        dis = new DataInputStream(zis);
        try
        {
            // 版本号
            int version = DataUtil.reverseByteOrder(dis.readInt());

            // file count in jng
            int fileCount;
            fileCount = dis.readUnsignedShort();
            // Swaps the two bytes of the big-endian read, so the field is little-endian: bytes 02
            // 00 read as 0x0200 and become 2. The short cast turns values of 0x8000 and above
            // negative.
            fileCount = (short)((fileCount&0xFF00) >> 8 | (fileCount&0x00FF) << 8);

            Log.d("worrysprite", "jng version: 0x" + Integer.toHexString(version) + ", bitmap count: " + fileCount);

            for (int i=0; i<fileCount; i++)
            {
                int fileNameLen;
                fileNameLen = dis.readUnsignedShort();
                fileNameLen = (short)((fileNameLen&0xFF00) >> 8 | (fileNameLen&0x00FF) << 8);
                buf = new byte[fileNameLen];
                for (int j=0; j<fileNameLen; )
                { j += dis.read(buf, j, fileNameLen-j); }
                String assetName = new String(buf);

                Log.d("worrysprite", "============file name=" + assetName);

                // Each entry name must contain a dot; the text before the last dot names the
                // atlas.
                String name = assetName.substring(0, assetName.lastIndexOf(".")); // 文件名称无扩展名

                int w;
                w = dis.readUnsignedShort();
                w = (short)((w&0xFF00) >> 8 | (w&0x00FF) << 8);

                int h;
                h = dis.readUnsignedShort();
                h = (short)((h&0xFF00) >> 8 | (h&0x00FF) << 8);

                int fileLength = DataUtil.reverseByteOrder(dis.readInt());

                // read color data
                byte[] imageBuf = new byte[fileLength];
                for (int j=0; j<fileLength; )
                { j += dis.read(imageBuf, j, fileLength-j); }
                Bitmap bitmap1 = BitmapFactory.decodeByteArray(imageBuf, 0, imageBuf.length);

                // create pixels data in Bitmap
                Bitmap bitmap = bitmap1.copy(bitmap1.getConfig(), true);
                // The mutable copy receives the merged pixels; the decoded original only supplies
                // colors, read as w by h from the header, and is recycled afterwards.
                int[] pixBuf = new int[w*h];
                bitmap1.getPixels(pixBuf, 0, w, 0, 0, w, h);
                bitmap1.recycle();

                // read alpha data
                byte[] alphaBuf = new byte[pixBuf.length];
                // Exactly one alpha byte per pixel follows the encoded image, in the same row
                // order as pixBuf.
                for (int j=0; j<alphaBuf.length; )
                { j += dis.read(alphaBuf, j, alphaBuf.length-j); }

                // fill alpha
                for (int k=0; k<pixBuf.length; k++)
                {
                    int v = pixBuf[k];
                    int a = alphaBuf[k];
                    v &= 0x00ffffff;
                    // The alpha byte replaces the top 8 bits: color 0xFF336699 with alpha byte
                    // 0x80 becomes 0x80336699; the 24-bit shift pushes out the sign extension of a
                    // negative byte.
                    a = a << 24;
                    v |= a;

                    pixBuf[k] = v;
                }

                bitmap.setPixels(pixBuf, 0, w, 0, 0, w, h);

                // The recorded path joins the bundle's directory with the inner file name, not
                // with the bundle's own name.
                String path = dir + '/' + assetName;
                TextureInfo info = new TextureInfo(name, path, bitmap);
                list.add(info);
            } // count loop
        }
        catch (IOException e)
        {
            // Entries added before the failure stay in the returned list.
            Log.e("worrysprite", "read jng error");
        }
        finally
        {
            try
            { dis.close(); }
            catch (IOException e)
            { e.printStackTrace(); }
        }

        return list;
    }

    /**
     * Decodes an asset as ARGB_8888 and closes its stream. Returns null when the asset cannot be
     * opened; BitmapFactory also returns null for undecodable data, which loadDirectory skips.
     */
    private static Bitmap decodeBitmap(String assetsPath)
    {
        InputStream inputStream;

        try
        {
            AssetManager mgr = MainGame.instance.getAssets();
            inputStream = mgr.open(assetsPath);
            if (inputStream == null)
            {
                return null;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Log.e("worrysprite", "create bitmap IOError. path=" + assetsPath);
            return null;
        }

        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try
        { bitmap = BitmapFactory.decodeStream(inputStream, null, options); }
        finally
        {
            try
            { inputStream.close(); }
            catch (IOException e)
            { e.printStackTrace(); }
        }
        return bitmap;
    }

    public final void processNextBitmap()
    {
        TextureInfo info = null;

        // The lock covers only the removal, so loadDirectory can keep queueing while the texture
        // is built.
        loadLock.acquire();
        if (!pendingBitmaps.isEmpty())
        { info = (TextureInfo)pendingBitmaps.removeFirst(); }
        loadLock.release();

        if (info != null)
        {
            // The Atlas constructor registers a whole-image sprite under info.name, which the
            // split below reads back as s1.
            Atlas newAtlas = new Atlas(info.name, info.path, new Texture(info.bitmap), info.bitmap.getWidth(), info.bitmap.getHeight(), this);
            atlases.put(info.name, newAtlas);
            // Names ending in N are cut into ten equal columns named with a trailing digit: a
            // 200x30 image scoreN gets scoreN0 at x 0 through scoreN9 at x 180, each 20x30.
            if (info.name.substring(info.name.length()-1, info.name.length()).equals("N"))
            {
                String n = info.name;
                String name;
                Atlas atl = newAtlas;
                name = n;
                Sprite s1 = (Sprite)atl.spritesByName.get(name);

                for (int y = 0; y < 1; y += 1)
                {
                    for (int x = 0; x < 10; x += 1)
                    {
                        int i = 1 * y + x;
                        float sx = s1.position.x + s1.size.width / 10 * x;
                        float sy = s1.position.y + s1.size.height / 1 * y;
                        float sw = s1.size.width / 10;
                        float sh = s1.size.height / 1;
                        atl.addSprite(n +(i+0), sx, sy, sw, sh);
                    }
                }
            }
        }
    }

    /**
     * Lists one asset directory. Entries without a dot are skipped, as are names that already have
     * an atlas, so textures already built by processNextBitmap are not loaded twice.
     */
    public final void loadDirectory(String path)
    {
        AssetManager am = MainGame.instance.getAssets();
        String[] list = null;
        try
        { list = am.list(path); }
        catch (IOException e)
        { e.printStackTrace(); }

        for(int i=0; i<list.length; i++)
        {
            String assetPath = list[i];

            int k = assetPath.lastIndexOf(".");
            if (-1 == k)
            { continue; }

            String spriteName = assetPath.substring(0, k);
            if (!atlases.containsKey(spriteName))
            {
                // Extensions compare case-insensitively, so PNG also matches; other extensions are
                // ignored.
                String ext = assetPath.substring(k+1).toLowerCase();
                String assetFullPath = path + '/' + assetPath;
                if (ext.equals("png") || ext.equals("jpg"))
                {
                    Log.d("worrysprite", "create bitmap:" + assetFullPath);
                    Bitmap bitmap = decodeBitmap(assetFullPath);
                    if (bitmap != null)
                    {
                        TextureInfo info = new TextureInfo(spriteName, assetFullPath, bitmap);

                        // Each queued bitmap stays pending until processNextBitmap runs once for
                        // it.
                        loadLock.acquire();
                        pendingBitmaps.add(info);
                        loadLock.release();
                    }
                }
                else if (ext.equals("jng"))
                {
                    Log.d("worrysprite", "unzip bitmaps:" + assetFullPath);
                    LinkedList list2 = loadJngFile(assetFullPath);
                    if (list2 != null)
                    {
                        loadLock.acquire();
                        pendingBitmaps.addAll(list2);
                        loadLock.release();
                    }
                }
                // 忽略其它文件
            }   // 此精灵名称未使用
        }
    }

    /**
     * First looks for an atlas with the same name and returns its whole-image sprite. Otherwise it
     * checks, in order, the atlases dabao1 to dabao6 and then default, returning the first match.
     * Frames in any other atlas, such as split digits, are not found this way, and a miss returns
     * null.
     */
    public final Sprite findSprite(String name)
    {
        Atlas atlas    = (Atlas)atlases.get(name);
        Sprite sprite  = null;

        atlas = atlas==null ? null : atlas;
        // 试图作为整幅图搜索精灵
        if (null != atlas)
        {
            sprite = (Sprite)atlas.spritesByName.get(name);
            sprite = sprite==null ? null : sprite;
        }
        else
        {
            Atlas a;
            a = (Atlas)atlases.get("dabao1");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("dabao2");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("dabao3");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("dabao4");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("dabao5");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("dabao6");           a=a==null?null:a;
            if(a!=null && (sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
            a = (Atlas)atlases.get("default");          a=a==null?null:a;
            if(a!=null &&     (           sprite=(Sprite)a.spritesByName.get(name))!=null) {return sprite;}
        }

        return sprite;
    }

    public final Sprite getSprite(String name)
    {
        return findSprite(name);
    }

    /**
     * Deletes the texture through MainGame.gl, so it must run where that context is current;
     * sprites already handed out still hold the Texture object, whose id now names a deleted
     * texture.
     */
    public final void unloadAtlas(String name)
    {
        Atlas atlas = (Atlas)atlases.get(name);
        if (atlas != null)
        {
            atlas.spritesByName.clear();
            MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(new int[]{atlas.texture.textureId}));
            atlas.texture = null;
            atlases.remove(name);
        }
    }
}
