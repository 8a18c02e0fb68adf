/*
 * Wraps the platform ads controller for the game: rewarded and interstitial ads are requested
 * through PlatformProxy, and failures are reported to the player as localized alerts on the
 * current screen's overlay stage. Interstitials are suppressed once the player's IAP data holds a
 * no-ads token, while rewarded ads are never gated by it.
 */
package com.game.iap.dependencies;

import com.game.BGame;
import com.game.Events;
import com.game.iap.services.IAPManager;
import com.game.management.PlatformManager;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class AdsManager {

    /**
     * The completion runnable goes straight to the controller. The failure runnable built here
     * handles an ad that cannot load, and the catch block handles the call itself throwing; each
     * case shows its own message key.
     */
    public static void showRewardedAds(String placementName, Runnable runnablesOnCompletion) {
        Runnable runnablesOnFailed = new Runnable() {
            @Override
            public void run() {
                Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsCanNotLoad"));
            }
        };
        try {
            PlatformProxy.getInstance().adsController.showRewardedAds ( placementName, runnablesOnCompletion, runnablesOnFailed );
        }
        catch ( Exception e ) {
            Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsFail"));
        }
    }
    /**
     * Only the Android launcher reaches the controller. The desktop launcher runs the completion
     * at once, granting the reward without an ad, and on any other platform neither runnable runs.
     */
    public static void forceShowRewardedAds(String placementName, Runnable runnablesOnCompletion) {
        if (PlatformManager.isAndroidLauncher()) {
            Runnable runnablesOnFailed = new Runnable() {
                @Override
                public void run() {
                    Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsCanNotLoad"));
                }
            };
            try {
                PlatformProxy.getInstance().adsController.forceShowRewardedAds(placementName, runnablesOnCompletion, runnablesOnFailed);
            } catch (Exception e) {
                Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsFail"));
            }
        }
        else if (PlatformManager.isDesktopLauncher()) {
            runnablesOnCompletion.run();
        }
    }

    public static void showInterstitialAds() {
        // A null noAdsToken means no no-ads purchase is recorded, so only then is the interstitial
        // requested, always with the COMPLETE_GAME placement.
        if (IAPManager.getData().iAPDataStorage.noAdsToken == null) {
            PlatformProxy.getInstance().adsController.showInterstitialAds ( "COMPLETE_GAME" );
        }
    }
    public static void forceShowInterstitialAds() {
        if (IAPManager.getData().iAPDataStorage.noAdsToken == null) {
            PlatformProxy.getInstance().adsController.forceShowInterstitialAds("COMPLETE_GAME");
        }
    }

    public static boolean checkAdsRewardAvailable() {
        return PlatformProxy.getInstance().adsController.checkAdsRewardAvailable();
    }
}
