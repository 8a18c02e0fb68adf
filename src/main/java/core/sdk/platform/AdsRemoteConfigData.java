package core.sdk.platform;

import com.game.screens.playing.data.SessionData;
import com.game.storage.GameData;

/**
 * Keeps interstitials apart: one may show only when INTERSTITIAL_ADS_COUNTDOWN ms of the remote
 * config have passed since the session's last one (SessionData). Rewarded ads have no such limit.
 */
public class AdsRemoteConfigData {
    public boolean checkValidToShowInterstitial() {
        return System.currentTimeMillis() - SessionData.lastTimeShowInterstitialAds >= GameData.getInstance().remoteConfigData.INTERSTITIAL_ADS_COUNTDOWN;
    }

    public boolean checkValidToShowReward() {
        return true;
    }

    public void updateWhenShowInterstitial() {
        SessionData.updateLastTimeShowInterstitialAds();
    }
}
