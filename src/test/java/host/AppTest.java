package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.screens.leaderboard.services.LeaderboardConfig;

import leaderboard.LeaderboardServer;

import java.lang.reflect.Field;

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

    /** The link the game last asked Android to open. */
    protected static String openedLink() {
        Intent intent = shadowOf(Host.launcher).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * A field of the object by name, declared in its class or a superclass, for the groups the
     * screens keep in package-private fields.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
