package stubs;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the device's OpenGL ES 1.x (GL10/GL11), which Robolectric lacks: it draws nothing,
 * hands out a new id for every texture or buffer asked for, and answers every query with zero.
 */
public final class NullGL implements InvocationHandler
{
    private int nextId = 1;

    public static GL11 create()
    {
        return (GL11)Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] {GL11.class}, new NullGL());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
    {
        String name = method.getName();
        if (name.equals("glGenTextures") || name.equals("glGenBuffers"))
        {
            int n = (Integer)args[0];
            for (int i = 0; i < n; i++)
            {
                if (args[1] instanceof int[])
                { ((int[])args[1])[(Integer)args[2] + i] = nextId++; }
                else
                { ((IntBuffer)args[1]).put(((IntBuffer)args[1]).position() + i, nextId++); }
            }
        }
        if (name.equals("toString"))
        { return "NullGL"; }
        if (name.equals("equals"))
        { return proxy == args[0]; }
        if (name.equals("hashCode"))
        { return System.identityHashCode(proxy); }
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
