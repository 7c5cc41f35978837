package stubs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the game's server, which is not rebuilt here: a small TCP server on loopback, at the
 * port that src/main/assets/server.properties names, speaking NetworkClient's frames
 * [int id][int length][payload]. It answers 100 (version query) with 101 carrying the version and
 * URL it is given, and every 102 (gift code) with a 103 refusal: 1 for a code it has seen before,
 * else 2. It never accepts a code.
 */
public final class ServerStandIn extends Thread
{
    private final ServerSocket server;
    private final int version;
    private final String url;
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<String>());
    private final List<Socket> links = Collections.synchronizedList(new ArrayList<Socket>());

    public ServerStandIn(int version, String url) throws IOException
    {
        Properties setting = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/server.properties"))
        {
            setting.load(in);
        }
        server = new ServerSocket(Integer.parseInt(setting.getProperty("port")), 50, InetAddress.getLoopbackAddress());
        this.version = version;
        this.url = url;
        setDaemon(true);
        start();
    }

    @Override
    public void run()
    {
        try
        {
            while (true)
            {
                final Socket socket = server.accept();
                links.add(socket);
                Thread client = new Thread()
                {
                    @Override
                    public void run()
                    {
                        serve(socket);
                    }
                };
                client.setDaemon(true);
                client.start();
            }
        }
        catch (IOException closed)
        {
        }
    }

    /**
     * Stops listening and drops every open link, as a server that goes away does.
     */
    public void close() throws IOException
    {
        server.close();
        synchronized (links)
        {
            for (Socket link : links)
            { link.close(); }
        }
    }

    private void serve(Socket socket)
    {
        try (Socket link = socket)
        {
            DataInputStream in = new DataInputStream(link.getInputStream());
            DataOutputStream out = new DataOutputStream(link.getOutputStream());
            while (true)
            {
                int id = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                DataOutputStream fields = new DataOutputStream(reply);
                if (id == 100)
                {
                    // IntStringPacket: name, value
                    fields.writeUTF(url);
                    fields.writeInt(version);
                    send(out, 101, reply);
                }
                else if (id == 102)
                {
                    // CodedResult: code, result, type
                    String code = new DataInputStream(new ByteArrayInputStream(body)).readUTF();
                    fields.writeUTF(code);
                    fields.writeInt(seen.add(code) ? 2 : 1);
                    fields.writeInt(0);
                    send(out, 103, reply);
                }
            }
        }
        catch (IOException closed)
        {
        }
    }

    private static void send(DataOutputStream out, int id, ByteArrayOutputStream body) throws IOException
    {
        out.writeInt(id);
        out.writeInt(body.size());
        body.writeTo(out);
        out.flush();
    }
}
