/*
 * Stand-in for the Unity Ads SDK, which is not served here: only the members this app calls.
 * An ad "shows" and completes at once, so rewarded ads pay and interstitials return; before
 * initialize it fails as the SDK does.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INVALID_ARGUMENT, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    static boolean initialized;

    public static void initialize(Context context, String gameId) {
        initialize(context, gameId, false, null);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (context == null || gameId == null || gameId.isEmpty()) {
            if (listener != null) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "context and game id are required");
            }
            return;
        }
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!initialized) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "UnityAds.initialize was not called");
            return;
        }
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
