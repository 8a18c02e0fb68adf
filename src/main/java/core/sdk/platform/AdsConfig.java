/*
 * Holds placement names as string constants: five for rewarded video, prefixed ADS_REWARD_, and
 * one for interstitials, prefixed ADS_INTER_.
 */
package core.sdk.platform;

public class AdsConfig {
    public static final String ADS_REWARD_MORE_REWARD = "REWARD_GET_MORE_REWARD";
    public static final String ADS_REWARD_FREE_REWARD = "REWARD_FREE_REWARD";
    public static final String ADS_REWARD_PLAY_FUNCTIONAL = "REWARD_PLAY_FUNCTIONAL";
    public static final String ADS_REWARD_COMPLETE_GAME = "REWARD_COMPLETE_GAME";
    public static final String ADS_REWARD_CLEAR_TIMEOUT = "REWARD_CLEAR_TIMEOUT";

    public static final String ADS_INTER_COMPLETE_GAME = "COMPLETE_GAME";
}
