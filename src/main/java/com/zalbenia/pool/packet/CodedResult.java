package com.zalbenia.pool.packet;

/**
 * Message 102 carries a gift code to the server; its reply 103 carries the result (0 accepted,
 * 1 used before, 2 invalid) and the 1-based type of the gift.
 */
public final class CodedResult
{
    public String code;
    public int result;
    public int type;
}
