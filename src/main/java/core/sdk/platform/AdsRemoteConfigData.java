package core.sdk.platform;

import com.game.storage.GameData;

/**
 * Keeps interstitials apart: one may show only when INTERSTITIAL_ADS_COUNTDOWN ms of the remote
 * config have passed since the last one. Rewarded ads have no such limit.
 */
public class AdsRemoteConfigData {
    long lastInterstitialTime;

    public boolean checkValidToShowInterstitial() {
        return System.currentTimeMillis() - lastInterstitialTime >= GameData.getInstance().remoteConfigData.INTERSTITIAL_ADS_COUNTDOWN;
    }

    public boolean checkValidToShowReward() {
        return true;
    }

    public void updateWhenShowInterstitial() {
        lastInterstitialTime = System.currentTimeMillis();
    }
}
