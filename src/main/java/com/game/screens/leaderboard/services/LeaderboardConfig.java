/*
 * Static settings for the leaderboard screen: the service base address, leaderboard tag names
 * built from the game id, and layout sizes and positions derived from the screen size. It also
 * holds the skin and fonts taken from Assets. Every value is read once when the class loads. Later
 * changes to Config or Assets therefore do not reach these fields.
 */
package com.game.screens.leaderboard.services;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.Assets;
import com.game.Config;

public class LeaderboardConfig {
    public static String SERVICE_URL = "https://api.game-sdk.example/api/v1/gamesdk";
    public static String GAME_ID = Config.GAME_ID;
    public static String GAME_LEADERBOARD_COINS = GAME_ID + "_coins";
    public static String GAME_LEADERBOARD_DIAMONDS = GAME_ID + "_diamond";
    /**
     * Unlike the other tags this one has no game id and ends in an underscore. LeaderboardData
     * appends the week number, so week 7 gives "game_leaderboard_score_week_7".
     */
    public static String GAME_LEADERBOARD_COINS_WEEK = "game_leaderboard_score_week_";
    public static String GAME_LEADERBOARD_OFFLINE = GAME_ID + "_offline";
    public static float FONT_SCALE = 0.4f;
    public static Vector2 LOGO_SIZE = new Vector2(200, 200);
    /**
     * Centred horizontally, 275 units below the top edge.
     */
    public static Vector2 LOGO_POSITION = new Vector2(Config.WIDTH / 2f, Config.HEIGHT - 275);
    public static Vector2 TABLE_SIZE = new Vector2(Config.WIDTH - 100, 1000);
    public static Vector2 TABLE_POSITION = new Vector2(Config.WIDTH / 2f, Config.CENTER.y);

    /**
     * Rows are as wide as the table and 80 tall, so the 1000-tall table holds 12 full rows (1000 /
     * 80 = 12.5).
     */
    public static Vector2 TABLE_ROW_SIZE = new Vector2(TABLE_SIZE.x, 80);
    public static Skin skin = Assets.skin;
    public static BitmapFont FONT_TEXT = Assets.font;
    public static BitmapFont FONT_NUMBER = Assets.font;


    public static String TAG_TEXT_COINS = "Coins";
    public static String TAG_TEXT_DIAMONDS = "Diamonds";

    public static String TAG_TEXT_CHILD_WEEK = "Week";
    public static String TAG_TEXT_CHILD_ALL_TIME = "All Time";

}
