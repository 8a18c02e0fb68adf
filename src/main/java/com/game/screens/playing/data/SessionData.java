package com.game.screens.playing.data;

/**
 * Per-process counters; everything resets to zero when the app restarts.
 */
public class SessionData {
    //số lượng ván bài đã chơi
    public static Integer gamePlayedCounter = 0;

    //số lượng ván bài đã tham gia (vào bàn)
    public static Integer gameJoinedCounter = 0;

    /**
     * Starts at class load, so the first interval is measured from then.
     */
    public static Long lastTimeShowInterstitialAds = System.currentTimeMillis();

    public static void updateGamePlayedCounter() {
        gamePlayedCounter++;
    }

    public static void updateGameJoinedCounter() {
        gameJoinedCounter++;
    }

    public static void updateLastTimeShowInterstitialAds() {
        lastTimeShowInterstitialAds = System.currentTimeMillis();
    }

}
