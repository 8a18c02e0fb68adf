/*
 * Holds one leaderboard reply: the ranked entries, the entries around the player and the player's
 * own record. getSample builds an offline set of 100 users, makes the first of them the current
 * user and also publishes the set as LeaderboardData.dataLeaderboard.
 */
package com.game.screens.leaderboard.data;

import com.game.screens.leaderboard.services.LeaderboardData;

import java.util.ArrayList;

public class DataLeaderboard {
    public ArrayList<UserLeaderboard> leaderboard = new ArrayList<>();
    public ArrayList<UserLeaderboard> leaderboardAroundMe = new ArrayList<>();
    public User user = new User();

    public static DataLeaderboard getSample() {
        DataLeaderboard dataLeaderboard = new DataLeaderboard();
        for (int i = 0; i < 100; i++){
            // The index is copied into a final local so the anonymous initializer can read it.
            // Ranks, names, tokens and scores run from 1 to 100.
            final int index = i+1;
            User user = new User(){
                {
                    rank = index;
                    name = "guest_" + index;
                    token = "token_" + index;
                    score = (double) index;
                }
            };
            UserLeaderboard userLeaderboard = new UserLeaderboard(user);
            dataLeaderboard.leaderboard.add(userLeaderboard);
        }

        // The user field points to the same object as the first entry, so the current-user flag
        // shows in the list as well.
        dataLeaderboard.user = dataLeaderboard.leaderboard.get(0).user;
        dataLeaderboard.user.isCurrentUser = true;

        LeaderboardData.dataLeaderboard = dataLeaderboard;
        return dataLeaderboard;
    }
}
