/*
 * A singleton wrapper around an OpenGL ES 1.0 GL10 handle for 2D drawing. setupGl sets global
 * blend and alpha-test state, and setViewport builds an orthographic projection in design units.
 * Each draw method loads identity on the current matrix, unpacks an ARGB int through a shared
 * Color, points the vertex array at its data and draws. The gl field must be assigned before any
 * draw call. Untextured draws disable texturing and re-enable it afterwards. Callers must already
 * have enabled the vertex client array, plus the texture-coordinate array for drawFrame.
 */
package com.t3.t3opengl;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GlDrawer {
    /**
     * draws a circle outline from 30 line segments of 12 degrees each
     */
    public final static void drawCircle(float renderX, float renderY, float radius) {
        GlDrawer drawer;
        float x1, y1, x2, y2;
        float angle = 0;
        // 30 segments of 12 degrees cover 360; the constant converts degrees to radians, and
        // negating the sine sweeps the angle the other way around the center. Each segment is a
        // red one-pixel line.
        for (int i = 0; i < 30; i++) {
            drawer = getInstance();
            x1 = (float) Math.cos(angle * 0.01745329251f) * radius + renderX;
            y1 = (float) -Math.sin(angle * 0.01745329251f) * radius + renderY;
            angle += 12;
            x2 = (float) Math.cos(angle * 0.01745329251f) * radius + renderX;
            y2 = (float) -Math.sin(angle * 0.01745329251f) * radius + renderY;
            drawer.drawLine(x1, y1, x2, y2, 0xFFFF0000);
        }

    }

    /**
     * Created lazily by getInstance, with no locking.
     */
    private static GlDrawer instance = null;

    GL10 gl = null;
    /**
     * A scratch Color reused by every draw method to unpack its int color, so draw calls must not
     * overlap across threads.
     */
    Color clearColor = new Color((byte) 0);

    /**
     * The points form two triangles, (1,2,4) and (4,2,3), that share edge 2–4, so corners 1 and 3
     * are opposite each other.
     */
    public final void drawQuad(float x1, float y1, float x2, float y2, float x4, float y4, float x3, float y3, int fillColor) {
        clearColor.setArgb(fillColor);
        gl.glLoadIdentity();
        gl.glDisable(GL10.GL_TEXTURE_2D);

        gl.glColor4f(clearColor.getRed(), clearColor.getGreen(), clearColor.getBlue(), clearColor.getAlpha());

        float vertices[] = {

                x1, y1, 0.0f,
                x2, y2, 0.0f,
                x4, y4, 0.0f,

                x4, y4, 0.0f,
                x2, y2, 0.0f,
                x3, y3, 0.0f,

        };
        FloatBuffer buffer = BufferUtil.toFloatBuffer(vertices);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer);

        // Six vertices make the two triangles.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

        gl.glEnable(GL10.GL_TEXTURE_2D);
    }

    public final void drawLine(float x1, float y1, float x2, float y2, int color) {
        clearColor.setArgb(color);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glLoadIdentity();
        float vertices[] = {x1, y1, 0.0f, x2, y2, 0.0f};
        FloatBuffer buffer = BufferUtil.toFloatBuffer(vertices);
        gl.glColor4f(clearColor.getRed(), clearColor.getGreen(), clearColor.getBlue(), clearColor.getAlpha());
        gl.glLineWidth(1f);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer);
        // A line strip of two vertices draws exactly one segment.
        gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);

        gl.glEnable(GL10.GL_TEXTURE_2D);
    }

    /**
     * @param id 0-- DST_ALPHA, ONE_MINUS_DST_ALPHA
     *           1-- ONE, ONE_MINUS_SRC_ALPHA
     *           2-- SRC_ALPHA, ONE
     *           3-- ONE, ZERO
     */
    public final void setBlendMode(int id) {
        // Ids other than 0..3 leave the blend function unchanged; case 1 matches the default set
        // in setupGl.
        switch (id) {
            case 0:
                gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
                break;
            case 1:
                gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
                break;
            case 2:
                gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
                break;
            case 3:
                gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until gl is assigned. The viewport covers the full surface in pixels while the
     * orthographic box spans design units, so a design coordinate is scaled by width/designWidth
     * on screen. Because the look-at is multiplied in first, the flip it applies is part of the
     * projection. The z range of ±2000 leaves room for depth values.
     */
    public final void setViewport(int width, int height, int designWidth, int designHeight) {
        if (gl == null) {
            return;
        }

        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluLookAt(gl, 0, 0, -1, 0, 0, 0, 0, -1, -1);
        gl.glOrthof(0, designWidth, 0, designHeight, -2000, 2000);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    public final static GlDrawer getInstance() {
        if (instance == null) {
            instance = new GlDrawer();
        }
        return instance;
    }

    /**
     * The transforms apply from last to first: shift by -ref, scale, rotate in degrees about z,
     * then move to the render position. The sprite's reference point therefore lands on (renderX,
     * renderY) and is the pivot for scale and rotation. A z scale of 0 flattens depth.
     */
    public final void drawFrame(Sprite frame, float renderX, float renderY, float refX, float refY, float scaleX, float scaleY, float rotation,
                                int alpha) {
        // The alpha parameter is a full ARGB int. RGB is multiplied by alpha to suit the ONE,
        // ONE_MINUS_SRC_ALPHA blend; for example 0x80FFFFFF gives alpha and each channel about
        // 0.502.
        clearColor.setArgb(alpha);
        gl.glLoadIdentity();

        gl.glTranslatef(renderX, renderY, 0.0f);
        gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
        gl.glScalef(scaleX, scaleY, 0);
        gl.glTranslatef(-refX, -refY, 0.0f);
        gl.glColor4f(clearColor.getRed() * clearColor.getAlpha(), clearColor.getGreen() * clearColor.getAlpha(), clearColor.getBlue()
                * clearColor.getAlpha(), clearColor.getAlpha());
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, frame.vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, frame.texCoordBuffer);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, frame.texture.textureId);
        // Six vertices, so each Sprite buffer must hold two triangles.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

    }

    /**
     * Does nothing when gl is null.
     */
    public final void setupGl() {
        if (gl != null) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glClearColor(0, 0, 0, 1);
            gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
            // 设置混合函数
            gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // 允许Alpha混合
            gl.glEnable(GL10.GL_BLEND);
            // 关闭深度测试
            gl.glDisable(GL10.GL_DEPTH_TEST);
            // 关闭抖动
            gl.glDisable(GL10.GL_DITHER);
            // 开启AlphaTest
            gl.glEnable(GL10.GL_ALPHA_TEST);
            // 设置Alpha
            gl.glAlphaFunc(GL10.GL_GREATER, 0.004f);
        }
    }

    /**
     * set scissor for render
     */
    public final void setScissor(int x, int y, int width, int height) {
        // Converts a design-unit rectangle whose y is measured from the top into a pixel rectangle
        // with GL's bottom-left origin. Example: scale 2, screenHeight 960, y=100, height=50 gives
        // a height of 100 and a bottom of 960−200−100=660. The test stays on until clearScissor.
        int scaleWidth = (int) (width * MainGame.scaleX);
        int scaleHeight = (int) (height * MainGame.scaleY);
        int scaleY = (int) (MainGame.screenHeight - y * MainGame.scaleY - scaleHeight);
        gl.glEnable(GL10.GL_SCISSOR_TEST);
        gl.glScissor((int) (x * MainGame.scaleX), scaleY, scaleWidth, scaleHeight);
    }

    public final void clearScissor() {
        gl.glDisable(GL10.GL_SCISSOR_TEST);
    }

}
