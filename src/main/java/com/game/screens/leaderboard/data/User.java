package com.game.screens.leaderboard.data;

/**
 * A leaderboard user as the server sends it; rank is 0-based.
 */
public class User {
    public String token;
    public String name;
    public Integer rank;
    public Double score;
    public boolean isCurrentUser;
}
