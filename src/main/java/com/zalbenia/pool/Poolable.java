/*
 * ObjectPool.recycle casts to this type and calls reset before storing the object for reuse.
 */
package com.zalbenia.pool;

public interface Poolable
{
    void reset();
}
