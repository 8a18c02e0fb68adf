/*
 * Shared state for the leaderboard: the current user, the tag to request (coins by default) and
 * the last fetched leaderboard. UserService writes these fields and LeaderboardService reads them.
 */
package com.game.screens.leaderboard.services;

import com.game.screens.leaderboard.data.DataLeaderboard;
import com.game.screens.leaderboard.data.User;

import core.classes.Util;

public class LeaderboardData {
    public static User currentUser;
    public static String requestTagName = LeaderboardConfig.GAME_LEADERBOARD_COINS;
    public static DataLeaderboard dataLeaderboard = null;

    /**
     * The result changes every week, so a tag stored during an earlier week no longer matches it.
     */
    public static String getCurrentWeekLeaderboardTagName() {
        return LeaderboardConfig.GAME_LEADERBOARD_COINS_WEEK + String.valueOf(Util.getCurrentWeekNumberOfYear());
    }
}
