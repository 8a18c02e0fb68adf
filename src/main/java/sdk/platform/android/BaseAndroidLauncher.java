/*
 * Starts the game on Android. onCreate fills PlatformProxy's analytics, ads and purchase
 * controllers with the Android implementations and only then initializes BGame, so the controllers
 * are set before the game runs. Each resume of the activity is passed on to the purchase
 * controller.
 */
package sdk.platform.android;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.BGame;

import core.sdk.platform.PlatformProxy;
import sdk.platform.android.analytics.AnalyticsUtils;
import sdk.platform.android.inapppurchase.InAppPurchaseUtils;
import sdk.platform.android.unity.AdsUnityUtils;

/**
 * The game's activity: joins ads, purchases and analytics to PlatformProxy, then starts BGame.
 */
public class BaseAndroidLauncher extends AndroidApplication {
    public static BaseAndroidLauncher instance;

    public static Activity getActivity(BaseAndroidLauncher launcher) {
        return launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the controllers are built, so code that reads this field while they
        // initialize already sees the current activity.
        instance = this;

        PlatformProxy platform = PlatformProxy.getInstance();
        platform.analyticsController = new AnalyticsUtils();
        AdsUnityUtils.getSharedInstance().init(this);
        platform.adsController = AdsUnityUtils.getSharedInstance();
        InAppPurchaseUtils.getSharedInstance().init();
        platform.inAppPurchaseController = InAppPurchaseUtils.getSharedInstance();

        initialize(new BGame(), new AndroidApplicationConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on onCreate having set the purchase controller first.
        PlatformProxy.getInstance().inAppPurchaseController.onResumeInAppPurchase();
    }
}
