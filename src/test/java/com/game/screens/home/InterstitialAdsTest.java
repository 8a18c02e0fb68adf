package com.game.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.game.iap.services.IAPManager;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.SessionData;

import host.AtHome;
import host.Host;

import org.junit.Test;

public class InterstitialAdsTest extends AtHome {
    /**
     * Quitting a game shows an interstitial through AdsUnityUtils once the remote countdown from
     * the app's start or the last one has passed, and none once no-ads is owned.
     */
    @Test
    public void interstitialAfterAGameHonoursCountdownAndNoAds() throws Exception {
        startHome();
        long startedAt = SessionData.lastTimeShowInterstitialAds;
        playAndQuit();
        // The session's countdown runs from the app's start: no interstitial yet.
        assertEquals(startedAt, (long) SessionData.lastTimeShowInterstitialAds);

        SessionData.lastTimeShowInterstitialAds = 0L;
        playAndQuit();
        long shownAt = SessionData.lastTimeShowInterstitialAds;
        assertNotEquals(0, shownAt);

        Thread.sleep(5);
        playAndQuit();
        assertEquals(shownAt, (long) SessionData.lastTimeShowInterstitialAds);

        SessionData.lastTimeShowInterstitialAds = 0L;
        IAPManager.getData().iAPDataStorage.purchaseNoAdsSuccess();
        playAndQuit();
        assertEquals(0, (long) SessionData.lastTimeShowInterstitialAds);
    }

    /** A game (the first, then the saved one continued) left by settings, Back to home and Quit. */
    void playAndQuit() {
        tapAndSettle(home.btnOffline);
        tap(home.groupSelectTable != null ? field(home.groupSelectTable, "btnBegin") : field(home.groupContinueOrNewGame, "btnContinue"));
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        PlayingScreen playing = (PlayingScreen) Host.screen();
        Host.frames(30);
        tapAndSettle(playing.backLayer.getChildren().get(3));
        tapAndSettle(field(playing.groupSettings, "btnBackToHome"));
        tap(playing.groupBackToHome.btnQuit);
        closeDailyReward();
    }
}
