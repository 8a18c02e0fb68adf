/*
 * Declares the ad operations the platform layer must supply: a network check, rewarded video,
 * interstitials and two banner slots. Rewarded video reports its outcome through success and
 * failure callbacks, and banners take a callback when shown. Each rewarded and interstitial show
 * call has an overload that takes a placement name. Banners also get pause, resume and destroy
 * hooks.
 */
package core.sdk.platform;

public interface IAdsController {
    boolean isNetworkConnected();

    // reward video
    boolean checkAdsRewardAvailable();
    void showRewardedAds(Runnable callbackSuccess, Runnable callbackFailed);
    void showRewardedAds(String adsPlacement, Runnable callbackSuccess, Runnable callbackFailed);
    void forceShowRewardedAds(Runnable callbackSuccess, Runnable callbackFailed);
    void forceShowRewardedAds(String adsPlacement, Runnable callbackSuccess, Runnable callbackFailed);

    // Interstitial
    boolean checkAdsInterstitialAvailable();
    void showInterstitialAds();
    void showInterstitialAds(String adsPlacement);
    void forceShowInterstitialAds();
    void forceShowInterstitialAds(String adsPlacement);

    // ad banner menu
    void showBannerMenuAd(Runnable callback);
    void hideBannerMenuAd();
    // ad banner playing
    void showBannerPlayingAd(Runnable callback);
    void hideBannerPlayingAd();
    // ad banner delegate
    void onPauseBannerAd();
    void onResumeBannerAd();
    void onDestroyBannerAd();
}
