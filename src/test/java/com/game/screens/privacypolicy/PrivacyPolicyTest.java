package com.game.screens.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.screens.home.HomeAppTest;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.storage.BoardAutoSavedData;
import com.game.storage.GeneralData;

import core.DataStorage;

import host.Host;

import org.junit.Test;

public class PrivacyPolicyTest extends HomeAppTest {
    @Test
    public void agreeAndPlayStartsTheFirstTableAndTheLinkOpens() {
        Host.start();
        PrivacyPolicyScreen privacy = (PrivacyPolicyScreen) Host.screen();
        Actor label = privacy.backLayer.getChildren().get(3);
        tap(label);
        assertEquals("https://privacy-policy.example/document", openedLink());

        tap(privacy.btnPlay);
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        assertTrue(DataStorage.loadData(GeneralData.class).isAgreePrivacyPolicy);
        BoardAutoSavedData saved = DataStorage.loadData(BoardAutoSavedData.class);
        assertTrue(saved.gameInProgress);
        assertEquals(0, (int) saved.tableIndex);
        assertEquals(50d, BoardConfig.betMoney, 0);
    }
}
