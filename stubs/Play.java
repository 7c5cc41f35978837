package stubs;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command's device session (not a test; it asserts nothing): starts the server stand-in
 * on this machine, launches the game through Device under Robolectric and plays the script file
 * named by the first argument, printing what a player sees after each step and the saved
 * preferences at the end. Script lines: wait N, tap X Y, drag X1 Y1 X2 Y2, key BACK,
 * dialog BUTTON-TEXT, input TEXT; # starts a comment. Coordinates are the 480x854 design's.
 */
@RunWith(RobolectricTestRunner.class)
public final class Play
{
    public static void main(String[] args) throws IOException
    {
        System.setProperty("script", args[0]);
        ServerStandIn server = new ServerStandIn(2, "http://localhost/star2015.apk");
        Result result = new JUnitCore().run(Play.class);
        for (Failure failure : result.getFailures())
        { failure.getException().printStackTrace(System.out); }
        server.close();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException
    {
        Device device = Device.launch();
        System.out.println("launched\n" + device.report());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8))
        {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
            { continue; }
            System.out.println("> " + line);
            try
            { step(device, line); }
            catch (RuntimeException e)
            { System.out.println("  cannot: " + e.getMessage()); }
            System.out.println(device.report());
        }
        System.out.println("saved preferences " + device.saved());
    }

    private static void step(Device device, String line)
    {
        String[] words = line.split("\\s+");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0])
        {
            case "wait":
                device.frames(Integer.parseInt(words[1]));
                break;
            case "tap":
                device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "drag":
                device.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                break;
            case "key":
                device.key(words[1]);
                break;
            case "dialog":
                device.answer(rest);
                break;
            case "input":
                device.input(rest);
                break;
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
