package com.zalbenia.game;

import com.t3.t3opengl.MainGame;
import com.zalbenia.pool.Task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The link to the game's server, named by host and port in assets/server.properties. Every
 * message is a frame [int id][int length][payload]; the payload is the public fields of its class
 * in name order, an int as four bytes and a String as writeUTF. Reading and writing run on threads
 * of their own; replies wait until dispatchReceived runs their handlers on the game's thread.
 */
public final class NetworkClient
{
    private static final byte[] CLOSE = new byte[0];
    private static final ConcurrentHashMap registry = new ConcurrentHashMap();
    private static final ConcurrentLinkedQueue received = new ConcurrentLinkedQueue();
    /** Frames waiting to go out on the current link; null while there is no link. */
    private static final AtomicReference link = new AtomicReference();

    /**
     * Drops any earlier link and opens a new one. Messages sent before it is up go out once it is;
     * when it fails or closes, send returns false.
     */
    public static void connect()
    {
        BlockingQueue old = (BlockingQueue)link.getAndSet(null);
        if (old != null)
        { old.add(CLOSE); }
        final Properties setting = new Properties();
        try
        {
            InputStream in = MainGame.instance.getAssets().open("server.properties");
            setting.load(in);
            in.close();
        }
        catch (IOException e)
        { return; }
        final LinkedBlockingQueue queue = new LinkedBlockingQueue();
        link.set(queue);
        Thread writer = new Thread("network")
        {
            @Override
            public void run()
            {
                talk(queue, setting);
            }
        };
        writer.setDaemon(true);
        writer.start();
    }

    public static void register(int id, Class payloadType, Task handler)
    {
        registry.put(id, new Object[] { payloadType, handler });
    }

    public static boolean send(int id, Object payload)
    {
        BlockingQueue queue = (BlockingQueue)link.get();
        if (queue == null)
        { return false; }
        try
        {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(body);
            if (payload != null)
            {
                for (Field field : fields(payload.getClass()))
                {
                    if (field.getType() == int.class)
                    { out.writeInt(field.getInt(payload)); }
                    else
                    { out.writeUTF(field.get(payload) == null ? "" : (String)field.get(payload)); }
                }
            }
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            out = new DataOutputStream(frame);
            out.writeInt(id);
            out.writeInt(body.size());
            body.writeTo(out);
            queue.add(frame.toByteArray());
            return true;
        }
        catch (Exception e)
        { return false; }
    }

    /**
     * Runs the handler of each reply received since the last call, in order of arrival.
     */
    public static void dispatchReceived()
    {
        Object[] message;
        while ((message = (Object[])received.poll()) != null)
        {
            Object[] entry = (Object[])registry.get(message[0]);
            ((Task)entry[1]).execute(message[1]);
        }
    }

    static void talk(BlockingQueue queue, Properties setting)
    {
        Socket socket = new Socket();
        try
        {
            socket.connect(new InetSocketAddress(setting.getProperty("host"), Integer.parseInt(setting.getProperty("port"))), 3000);
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            final BlockingQueue outgoing = queue;
            Thread reader = new Thread("network-in")
            {
                @Override
                public void run()
                {
                    receive(in);
                    outgoing.add(CLOSE);
                }
            };
            reader.setDaemon(true);
            reader.start();
            OutputStream out = socket.getOutputStream();
            for (byte[] frame = (byte[])queue.take(); frame != CLOSE; frame = (byte[])queue.take())
            {
                out.write(frame);
                out.flush();
            }
        }
        catch (Exception e)
        {
        }
        link.compareAndSet(queue, null);
        try
        { socket.close(); }
        catch (IOException e)
        {
        }
    }

    /**
     * Queues each reply whose id is registered, decoded into its payload class, until the link
     * closes.
     */
    static void receive(DataInputStream in)
    {
        try
        {
            while (true)
            {
                int id = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                Object[] entry = (Object[])registry.get(id);
                if (entry == null)
                { continue; }
                DataInputStream fieldsIn = new DataInputStream(new ByteArrayInputStream(body));
                Object payload = ((Class)entry[0]).getDeclaredConstructor().newInstance();
                for (Field field : fields(payload.getClass()))
                {
                    if (field.getType() == int.class)
                    { field.setInt(payload, fieldsIn.readInt()); }
                    else
                    { field.set(payload, fieldsIn.readUTF()); }
                }
                received.add(new Object[] { id, payload });
            }
        }
        catch (Exception e)
        {
        }
    }

    static Field[] fields(Class type)
    {
        Field[] fields = type.getFields();
        Arrays.sort(fields, new Comparator()
        {
            @Override
            public int compare(Object a, Object b)
            {
                return ((Field)a).getName().compareTo(((Field)b).getName());
            }
        });
        return fields;
    }
}
