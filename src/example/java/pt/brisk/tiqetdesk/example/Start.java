package pt.brisk.tiqetdesk.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher under Robolectric (the host), reading one
 * command a line from standard input until it ends, and printing the screen after each.
 * Commands: type ID TEXT, click ID, item ID N, nfc HEX, scan TEXT, swipe ID, back, wait,
 * shot FILE.png. The display is a common phone's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    public static void main(String[] args) {
        // The HTTP log goes to java.util.logging; the screens are what this prints.
        java.util.logging.LogManager.getLogManager().reset();
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Desk desk = new Desk();
        System.out.println("backend: http://127.0.0.1:" + desk.getBackend().getPort() + "/");
        desk.launch();
        System.out.print(desk.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!desk.command(line)) {
                    System.out.println("unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + e);
            }
            System.out.print(desk.screen());
        }
        desk.stop();
    }
}
