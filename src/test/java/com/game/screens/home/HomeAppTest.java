package com.game.screens.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.BGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.storage.GameData;

import core.classes.Util;

import host.AppTest;
import host.Host;

/**
 * Shared start for the Home jobs: the app from its launcher, past the privacy screen to Home with
 * today's daily-reward popup closed.
 */
public abstract class HomeAppTest extends AppTest {
    protected HomeScreen home;

    /** Home after agreeing to the privacy policy through the game's own data: the daily popup opens. */
    protected HomeScreen openHome(Runnable before) {
        Host.start();
        GameData.getInstance().generalData.agreePrivacyPolicy();
        before.run();
        BGame.getInstance().goHomeScreen();
        home = (HomeScreen) Host.screen();
        Host.until(() -> home.groupDailyReward.isVisible());
        Host.frames(30);
        return home;
    }

    /** Home with today's daily-reward popup closed. */
    protected HomeScreen startHome() {
        openHome(() -> { });
        closeDailyReward();
        return home;
    }

    /** Closes the daily-reward popup that Home opens while today's box is unclaimed. */
    protected void closeDailyReward() {
        home = (HomeScreen) Host.screen();
        Host.until(() -> home.groupDailyReward.isVisible());
        Host.frames(30);
        tapAndSettle(home.groupDailyReward.btnClose);
        Host.until(() -> !home.groupDailyReward.isVisible());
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

    /** The link the game last asked Android to open. */
    protected static String openedLink() {
        Intent intent = shadowOf(Host.launcher).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /** Collects the reward popup shown on the current screen by its Claim button. */
    protected static void claimPopup() {
        claim(BGame.getInstance().getCurrentScreen().overlayStage.getRoot(), GroupClaimReward.class);
    }

    /** Taps Claim on the last popup of that type in the group. */
    protected static void claim(Group group, Class<?> popupType) {
        Host.frames(40);
        Actor popup = null;
        for (Actor actor : group.getChildren()) {
            if (popupType.isInstance(actor)) popup = actor;
        }
        tap(field(popup, "btnClaim"));
        Host.frames(40);
    }

    /** Whether the screen shows the alert with that text key. */
    protected static boolean alerted(String key) {
        for (Actor actor : BGame.getInstance().getCurrentScreen().stage.getActors()) {
            if (actor instanceof Label && ((Label) actor).textEquals(Util.getTextLocale(key))) return true;
        }
        return false;
    }
}
