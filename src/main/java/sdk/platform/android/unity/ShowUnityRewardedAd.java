/*
 * Shows a Unity Ads rewarded ad and reports back through one of two runnables: onSuccess when the
 * ad is watched to completion, onFail when showing fails or the ad ends any other way.
 */
package sdk.platform.android.unity;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows one rewarded ad; the reward runs only when the ad is watched to the end.
 */
public class ShowUnityRewardedAd {
    public void DisplayRewardedAd(String placement, Activity activity, Runnable onSuccess, Runnable onFail) {
        UnityAds.show(activity, placement, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                onFail.run();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // A skipped ad ends with a state other than COMPLETED, so it counts as a failure
                // and gives no reward.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onSuccess.run();
                } else {
                    onFail.run();
                }
            }
        });
    }
}
