package host;

import com.game.screens.leaderboard.services.LeaderboardConfig;

import leaderboard.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the tests that run the app in its Android host: a leaderboard stand-in server on a free
 * loopback port, with LeaderboardConfig.SERVICE_URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public abstract class AppTest {
    protected LeaderboardServer server;

    @Before
    public void startLeaderboardServer() {
        server = LeaderboardServer.start(0);
        LeaderboardConfig.SERVICE_URL = server.url();
    }

    @After
    public void stopLeaderboardServer() {
        server.stop();
    }
}
