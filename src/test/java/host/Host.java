package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.Assets;
import com.game.BGame;
import com.game.classes.commongroups.GroupUser;
import com.game.iap.services.data.IAPDataManager;
import com.game.screens.achievements.services.AchievementsNotifier;
import com.game.screens.playing.data.SessionData;
import com.game.storage.GameData;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.raltebex.pinochle.AndroidLauncher;
import com.raltebex.pinochle.SplashScreenActivity;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's Android host under Robolectric: starts SplashScreenActivity and the AndroidLauncher it
 * opens, and drives the GL surface by hand as the GL thread would, one 16 ms frame at a time,
 * with a GL stand-in that draws nothing. Prints each screen BGame shows.
 */
public class Host {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
        String name = method.getName();
        if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
            return 1;
        }
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
            ((IntBuffer) args[2]).put(0, 1);
        }
        return defaultValue(method.getReturnType());
    });
    static final GL10 GL10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> defaultValue(method.getReturnType()));

    public static AndroidLauncher launcher;
    static Screen shown;

    static Object defaultValue(Class<?> type) {
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }

    /**
     * Starts the app as a user does, from the launcher icon, and renders until the first screen
     * after loading is up.
     */
    public static AndroidLauncher start() {
        // Robolectric keeps the classes loaded between starts; a new app process starts without
        // the game's data singletons.
        GameData.instance = null;
        IAPDataManager.instance = null;
        GroupUser.instance = null;
        SessionData.gamePlayedCounter = 0;
        AchievementsNotifier.listOfAchievementKey.clear();
        AchievementsNotifier.listOfAchievementLevel.clear();
        AchievementsNotifier.listOfAchievementMaxLevel.clear();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        Gdx.gl = Gdx.gl20 = GL;
        shown = null;
        graphics().onSurfaceChanged(GL10, WIDTH, HEIGHT);
        frame();
        // The loading screen holds for one second of wall-clock time.
        until(() -> !(screen() instanceof com.game.screens.LoadingScreen), 10_000, 5);
        // AppTest's write to SERVICE_URL ran LeaderboardConfig's static set-up before the assets
        // were loaded; give its copies what the app's own order (assets first) gives them.
        LeaderboardConfig.FONT_TEXT = LeaderboardConfig.FONT_NUMBER = Assets.font;
        LeaderboardConfig.skin = Assets.skin;
        return launcher;
    }

    static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    public static Screen screen() {
        return BGame.getInstance().getScreen();
    }

    /**
     * One frame: 16 ms pass on the main thread's clock, its due tasks run, then the game renders.
     */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        graphics().onDrawFrame(GL10);
        if (screen() != shown) {
            shown = screen();
            System.out.println("screen: " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * Renders frames until the condition holds, sleeping sleepMs between frames where the game
     * waits on wall-clock time or the network; fails after maxFrames.
     */
    public static void until(BooleanSupplier condition, int maxFrames, long sleepMs) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            if (sleepMs > 0) {
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            frame();
        }
        throw new AssertionError("condition not reached in " + maxFrames + " frames; screen " + screen());
    }

    public static void until(BooleanSupplier condition) {
        until(condition, 600, 0);
    }

    /**
     * Touches the centre of the actor on the screen, as a finger would, then lets the click's
     * actions run.
     */
    public static void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        touch(MotionEvent.ACTION_DOWN, point);
        frame();
        touch(MotionEvent.ACTION_UP, point);
        frames(10);
    }

    static void touch(int action, Vector2 point) {
        long time = SystemClock.uptimeMillis();
        graphics().getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, point.x, point.y, 0));
    }
}
