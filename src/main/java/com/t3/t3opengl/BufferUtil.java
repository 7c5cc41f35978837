package com.t3.t3opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BufferUtil
{
    /**
     * A direct buffer in native order, positioned at 0, as GL vertex arrays need.
     */
    public static FloatBuffer toFloatBuffer(float[] values)
    {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
