/*
 * Non-reentrant lock on the object monitor: acquire blocks until busy is clear and then sets it,
 * and release clears it and wakes all waiters.
 */
package com.t3.t3opengl;

public final class Lock
{
    private boolean busy = false;

    public synchronized final void acquire()
    {
        while (busy)
        {
            try
            {
                wait();
            }
            catch (Exception e)
            {
                // do nothing
            }
        }
        busy = true;
    }

    public synchronized final void release()
    {
        if (busy)
        {
            busy = false;
            notifyAll();
        }
    }
}
