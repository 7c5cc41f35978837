package com.zalbenia.io;

public final class DataUtil
{
    /**
     * Turns a little-endian int read as big-endian into its value, e.g. bytes 03 00 00 00.
     */
    public static int reverseByteOrder(int value)
    {
        return Integer.reverseBytes(value);
    }
}
