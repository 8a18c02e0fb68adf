/*
 * Holds the game's shared constants and layout values: identifiers, game types, state codes for
 * the game, cards and players, pile types, sizes, font scales, colours and animation timings. Most
 * values are final, but HEIGHT, CENTER and the seat and trick positions are mutable statics worked
 * out from WIDTH, HEIGHT and the fixed sizes. They start from a 720 by 1280 layout when the class
 * loads. updateSizeBaseOnScreen rebuilds them from the real screen's aspect ratio, so it must run
 * once the libGDX graphics backend exists and before layout code reads the positions.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Config {

    /**
     * Not final, unlike the other identifiers, so any code may reassign it at run time.
     */
    public static String GAME_ID = "game_raltebex_pinochlev2";

    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.pinochle";

    public static final String PRIVACY_POLICY_URL = "https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID";

    public static final String VERTICAL_TEAM_NAME = "Red";

    public static final String HORIZONTAL_TEAM_NAME = "Blue";

    /**
     * Game type codes are plain ints compared by value; 0, 1 and 2 are each used by exactly one
     * type.
     */
    public static final int GAME_TYPE_OFFLINE = 0;

    public static final int GAME_TYPE_ONLINE = 1;

    public static final int GAME_TYPE_TUTORIAL = 2;

    /**
     * State codes are compared by value, not by declaration order; STATE_PLAYING is declared last
     * but takes 3, so the numbers 0 to 11 are each used exactly once.
     */
    public static final int STATE_INIT = 0;            //game init the game, shuffle the cards
    public static final int STATE_DEAL = 1;            //deal cards to every player
    public static final int STATE_DEAL_COMPLETE = 2;   //deal cards complete
    public static final int STATE_BID = 4;             //bidding state
    public static final int STATE_PICK_TRUMP = 5;      //auto pick the highest bid from bidding phase
    public static final int STATE_PASS_CARDS = 6;      //need user pass one card
    public static final int STATE_MELD = 7;            //meld
    public static final int STATE_TRICK = 8;           //trick
    public static final int STATE_COMPLETE = 9;        //hand compelete
    public static final int STATE_SUMMARY = 10;        //summary of hand:
    public static final int STATE_WAITNG_USER_ACTION = 11;
    public static final int STATE_PLAYING = 3;

    /* Current local width and height of screen.
     * WIDTH stays fixed at 720.
     * HEIGHT is recomputed in updateSizeBaseOnScreen from the screen's aspect ratio given the WIDTH = 720 */
    public static float WIDTH = 720;
    /**
     * Default used until updateSizeBaseOnScreen runs; with WIDTH 720 it matches a 16:9 portrait
     * screen.
     */
    public static float HEIGHT = 1280;
    //center
    public static Vector2 CENTER = new Vector2(WIDTH / 2, HEIGHT / 2);

    /**
     * The final keyword fixes only the reference; the x and y of these vectors can still be
     * changed in place, and every derived position below reads them.
     */
    public static final Vector2 BTN_ICON_SIZE = new Vector2(90, 85);
    public static final Vector2 BTN_SIZE = new Vector2(170, 65);
    public static final Vector2 BTN_LARGE_SIZE = new Vector2(210, 80);
    public static final Vector2 BOX_SIZE = new Vector2(260, 130);
    public static final Vector2 CARD_SIZE = new Vector2(110, 160);
    public static final Vector2 ITEM_BAR_SIZE = new Vector2(470, 90);
    /**
     * The x part is the side margin used for the left seat, and the y part is the top and bottom
     * margin.
     */
    public static final Vector2 PADDING = new Vector2(25, 30);
    public static final float SPACE_BETWEEN_TWO_BUTTON = 250;
    public static final float PLAYER_AVATAR_SIZE = 100;
    public static final Vector2 REWARD_ITEM_SIZE = new Vector2(65, 65);

    // player position
    public static Vector2 ITEM_BAR_POSITION = new Vector2(CENTER.x , PADDING.y / 2 + ITEM_BAR_SIZE.y / 2);
    /**
     * With the defaults the bottom seat sits at (360, 200), which is 30 + 90 + 80. That keeps its
     * cards above the item bar, whose centre is at y 60.
     */
    public static Vector2 PLAYER_1_POSITION = new Vector2(CENTER.x, PADDING.y + ITEM_BAR_SIZE.y + CARD_SIZE.y / 2);
    /**
     * Left seat: x is 25 + 50 = 75, and y is CENTER.y + 208, which gives 848 at the default
     * height.
     */
    public static Vector2 PLAYER_2_POSITION = new Vector2(PADDING.x + 50, CENTER.y + CARD_SIZE.y * 1.3f);
    /**
     * Top seat reuses the bottom seat's x, so PLAYER_1_POSITION must be set first; y is 1280 - 30
     * - 120 = 1130 by default.
     */
    public static Vector2 PLAYER_3_POSITION = new Vector2(PLAYER_1_POSITION.x, HEIGHT - PADDING.y - CARD_SIZE.y * 0.75f);
    /**
     * Right seat mirrors the left seat across the width: x is 720 - 75 = 645, on the same y.
     */
    public static Vector2 PLAYER_4_POSITION = new Vector2(WIDTH - PLAYER_2_POSITION.x, PLAYER_2_POSITION.y);
    /**
     * Index 0 to 3 holds players 1 to 4; the array holds the vector objects themselves, so it must
     * be rebuilt whenever they are replaced.
     */
    public static Vector2[] PLAYERS_POSITION = {PLAYER_1_POSITION, PLAYER_2_POSITION, PLAYER_3_POSITION, PLAYER_4_POSITION};

    // player trick position
    public static Vector2 PLAYER_1_TRICK_POSITION = new Vector2(CENTER.x, CENTER.y - CARD_SIZE.y / 2 - 10);
    /**
     * Trick spots surround the centre. With the defaults they are (360, 550), (240, 720), (360,
     * 890) and (480, 720), and the right spot copies the left spot's y.
     */
    public static Vector2 PLAYER_2_TRICK_POSITION = new Vector2(CENTER.x - CARD_SIZE.x - 10, CENTER.y + CARD_SIZE.y / 2);
    public static Vector2 PLAYER_3_TRICK_POSITION = new Vector2(CENTER.x, CENTER.y + CARD_SIZE.y * 1.5f + 10);
    public static Vector2 PLAYER_4_TRICK_POSITION = new Vector2(CENTER.x + CARD_SIZE.x + 10, PLAYER_2_TRICK_POSITION.y);
    public static Vector2[] PLAYERS_TRICK_POSITION = {PLAYER_1_TRICK_POSITION, PLAYER_2_TRICK_POSITION, PLAYER_3_TRICK_POSITION, PLAYER_4_TRICK_POSITION};

    public static final float BTN_FONT_SCALE = 0.4f;
    public static final float BTN_LARGE_FONT_SCALE = 0.55f;

    public static final float FONT_SCALE_EXTRA_SMALL = 0.2f;
    public static final float FONT_SCALE_SMALL = 0.35f;
    public static final float FONT_SCALE_LARGE = 0.7f;
    public static final float FONT_SCALE_NORMAL = 0.5f;

    /**
     * Each colour is unpacked from one packed RGBA8888 int by libGDX's Color(int) constructor, so
     * changing a colour means re-encoding the whole number.
     */
    public static final Color COLOR_BLUE = new Color(774818815);
    public static final Color COLOR_RED = new Color(-14342657);
    public static final Color COLOR_YELLOW = new Color(-1376001);
    public static final Color COLOR_WHITE = new Color(-1);
    public static final Color COLOR_GREY = new Color(-287394305);
    public static final Color COLOR_GREEN = new Color(635245311);
    public static final Color COLOR_PURPLE = new Color(1883226111);
    public static final Color COLOR_PINK = new Color(-11141889);
    public static final Color COLOR_DISABLE = new Color(2004318207);

    /**
     * -1 lies outside the 0 to 2 range of the real pile types, so it can mark the absence of a
     * pile.
     */
    public static final int PILE_TYPE_NONE = -1;
    public static final int PILE_TYPE_CARD_MELD = 0;
    public static final int PILE_TYPE_CARD_PASS = 1;
    public static final int PILE_TYPE_CARD_SET = 2;

    public static final int CARD_STATE_INIT = 0;    //card is at deck
    public static final int CARD_STATE_DEAL = 1;    //card is deal in deal phase
    public static final int CARD_STATE_PLAYING = 2; //card is used at player hand in playing phase

    public static final int PLAYER_STATE_INIT = 0;
    public static final int PLAYER_STATE_DEAL = 1;
    public static final int PLAYER_STATE_PLAYING = 2;

    public static final float CARD_SCALE_NORMAL = 1f;
    public static final float CARD_SCALE_SMALL = 0.5f;

    /**
     * A single shared, non-final Color of black at 0.9 alpha; changing its fields in place affects
     * every user.
     */
    public static Color DIALOG_BACKGROUND_OPACITY = new Color(0, 0, 0, 0.9f);

    public static final Integer VERTICAL_TEAM_INDEX = 0;
    public static final Integer HORIZONTAL_TEAM_INDEX = 1;


    public static final float ANIMATION_DROP_CARD_DURATION = 0.2f;
    public static final float ANIMATION_SORT_CARD_DURATION = 0.25f;

    //CLAIM REWARD
    public static final Float CLAIM_REWARD_MOVETIME_EFFECT = 0.8f;
    public static final Float CLAIM_REWARD_MOVETIME_EFFECT_DELTATIME = 0.15f;
    public static final Integer NUM_OF_CLAIM_REWARD_ICONS = 5;
    public static final Float REWARD_ICON_SCALE = 0.7f;
    public static final Float CLAIM_REWARD_WAITINGTIME_TO_MOVE = 0.6f;


    // Function to update the height Config size based on screen resolution
    public static void updateSizeBaseOnScreen(){
        // Get screen width and height from the LibGDX's graphics interface:
        float ASPECT_RATIO = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();
        // Only HEIGHT follows the screen, and WIDTH stays 720. For example, a 1080 by 2340 screen
        // gives a ratio of about 2.1667, so HEIGHT becomes about 1560. A zero width would make the
        // float division give Infinity or NaN rather than throw.
        Config.HEIGHT = Config.WIDTH * ASPECT_RATIO;
        // Each value gets a new Vector2 instead of being set in place, so code that kept an older
        // vector or array keeps the old layout. CENTER is rebuilt first because every position
        // below reads it.
        Config.CENTER = new Vector2(Config.WIDTH / 2, Config.HEIGHT / 2);
        // These formulas repeat the field initialisers; both copies must change together, or the
        // first layout and the resized one will disagree.
        Config.ITEM_BAR_POSITION = new Vector2(Config.CENTER.x , Config.PADDING.y / 2 + Config.ITEM_BAR_SIZE.y / 2);
        Config.PLAYER_1_POSITION = new Vector2(Config.CENTER.x, Config.PADDING.y + Config.ITEM_BAR_SIZE.y + Config.CARD_SIZE.y / 2);
        Config.PLAYER_2_POSITION = new Vector2(Config.PADDING.x + 50, Config.CENTER.y + Config.CARD_SIZE.y * 1.3f);
        Config.PLAYER_3_POSITION = new Vector2(Config.PLAYER_1_POSITION.x, Config.HEIGHT - Config.PADDING.y - Config.CARD_SIZE.y * 0.75f);
        // Must follow PLAYER_2_POSITION, which it mirrors.
        Config.PLAYER_4_POSITION = new Vector2(Config.WIDTH - Config.PLAYER_2_POSITION.x, Config.PLAYER_2_POSITION.y);
        Config.PLAYERS_POSITION = new Vector2[] {Config.PLAYER_1_POSITION, Config.PLAYER_2_POSITION, Config.PLAYER_3_POSITION, Config.PLAYER_4_POSITION};

        Config.PLAYER_1_TRICK_POSITION = new Vector2(Config.CENTER.x, Config.CENTER.y - Config.CARD_SIZE.y / 2 - 10);
        Config.PLAYER_2_TRICK_POSITION = new Vector2(Config.CENTER.x - Config.CARD_SIZE.x - 10, Config.CENTER.y + Config.CARD_SIZE.y / 2);
        Config.PLAYER_3_TRICK_POSITION = new Vector2(Config.CENTER.x, Config.CENTER.y + Config.CARD_SIZE.y * 1.5f + 10);
        // Reads PLAYER_2_TRICK_POSITION, so that line must run first.
        Config.PLAYER_4_TRICK_POSITION = new Vector2(Config.CENTER.x + Config.CARD_SIZE.x + 10, Config.PLAYER_2_TRICK_POSITION.y);
        // At a height of 1560, CENTER.y is 780, so the trick rows land at y 690, 860 and 1030.
        Config.PLAYERS_TRICK_POSITION = new Vector2[] {Config.PLAYER_1_TRICK_POSITION, Config.PLAYER_2_TRICK_POSITION, Config.PLAYER_3_TRICK_POSITION, Config.PLAYER_4_TRICK_POSITION};
    }
}
