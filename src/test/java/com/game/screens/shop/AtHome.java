package com.game.screens.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.BGame;
import com.game.screens.home.HomeScreen;
import com.game.storage.GameData;

import host.AppTest;
import host.Host;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app at Home: a first run shows the privacy screen, so the agreement is saved through
 * GeneralData's own method and Home is opened as the app does once it is agreed.
 */
public abstract class AtHome extends AppTest {
    public static HomeScreen startAtHome() {
        Host.start();
        GameData.getInstance().generalData.agreePrivacyPolicy();
        BGame.getInstance().goHomeScreen();
        Host.frames(5);
        return (HomeScreen) Host.screen();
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
        List<T> found = all(stage, type);
        found.removeIf(actor -> !actor.isVisible());
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Waits for the claim popup of the type, taps its claim button and waits until it is gone. */
    public static void claim(Stage stage, Class<? extends Group> type) {
        Host.until(() -> shown(stage, type) != null, 300, 10);
        Group popup = shown(stage, type);
        pass(700);
        Host.tap(field(popup, "btnClaim"));
        Host.until(() -> popup.getStage() == null, 300, 10);
    }

    /** The actors of the type under the stage's root, depth first. */
    public static <T extends Actor> List<T> all(Stage stage, Class<T> type) {
        return all(stage.getRoot(), type);
    }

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
