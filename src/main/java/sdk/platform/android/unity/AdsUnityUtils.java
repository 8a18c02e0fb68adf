/*
 * Implements the game's ad controller on Unity Ads for interstitial and rewarded ads; the banner
 * methods and the no-argument show calls do nothing. init starts the Unity Ads SDK with the
 * configured project id and creates one wrapper per ad type. Unless a show request is forced, it
 * must pass the remote-config rules reached through PlatformProxy. The wrapper then runs on the UI
 * thread with the launcher activity. Interstitial shows are recorded back into that config data.
 */
package sdk.platform.android.unity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.unity3d.ads.UnityAds;

import core.sdk.platform.IAdsController;
import core.sdk.platform.PlatformProxy;

import sdk.platform.android.BaseAndroidLauncher;

/**
 * Extends AndroidApplication to get runOnUiThread, which moves ad display onto the UI thread.
 */
public class AdsUnityUtils extends AndroidApplication implements IAdsController {

    public static AdsUnityUtils adsUtils;
    private ShowUnityRewardedAd mRewardedAd;
    private ShowUnityInterstitialAd mInterstitialAd;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdsUnityUtils getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new AdsUnityUtils();
        }
        return adsUtils;
    }

    /**
     * Call this before any show method. Until it runs, both wrappers are null and every show
     * request takes the not-ready branch.
     */
    public void init(Context contextInit) {
        UnityAds.initialize(contextInit, AdsUnityConfig.UNITY_PROJECT_ID);
        loadInterstitialAds(contextInit);
        loadRewardAds(contextInit);
    }

    @Override
    public void onDestroyBannerAd() {

    }

    @Override
    public void showBannerMenuAd(Runnable runnable) {

    }

    @Override
    public void hideBannerMenuAd() {

    }

    @Override
    public void onResumeBannerAd() {

    }

    @Override
    public void onPauseBannerAd() {

    }

    @Override
    public void showBannerPlayingAd(Runnable runnable) {

    }

    @Override
    public void hideBannerPlayingAd() {

    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or when that
     * network is not connected.
     */
    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void initBannerMenu(Context context) {

    }

    public void initLayoutBannerMenu(RelativeLayout bigBannerLayout) {

    }

    /**
     * Loading here only constructs the wrapper; this class fetches nothing in advance.
     */
    public void loadInterstitialAds(Context context) {
        initInterstitialAds(context);
    }

    public void initInterstitialAds(Context context) {
        mInterstitialAd = new ShowUnityInterstitialAd();
    }

    @Override
    public void showInterstitialAds() {

    }

    @Override
    public void forceShowInterstitialAds() {

    }

    @Override
    public void forceShowInterstitialAds(String adUnitId) {
        showInterstitialAds(true, adUnitId);
    }

    @Override
    public void showInterstitialAds(String adUnitId) {
        showInterstitialAds(false, adUnitId);
    }

    /**
     * Shows the ad when the wrapper exists and either the remote config allows it or forceAds is
     * set. Forcing skips only the config check, not the null check.
     */
    public void showInterstitialAds(boolean forceAds, String adUnitId) {
        if (mInterstitialAd != null && (checkAdsInterstitialAvailable() || forceAds)) {
            Log.d("TAG", "Will show ad.");
            Activity activityContext = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.DisplayInterstitialAd(activityContext, adUnitId);
                    // Records the show, so later checkValidToShowInterstitial calls take it into
                    // account.
                    PlatformProxy.getInstance().adsRemoteConfigData.updateWhenShowInterstitial();
                }
            });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Available means the wrapper has been created and the remote config currently allows a show.
     */
    @Override
    public boolean checkAdsInterstitialAvailable() {
        return mInterstitialAd != null && PlatformProxy.getInstance().adsRemoteConfigData.checkValidToShowInterstitial();
    }

    @Override
    public boolean checkAdsRewardAvailable() {
        return mRewardedAd != null && PlatformProxy.getInstance().adsRemoteConfigData.checkValidToShowReward();
    }

    public void loadRewardAds(Context context) {
        initRewardAds(context);

    }

    public void initRewardAds(Context context) {
        mRewardedAd = new ShowUnityRewardedAd();
    }

    @Override
    public void showRewardedAds(Runnable runnableSuccess, Runnable runnableFail) {

    }

    @Override
    public void forceShowRewardedAds(Runnable runnableSuccess, Runnable runnableFail) {

    }
    @Override
    public void showRewardedAds(String placement, Runnable runnableSuccess, Runnable runnableFail) {
        showRewardedAds(placement, runnableSuccess, runnableFail, false);
    }
    @Override
    public void forceShowRewardedAds(String placement, Runnable runnableSuccess, Runnable runnableFail) {
        showRewardedAds(placement, runnableSuccess, runnableFail, true);
    }


    /**
     * Uses the same gating as interstitials. When the ad cannot be shown, runnableFail still runs
     * on the UI thread, so the caller gets a failure callback rather than no answer.
     */
    public void showRewardedAds(String placement, Runnable runnableSuccess, Runnable runnableFail, boolean forceAds) {
        if (mRewardedAd != null && (checkAdsRewardAvailable() || forceAds)) {
            Activity activityContext = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedAd.DisplayRewardedAd(placement, activityContext, runnableSuccess, runnableFail);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runnableFail.run();
                }
            });
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }

    }

}
