/*
 * Shows a Unity Ads interstitial for the given placement on the activity. Only a failure to show
 * is logged; start, click and completion are ignored, so the caller never learns how the ad ended.
 */
package sdk.platform.android.unity;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows one interstitial ad; nothing waits on its end.
 */
public class ShowUnityInterstitialAd {
    public void DisplayInterstitialAd(Activity activity, String adUnitId) {
        UnityAds.show(activity, adUnitId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // The ads SDK's reason message goes to the debug log under a generic tag.
                Log.d("TAG", "Interstitial failed: " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            }
        });
    }
}
