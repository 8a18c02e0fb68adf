/*
 * Uses the Home settings panel and checks that turning music and effects off stops the background
 * music and saves both flags. Game speed is switched, How to play is shown and dismissed, and the
 * language list is opened. openSettings locates the settings button by its type, and later steps
 * depend on the panel it leaves open.
 */
package com.game.screens.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.Assets;
import com.game.classes.commongroups.BButtonSetting;
import com.game.storage.SettingsData;

import core.DataStorage;

import host.AtHome;
import host.Host;

import java.util.List;

import org.junit.Test;

public class SettingsTest extends AtHome {
    /** Music and sound go off and stay off; how to play and the language list open from settings. */
    @Test
    public void togglesAreSavedHowToPlayAndLanguagesOpen() {
        startHome();
        assertTrue(Assets.backgroundSound.isPlaying());
        openSettings();
        // The "On" buttons are the ones showing while sound is on, and tapping them turns each
        // sound off.
        tap(field(home.groupSettings, "btnSoundOn"));
        tap(field(home.groupSettings, "btnEffectOn"));
        assertFalse(Assets.backgroundSound.isPlaying());
        SettingsData saved = DataStorage.loadData(SettingsData.class);
        assertFalse(saved.isBackgroundSoundOn);
        assertFalse(saved.isEffectSoundOn);
        // Once sound is off, the off button is the one attached, so it takes the on button's
        // place.
        assertTrue(((Actor) field(home.groupSettings, "btnSoundOff")).hasParent());
        // Called directly rather than tapped, then checked by the fast button being attached.
        home.groupSettings.changeGameSpeedToFast();
        assertTrue(((Actor) field(home.groupSettings, "btnGameSpeedFast")).hasParent());

        tapAndSettle(field(home.groupSettings, "btnHowToPlay"));
        assertTrue(home.groupHowToPlay.isVisible());
        // A tap on the dialog's dim backdrop stops there: Home's shop button under it stays untouched.
        tap(field(home, "btnShop"));
        // The screen is unchanged after the shop tap because the dialog's backdrop takes the
        // touch.
        assertSame(home, Host.screen());
        tapAndSettle(field(home.groupHowToPlay, "btnUnderstood"));
        assertFalse(home.groupHowToPlay.isVisible());

        openSettings();
        tapAndSettle(field(home.groupSettings, "btnLanguageSelector"));
        assertTrue(home.groupLanguageSelector.isVisible());
        List<Actor> languages = field(home.groupLanguageSelector, "listOfBtn");
        // The first language is marked checked, matching the language saved by default.
        assertTrue(((Actor) field(languages.get(0), "imgCheck")).isVisible());
    }

    void openSettings() {
        // The settings button is found by its type among the top bar's children, not by a field
        // name.
        for (Actor actor : home.groupTop.getChildren()) {
            if (actor instanceof BButtonSetting) tapAndSettle(actor);
        }
        // One more frame so the opened panel is laid out before its buttons are tapped.
        Host.frames(1);
    }
}
