package com.zalbenia.pool;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Recycled instances, kept per class and handed out again by obtain.
 */
public final class ObjectPool
{
    private static HashMap free = new HashMap();

    /**
     * A recycled instance of type if there is one, else a new one made with its no-arg constructor.
     */
    public static Object obtain(Class type)
    {
        LinkedList list = (LinkedList)free.get(type);
        if (list != null && !list.isEmpty())
        { return list.removeFirst(); }
        try
        {
            java.lang.reflect.Constructor ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resets the instance and keeps it for the next obtain of its class.
     */
    public static void recycle(Object object)
    {
        ((Poolable)object).reset();
        LinkedList list = (LinkedList)free.get(object.getClass());
        if (list == null)
        {
            list = new LinkedList();
            free.put(object.getClass(), list);
        }
        list.add(object);
    }
}
