package com.zalbenia.pool.packet;

/**
 * Message 101 from the server: the latest version number and the address to get it from.
 */
public final class IntStringPacket
{
    public int value;
    public String name;
}
