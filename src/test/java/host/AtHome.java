package host;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.BGame;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.screens.home.HomeScreen;
import com.game.storage.GameData;
import com.game.storage.RemoteConfigData;

import core.DataStorage;
import core.classes.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared start of the tests that begin at Home: the app from its launcher; a first run shows the
 * privacy screen, so the agreement is saved through GeneralData's own method and Home is opened
 * as the app does once it is agreed. With the helpers those tests share: taps, Back, claiming
 * reward popups and reading what is shown.
 */
public abstract class AtHome extends AppTest {
    protected HomeScreen home;

    /** Home after agreeing to the privacy policy, once before has run on the loaded data: the daily popup opens. */
    protected HomeScreen openHome(Runnable before) {
        Host.start();
        GameData.getInstance().generalData.agreePrivacyPolicy();
        before.run();
        BGame.getInstance().goHomeScreen();
        home = (HomeScreen) Host.screen();
        Host.until(() -> dailyReward().isVisible());
        Host.frames(30);
        return home;
    }

    /** Home with today's daily-reward popup closed. */
    protected HomeScreen startHome() {
        openHome(() -> { });
        closeDailyReward();
        return home;
    }

    /** Home opened a second time in the process, on a stored remote config, for a player whose rewards are doubled. */
    protected HomeScreen homeAgain(String storedRemoteConfig) {
        Host.start();
        DataStorage.saveFile(RemoteConfigData.class.getName(), storedRemoteConfig);
        openHome(() -> GameData.getInstance().userData.rewardMultiple = 2);
        BGame.getInstance().goHomeScreen();
        home = (HomeScreen) Host.screen();
        return home;
    }

    /** Closes the daily-reward popup that Home opens while today's box is unclaimed. */
    protected void closeDailyReward() {
        home = (HomeScreen) Host.screen();
        Host.until(() -> dailyReward().isVisible());
        Host.frames(30);
        tapAndSettle(field(dailyReward(), "btnClose"));
        Host.until(() -> !dailyReward().isVisible());
    }

    protected Group dailyReward() {
        return field(home, "groupDailyReward");
    }

    /**
     * Taps the actor; a button group that reports its pad's size while its pictures sit centred
     * on its origin is tapped on its first picture.
     */
    protected static void tap(Actor actor) {
        boolean centred = actor instanceof Group && actor.getWidth() > 0 && ((Group) actor).getChildren().first().getX() < 0;
        Host.tap(centred ? ((Group) actor).getChildren().first() : actor);
    }

    /** Taps and waits for a dialog's show or hide slide (0.3 s). */
    protected static void tapAndSettle(Actor actor) {
        tap(actor);
        Host.frames(40);
    }

    /** The Android Back key through the game's view, as the device sends it. */
    protected static void back() {
        android.view.View view = ((AndroidGraphics) Gdx.graphics).getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.frames(5);
    }

    /** Collects the reward popup shown on the current screen by its Claim button. */
    protected static void claimPopup() {
        claim(BGame.getInstance().getCurrentScreen().overlayStage, GroupClaimReward.class);
    }

    /** Waits for the claim popup of the type, taps its claim button and waits until it is gone. */
    public static void claim(Stage stage, Class<? extends Group> type) {
        Host.until(() -> shown(stage, type) != null, 300, 10);
        Group popup = shown(stage, type);
        pass(700);
        Host.tap(field(popup, "btnClaim"));
        Host.until(() -> popup.getStage() == null, 300, 10);
    }

    /** Whether the screen shows the alert with that text key. */
    protected static boolean alerted(String key) {
        for (Actor actor : BGame.getInstance().getCurrentScreen().stage.getActors()) {
            if (actor instanceof Label && ((Label) actor).textEquals(Util.getTextLocale(key))) return true;
        }
        return false;
    }

    /** Renders frames for the given wall-clock time, as the game's animations run on it. */
    public static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Host.frame();
        }
    }

    /** The shown actor of the type on the stage, the one added last. */
    public static <T extends Actor> T shown(Stage stage, Class<T> type) {
        List<T> found = all(stage.getRoot(), type);
        found.removeIf(actor -> !actor.isVisible());
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The actors of the type under the root, depth first. */
    public static <T extends Actor> List<T> all(Actor root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    /** The texts the actor shows, in drawing order. */
    public static List<String> texts(Actor root) {
        List<String> texts = new ArrayList<>();
        for (Label label : all(root, Label.class)) if (label.isVisible()) texts.add(label.getText().toString());
        return texts;
    }

    static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
    }
}
