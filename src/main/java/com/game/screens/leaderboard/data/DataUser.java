/*
 * Payload of a user reply; UserService reads its user field.
 */
package com.game.screens.leaderboard.data;

public class DataUser {
    public User user;
}
