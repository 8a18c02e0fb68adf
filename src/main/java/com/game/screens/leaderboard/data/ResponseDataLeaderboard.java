/*
 * Leaderboard reply; UserService counts a null data as failure.
 */
package com.game.screens.leaderboard.data;

public class ResponseDataLeaderboard {
    public Integer status;
    public DataLeaderboard data;
}
