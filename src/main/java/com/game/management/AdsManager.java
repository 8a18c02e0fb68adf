/*
 * Routes ad requests to the platform's ads controller. On the desktop launcher, each rewarded call
 * skips the ad and runs the reward callback at once. On other platforms, a load failure and a
 * thrown exception each raise a localized alert on the current screen's overlay stage, with
 * different text keys. Interstitial calls are sent only while the stored no-ads token is null.
 */
package com.game.management;

import com.game.BGame;
import com.game.Events;
import com.game.iap.services.IAPManager;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class AdsManager {
    /**
     * The reward runnable goes to the controller, which decides when it runs. The load-failure
     * callback shows txtAdsCanNotLoad, while a thrown exception shows txtAdsFail.
     */
    public static void showRewardedAds(String type, Runnable runnable) {
        if (PlatformManager.isDesktopLauncher()) {
            runnable.run();
        }
        else {
            Runnable onFailed = new Runnable() {
                @Override
                public void run() {
                    Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsCanNotLoad"));
                }
            };
            try {
                PlatformProxy.getInstance().adsController.showRewardedAds(type, runnable, onFailed);
            } catch (Exception e) {
                Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsFail"));
            }
        }
    }

    /**
     * Follows the same flow as showRewardedAds but calls the controller's force variant.
     */
    public static void forceShowRewardedAds(String type, Runnable runnable) {
        if (PlatformManager.isDesktopLauncher()) {
            runnable.run();
        }
        else {
            Runnable onFailed = new Runnable() {
                @Override
                public void run() {
                    Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsCanNotLoad"));
                }
            };
            try {
                PlatformProxy.getInstance().adsController.forceShowRewardedAds(type, runnable, onFailed);
            } catch (Exception e) {
                Events.alert(BGame.getInstance().getCurrentScreen().overlayStage, Util.getTextLocale("txtAdsFail"));
            }
        }
    }

    /**
     * This path has no desktop check. The placement string passed is always COMPLETE_GAME.
     */
    public static void showInterstitialAds() {
        // Any non-null token suppresses the ad.
        if (IAPManager.getData().iAPDataStorage.noAdsToken == null) {
            PlatformProxy.getInstance().adsController.showInterstitialAds("COMPLETE_GAME");
        }
    }

    public static void forceShowInterstitialAds() {
        if (IAPManager.getData().iAPDataStorage.noAdsToken == null) {
            PlatformProxy.getInstance().adsController.forceShowInterstitialAds("COMPLETE_GAME");
        }
    }

    /**
     * Has no desktop shortcut and no exception handling, so the controller's answer or exception
     * passes straight through.
     */
    public static boolean checkAdsRewardAvailable() {
        return PlatformProxy.getInstance().adsController.checkAdsRewardAvailable();
    }
}
