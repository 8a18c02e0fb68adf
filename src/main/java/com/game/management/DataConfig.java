/*
 * Holds static game tables as parallel lists, where entry i of each related list describes the
 * same item. Reward tables pair values with types, and the spinner adds a rate per entry. Shop
 * items pair an id with a price and a currency type. Card suits, card values and meld ids are
 * plain integers that index their name, asset and score-factor lists directly. getSuitRegion joins
 * the user's equipped suit style with a suit's asset name to build an atlas region key.
 */
package com.game.management;

import com.game.storage.GameData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataConfig {
    /**
     * These two are non-final, but the lists below copy their string references during class
     * initialization. Reassigning them later would therefore not change any list. Their values
     * match the constants in CurrencyManager.
     */
    public static String COIN = "COIN";
    public static String DIAMOND = "DIAMOND";

    /* SPINNER */
    public static final List<Integer> LIST_OF_SPINNER_REWARD_RATE = new ArrayList<>(Arrays.asList(30, 5, 10, 12, 20, 12, 1, 10));
    /**
     * Rate, value and type lists align by index and must keep the same length. The rates total
     * 100. Entry 6 pairs the largest value, 50000 COIN, with the smallest rate, 1.
     */
    public static final List<Double> LIST_OF_SPINNER_REWARD_VALUE = new ArrayList<>(Arrays.asList(25d, 10d, 1d, 5d, 150d, 2d, 50000d, 1d));
    public static final List<String> LIST_OF_SPINNER_REWARD_TYPE = new ArrayList<>(Arrays.asList(COIN, DIAMOND, "HINT", DIAMOND, COIN, "PUZZLE", COIN, "UNDO"));

    /* DAILY */
    public static final List<Double> LIST_OF_DAILY_REWARD_VALUE = new ArrayList<>(Arrays.asList(50d, 2d, 5d));
    /**
     * Index by index the daily rewards are 50 COIN, 2 PUZZLE and 5 DIAMOND.
     */
    public static final List<String> LIST_OF_DAILY_REWARD_TYPE = new ArrayList<>(Arrays.asList(COIN, "PUZZLE", DIAMOND));

    /* ONLINE */
    public static final List<Double> LIST_OF_ONLINE_REWARD_VALUE = new ArrayList<>(Arrays.asList(50d, 75d, 100d));
    /**
     * Three COIN rewards rising 50, 75 and 100.
     */
    public static final List<String> LIST_OF_ONLINE_REWARD_TYPE = new ArrayList<>(Arrays.asList(COIN, COIN, COIN));

    /* LOGIN 2 DAYS */
    public static final List<Double> LIST_OF_LOGIN_2_DAYS_REWARD_VALUE = new ArrayList<>(Arrays.asList(1d, 1d));
    /**
     * The 2-day tier gives one UNDO and one HINT.
     */
    public static final List<String> LIST_OF_LOGIN_2_DAYS_REWARD_TYPE = new ArrayList<>(Arrays.asList("UNDO", "HINT"));

    /* LOGIN 4 DAYS */
    public static final List<Double> LIST_OF_LOGIN_4_DAYS_REWARD_VALUE = new ArrayList<>(Arrays.asList(1d, 1d, 1d));
    /**
     * From the 4-day tier on, EYE joins UNDO and HINT. The count per item rises from 1 to 2 at 7
     * days and to 3 at 10 days.
     */
    public static final List<String> LIST_OF_LOGIN_4_DAYS_REWARD_TYPE = new ArrayList<>(Arrays.asList("UNDO", "HINT", "EYE"));

    /* LOGIN 7 DAYS */
    public static final List<Double> LIST_OF_LOGIN_7_DAYS_REWARD_VALUE = new ArrayList<>(Arrays.asList(2d, 2d, 2d));
    public static final List<String> LIST_OF_LOGIN_7_DAYS_REWARD_TYPE = new ArrayList<>(Arrays.asList("UNDO", "HINT", "EYE"));

    /* LOGIN 10 DAYS */
    public static final List<Double> LIST_OF_LOGIN_10_DAYS_REWARD_VALUE = new ArrayList<>(Arrays.asList(3d, 3d, 3d));
    public static final List<String> LIST_OF_LOGIN_10_DAYS_REWARD_TYPE = new ArrayList<>(Arrays.asList("UNDO", "HINT", "EYE"));

    /* LIST OF CARD */
    public static final List<String> LIST_OF_FRONT_CARD = new ArrayList<>(Arrays.asList("1"));
    /**
     * A single front-card id, priced 0 COIN.
     */
    public static final List<Double> LIST_OF_FRONT_CARD_PRICE = new ArrayList<>(Arrays.asList(0d));
    public static final List<String> LIST_OF_FRONT_CARD_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN));

    public static final List<String> LIST_OF_SUITS = new ArrayList<>(Arrays.asList("1"));
    /**
     * The suit and trump-colour shops each have one id priced 0 COIN, like the front card.
     */
    public static final List<Double> LIST_OF_SUITS_PRICE = new ArrayList<>(Arrays.asList(0d));
    public static final List<String> LIST_OF_SUITS_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN));

    public static final List<String> LIST_OF_TRUMP_COLOR = new ArrayList<>(Arrays.asList("1"));
    public static final List<Double> LIST_OF_TRUMP_COLOR_PRICE = new ArrayList<>(Arrays.asList(0d));
    public static final List<String> LIST_OF_TRUMP_COLOR_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN));

    public static final List<String> LIST_OF_TABLE = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6"));
    /**
     * Table prices rise from 50 to 10000000, all in COIN.
     */
    public static final List<Double> LIST_OF_TABLE_PRICE = new ArrayList<>(Arrays.asList(50d, 200d, 2000d, 25000d, 500000d, 10000000d));
    public static final List<String> LIST_OF_TABLE_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN, COIN, COIN, COIN, COIN, COIN));

    public static final List<String> LIST_OF_BACK_CARD = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6"));
    /**
     * A price is only meaningful with the currency entry at the same index. Id 4 costs 20 DIAMOND,
     * while the coin-priced ids around it cost 500 and 2000.
     */
    public static final List<Double> LIST_OF_BACK_CARD_PRICE = new ArrayList<>(Arrays.asList(0d, 50d, 500d, 20d, 2000d, 10000d));
    public static final List<String> LIST_OF_BACK_CARD_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN, COIN, COIN, DIAMOND, COIN, COIN));

    public static final List<String> LIST_OF_FRAME = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
    public static final List<Double> LIST_OF_FRAME_PRICE = new ArrayList<>(Arrays.asList(0d, 50d, 500d, 20d, 2000d, 5000d, 100d, 200d, 100000d));
    /**
     * Ids 4, 7 and 8 (indexes 3, 6 and 7) are priced in DIAMOND, at 20, 100 and 200. Every other
     * frame is priced in COIN.
     */
    public static final List<String> LIST_OF_FRAME_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(COIN, COIN, COIN, DIAMOND, COIN, COIN, DIAMOND, DIAMOND, COIN));

    public static final List<String> LIST_OF_BACKGROUND = new ArrayList<>(Arrays.asList("bg1", "bg2", "bg3", "bg4", "bg5", "bg6", "bg7", "bg8", "bg9", "bg10"));
    /**
     * bg1 carries -1. bg2 to bg10 cost 2 up to 50, all in PUZZLE.
     */
    public static final List<Double> LIST_OF_BACKGROUND_PRICE = new ArrayList<>(Arrays.asList(-1d, 2d, 2d, 2d, 2d, 5d, 10d, 20d, 20d, 50d));
    public static final List<String> LIST_OF_BACKGROUND_CURRENCY_TYPE = new ArrayList<>(Arrays.asList("PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE"));

    /**
     * Avatars 1 to 14 have no price or currency lists.
     */
    public static final List<String> LIST_OF_AVATAR = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"));

    /* SUIT */
    public static final Integer CARD_SUIT_SPADE = 1;
    public static final Integer CARD_SUIT_CLUB = 2;
    public static final Integer CARD_SUIT_DIAMOND = 3;
    public static final Integer CARD_SUIT_HEART = 4;
    /**
     * Index 0 holds a placeholder ("none" asset and an empty key), so a suit id indexes all three
     * lists directly. For example, CARD_SUIT_DIAMOND 3 gives the asset diamond and the key
     * playSuitDiamond.
     */
    public static final List<Integer> LIST_OF_SUIT_VALUE = new ArrayList<>(Arrays.asList(0, CARD_SUIT_SPADE, CARD_SUIT_CLUB, CARD_SUIT_DIAMOND, CARD_SUIT_HEART));
    public static final List<String> LIST_OF_SUIT_ASSETS = new ArrayList<>(Arrays.asList("none", "spade", "club", "diamond", "heart"));
    public static final List<String> LIST_OF_SUIT_NAME_KEY = new ArrayList<>(Arrays.asList("", "playSuitSpade", "playSuitClub", "playSuitDiamond", "playSuitHeart"));

    /* CARD VALUE */
    public static final int CARD_NINE = 1;
    /**
     * Values run 1 to 6 from nine to ace, ranking ten above king and just below ace.
     */
    public static final int CARD_JACK = 2;
    public static final int CARD_QUEEN = 3;
    public static final int CARD_KING = 4;
    public static final int CARD_TEN = 5;
    public static final int CARD_ACE = 6;

    /**
     * Four suits times six values gives 24 distinct suit-value pairs.
     */
    public static final int TOTAL_CARD_SUIT = 4;
    public static final int TOTAL_CARD_VALUE = 6;
    public static final int CARD_SET_COUNTER = 12;
    public static final int CARD_PASS_COUNTER = 4;

    /* MELD CONST */
    public static final Integer MELD_TRUMP_RUN = 0;
    /**
     * Ids 0 to 8 index the meld name and factor lists; for example, MELD_PINOCHLE 8 gives
     * playMeldPinochle.
     */
    public static final Integer MELD_TRUMP_NINE = 1;
    public static final Integer MELD_TRUMP_MARRIAGE = 2;
    public static final Integer MELD_NON_TRUMP_MARRIAGE = 3;
    public static final Integer MELD_FOUR_ACES = 4;
    public static final Integer MELD_FOUR_KINGS = 5;
    public static final Integer MELD_FOUR_QUEENS = 6;
    public static final Integer MELD_FOUR_JACKS = 7;
    public static final Integer MELD_PINOCHLE = 8;

    public static final List<String> LIST_OF_MELD_NAME_KEY = new ArrayList<>(Arrays.asList("playMeldTrumpRun", "playMeldTrumpNine", "playMeldTrumpMarriage", "playMeldNonTrumpMarriage", "playMeld4Aces", "playMeld4Kings", "playMeld4Queens", "playMeld4Jacks", "playMeldPinochle"));
    /**
     * Trump nine scores 1, trump marriage 4, non-trump marriage 2, four queens 6, and four jacks
     * and pinochle 4 each.
     */
    public static final List<Integer> LIST_OF_MELD_SCORE_FACTOR = new ArrayList<>(Arrays.asList(15, 1, 4, 2, 10, 8, 6, 4, 4));
    /**
     * Trump nine and the two marriages (entries 1 to 3) have no double factor: 0.
     */
    public static final List<Integer> LIST_OF_MELD_DOUBLE_SCORE_FACTOR = new ArrayList<>(Arrays.asList(150, 0, 0, 0, 100, 80, 60, 40, 30));
    /**
     * These are ids 1 to 3, the same melds whose double factor is 0.
     */
    public static final List<Integer> LIST_OF_NORMAL_MELD = new ArrayList<>(Arrays.asList(MELD_TRUMP_NINE, MELD_TRUMP_MARRIAGE, MELD_NON_TRUMP_MARRIAGE));
    public static final Integer MIN_OF_BID = 25;
    public static final Integer SCORE_TO_WIN = 150;

    /**
     * The three lists are parallel, so each id lines up with the display name and icon key at the
     * same index. They are also non-final.
     */
    public static List<String> LIST_OF_GAME_ID = new ArrayList<>(Arrays.asList("com.phaseten", "com.skip10.cardgame", "com.skipbo.cardgame"));
    public static List<String> LIST_OF_GAME_NAME = new ArrayList<>(Arrays.asList("Phase Ten - Card game", "Skip 10 - Card Games", "Skipo - Super Card Game"));
    public static List<String> LIST_OF_GAME_ICON = new ArrayList<>(Arrays.asList("icon_phaseten", "icon_skip10", "icon_skipo"));

    /**
     * Produces "<suitEquipped>_<asset>". For example, if suitEquipped is 1, suit 4 gives 1_heart.
     * Suit 0 yields the none suffix, and an index outside 0 to 4 throws IndexOutOfBoundsException.
     */
    public static String getSuitRegion(int suit) {
        return String.format("%s_%s", GameData.getInstance().userItemsData.suitEquipped, LIST_OF_SUIT_ASSETS.get(suit));
    }

    public enum USER_ITEM_TYPE {
        UNDO,
        RE_DEAL,
        HINT_CARD,
        SHOW_PARTNER_CARDS
    }
}
