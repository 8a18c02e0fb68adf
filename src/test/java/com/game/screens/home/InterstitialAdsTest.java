package com.game.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.game.iap.services.IAPManager;
import com.game.screens.playing.PlayingScreen;

import core.sdk.platform.AdsRemoteConfigData;
import core.sdk.platform.PlatformProxy;

import host.Host;

import java.lang.reflect.Field;

import org.junit.Test;

public class InterstitialAdsTest extends HomeAppTest {
    /**
     * Quitting a game shows an interstitial through AdsUnityUtils; within the remote countdown
     * none shows again, and none shows once no-ads is owned.
     */
    @Test
    public void interstitialAfterAGameHonoursCountdownAndNoAds() throws Exception {
        startHome();
        playAndQuit();
        long shownAt = lastInterstitial();
        assertNotEquals(0, shownAt);

        Thread.sleep(5);
        playAndQuit();
        assertEquals(shownAt, lastInterstitial());

        lastInterstitialField().setLong(PlatformProxy.getInstance().adsRemoteConfigData, 0);
        IAPManager.getData().iAPDataStorage.purchaseNoAdsSuccess();
        playAndQuit();
        assertEquals(0, lastInterstitial());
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

    static long lastInterstitial() throws Exception {
        return lastInterstitialField().getLong(PlatformProxy.getInstance().adsRemoteConfigData);
    }

    static Field lastInterstitialField() throws Exception {
        Field field = AdsRemoteConfigData.class.getDeclaredField("lastInterstitialTime");
        field.setAccessible(true);
        return field;
    }
}
