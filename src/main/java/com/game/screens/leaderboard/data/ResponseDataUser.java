/*
 * User reply; UserService reads data.user and skips a null data.
 */
package com.game.screens.leaderboard.data;

public class ResponseDataUser {
    public Integer status;
    public DataUser data;
}
