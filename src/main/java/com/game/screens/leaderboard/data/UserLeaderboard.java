/*
 * Wraps one user as an entry; the empty constructor serves JSON parsing.
 */
package com.game.screens.leaderboard.data;

public class UserLeaderboard {
    public User user;

    public UserLeaderboard() {
    }

    public UserLeaderboard(User user) {
        this.user = user;
    }
}
