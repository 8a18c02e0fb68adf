package host;

import org.junit.Test;

/**
 * The start: `mvn -q test -Dtest=Start` runs the app from its launcher icon in the Robolectric
 * host, with the leaderboard stand-in server, and prints each screen it shows until the first
 * screen after loading has been up for two seconds.
 */
public class Start extends AppTest {
    @Test
    public void start() {
        System.out.println("leaderboard server: " + server.url());
        Host.start();
        Host.frames(120);
    }
}
