/*
 * Stand-in for the Unity Ads SDK, which is not served here: only the members this app calls.
 * An ad "shows" and completes: as a real ad, its start and its end reach the listener later, on
 * the main thread, its end once the player has watched it for AD_MILLIS; so rewarded ads pay and
 * interstitials return.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    static final long AD_MILLIS = 1000;

    public enum UnityAdsInitializationError { }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId) {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsShowStart(placementId);
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                    }
                }, AD_MILLIS);
            }
        });
    }
}
