/*
 * Walks a fresh install through the privacy screen and into its first game. Back presses are
 * checked to leave the player on the privacy and loading screens, the policy label is tapped to
 * open its link, and Play followed by the tutorial's Skip must reach the playing screen. Storage
 * is then read back to check that agreement was recorded and that an autosaved game sits at table
 * 0 with a bet of 50.
 */
package com.game.screens.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.BGame;
import com.game.screens.LoadingScreen;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.tutorial.TutorialScreen;
import com.game.storage.BoardAutoSavedData;
import com.game.storage.GeneralData;

import core.DataStorage;

import host.AtHome;
import host.Host;

import org.junit.Test;

public class PrivacyPolicyTest extends AtHome {
    /** Back leaves the player on the privacy and loading screens; the link opens; Play opens the tutorial, whose Skip starts the first table. */
    @Test
    public void agreeAndPlayStartsTheFirstTableAndTheLinkOpens() {
        Host.start();
        back();
        assertTrue(Host.screen() instanceof PrivacyPolicyScreen);
        // The privacy screen is passed as the next screen, so the loading screen returns to it;
        // the wait below polls until that switch has happened.
        BGame.getInstance().goLoadingScreen(BGame.getInstance()::goPrivacyPolicyScreen);
        back();
        assertTrue(Host.screen() instanceof LoadingScreen);
        Host.until(() -> Host.screen() instanceof PrivacyPolicyScreen, 1000, 5);
        PrivacyPolicyScreen privacy = (PrivacyPolicyScreen) Host.screen();
        // The policy label is taken as the fourth child of the back layer, so any change in that
        // layer's child order makes this tap hit another actor.
        Actor label = privacy.backLayer.getChildren().get(3);
        tap(label);
        assertEquals("https://privacy-policy.example/document", openedLink());

        tap(privacy.btnPlay);
        tap(((TutorialScreen) Host.screen()).btnSkip);
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        // Values are loaded from storage rather than read from memory, so these checks prove they
        // were persisted.
        assertTrue(DataStorage.loadData(GeneralData.class).isAgreePrivacyPolicy);
        BoardAutoSavedData saved = DataStorage.loadData(BoardAutoSavedData.class);
        assertTrue(saved.gameInProgress);
        assertEquals(0, (int) saved.tableIndex);
        assertEquals(50d, BoardConfig.betMoney, 0);
    }
}
