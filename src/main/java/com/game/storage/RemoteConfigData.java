/*
 * Holds game values that can be tuned remotely, with built-in defaults. The constructor fills
 * every list from the static lists in DataConfig and PlayingTableManager and sets the scalar
 * values. GameData.getRemoteConfigDataFromFireBase writes a fetched string to storage under this
 * class's name, then loads this type into GameData.remoteConfigData, the copy the rest of the game
 * reads. Other classes read the public fields directly; for example, BoardAutoSavedData takes its
 * bet from LIST_OF_TABLE_VALUE at its table index.
 */
package com.game.storage;

import com.game.management.DataConfig;
import com.game.management.PlayingTableManager;

import java.util.List;

public class RemoteConfigData {
    public List<Double> LIST_OF_SPINNER_REWARD_VALUE;
    public List<String> LIST_OF_SPINNER_REWARD_TYPE;
    public List<Integer> LIST_OF_SPINNER_REWARD_RATE;

    public List<Double> LIST_OF_ONLINE_REWARD_VALUE;

    public List<String> LIST_OF_ONLINE_REWARD_TYPE;

    public List<Double> LIST_OF_DAILY_REWARD_VALUE;

    public List<String> LIST_OF_DAILY_REWARD_TYPE;

    public List<Double> LIST_OF_LOGIN_2_DAYS_REWARD_VALUE;

    public List<String> LIST_OF_LOGIN_2_DAYS_REWARD_TYPE;

    public List<Double> LIST_OF_LOGIN_4_DAYS_REWARD_VALUE;

    public List<String> LIST_OF_LOGIN_4_DAYS_REWARD_TYPE;

    public List<Double> LIST_OF_LOGIN_7_DAYS_REWARD_VALUE;

    public List<String> LIST_OF_LOGIN_7_DAYS_REWARD_TYPE;

    public List<Double> LIST_OF_LOGIN_10_DAYS_REWARD_VALUE;

    public List<String> LIST_OF_LOGIN_10_DAYS_REWARD_TYPE;

    public List<Double> LIST_OF_BACK_CARD_PRICE;

    public List<String> LIST_OF_BACK_CARD_CURRENCY_TYPE;

    public List<Double> LIST_OF_FRONT_CARD_PRICE;

    public List<String> LIST_OF_FRONT_CARD_CURRENCY_TYPE;

    public List<Double> LIST_OF_SUITS_PRICE;

    public List<String> LIST_OF_SUITS_CURRENCY_TYPE;

    public List<Double> LIST_OF_TRUMP_COLOR_PRICE;

    public List<String> LIST_OF_TRUMP_COLOR_CURRENCY_TYPE;

    public List<Double> LIST_OF_FRAME_PRICE;

    public List<String> LIST_OF_FRAME_CURRENCY_TYPE;

    public List<Double> LIST_OF_BACKGROUND_PRICE;

    public List<String> LIST_OF_BACKGROUND_CURRENCY_TYPE;

    public List<Double> LIST_OF_TABLE_VALUE;
    public List<String> LIST_OF_TABLE_CURRENCY_TYPE;


    public int MULTIPLIER_BET_MONEY_TO_START;

    public int ONLINE_REWARD_COUNTDOWN;

    public double SHOP_DIAMOND_GIVEAWAY ;

    public double SHOP_PUZZLE_GIVEAWAY;

    public int INTERSTITIAL_ADS_COUNTDOWN;

    public Boolean SHOWING_BTN_NO_ADS;

    public RemoteConfigData() {
        // These assignments copy references, not contents. An object built by this constructor
        // shares its lists with DataConfig, so changing an element through either one changes
        // both.
        this.LIST_OF_SPINNER_REWARD_VALUE = DataConfig.LIST_OF_SPINNER_REWARD_VALUE;
        this.LIST_OF_SPINNER_REWARD_TYPE = DataConfig.LIST_OF_SPINNER_REWARD_TYPE;
        this.LIST_OF_SPINNER_REWARD_RATE = DataConfig.LIST_OF_SPINNER_REWARD_RATE;

        this.LIST_OF_ONLINE_REWARD_VALUE = DataConfig.LIST_OF_ONLINE_REWARD_VALUE;
        this.LIST_OF_ONLINE_REWARD_TYPE = DataConfig.LIST_OF_ONLINE_REWARD_TYPE;

        this.LIST_OF_DAILY_REWARD_VALUE = DataConfig.LIST_OF_DAILY_REWARD_VALUE;
        this.LIST_OF_DAILY_REWARD_TYPE = DataConfig.LIST_OF_DAILY_REWARD_TYPE;


        this.LIST_OF_LOGIN_2_DAYS_REWARD_VALUE = DataConfig.LIST_OF_LOGIN_2_DAYS_REWARD_VALUE;
        this.LIST_OF_LOGIN_2_DAYS_REWARD_TYPE = DataConfig.LIST_OF_LOGIN_2_DAYS_REWARD_TYPE;

        this.LIST_OF_LOGIN_4_DAYS_REWARD_VALUE = DataConfig.LIST_OF_LOGIN_4_DAYS_REWARD_VALUE;
        this.LIST_OF_LOGIN_4_DAYS_REWARD_TYPE = DataConfig.LIST_OF_LOGIN_4_DAYS_REWARD_TYPE;

        this.LIST_OF_LOGIN_7_DAYS_REWARD_VALUE = DataConfig.LIST_OF_LOGIN_7_DAYS_REWARD_VALUE;
        this.LIST_OF_LOGIN_7_DAYS_REWARD_TYPE = DataConfig.LIST_OF_LOGIN_7_DAYS_REWARD_TYPE;

        this.LIST_OF_LOGIN_10_DAYS_REWARD_VALUE = DataConfig.LIST_OF_LOGIN_10_DAYS_REWARD_VALUE;
        this.LIST_OF_LOGIN_10_DAYS_REWARD_TYPE = DataConfig.LIST_OF_LOGIN_10_DAYS_REWARD_TYPE;

        this.LIST_OF_BACK_CARD_PRICE = DataConfig.LIST_OF_BACK_CARD_PRICE;
        this.LIST_OF_BACK_CARD_CURRENCY_TYPE = DataConfig.LIST_OF_BACK_CARD_CURRENCY_TYPE;


        this.LIST_OF_FRONT_CARD_PRICE = DataConfig.LIST_OF_FRONT_CARD_PRICE;
        this.LIST_OF_FRONT_CARD_CURRENCY_TYPE = DataConfig.LIST_OF_FRONT_CARD_CURRENCY_TYPE;


        this.LIST_OF_SUITS_PRICE = DataConfig.LIST_OF_SUITS_PRICE;
        this.LIST_OF_SUITS_CURRENCY_TYPE = DataConfig.LIST_OF_SUITS_CURRENCY_TYPE;


        this.LIST_OF_TRUMP_COLOR_PRICE = DataConfig.LIST_OF_TRUMP_COLOR_PRICE;
        this.LIST_OF_TRUMP_COLOR_CURRENCY_TYPE = DataConfig.LIST_OF_TRUMP_COLOR_CURRENCY_TYPE;


        this.LIST_OF_FRAME_PRICE = DataConfig.LIST_OF_FRAME_PRICE;
        this.LIST_OF_FRAME_CURRENCY_TYPE = DataConfig.LIST_OF_FRAME_CURRENCY_TYPE;


        this.LIST_OF_BACKGROUND_PRICE = DataConfig.LIST_OF_BACKGROUND_PRICE;
        this.LIST_OF_BACKGROUND_CURRENCY_TYPE = DataConfig.LIST_OF_BACKGROUND_CURRENCY_TYPE;

        // Table bets and their currency types come from PlayingTableManager rather than
        // DataConfig. Index 0 of LIST_OF_TABLE_VALUE becomes the default bet of a new
        // BoardAutoSavedData.
        this.LIST_OF_TABLE_VALUE = PlayingTableManager.LIST_OF_TABLE_VALUE;
        this.LIST_OF_TABLE_CURRENCY_TYPE = PlayingTableManager.LIST_OF_TABLE_CURRENCY_TYPE;

        // Scalar defaults follow. The int and double fields are primitives and always hold a
        // number, while SHOWING_BTN_NO_ADS is a Boolean object set explicitly here.
        this.MULTIPLIER_BET_MONEY_TO_START = 1;

        // The countdown values are stored as given; this class does no unit conversion on them.
        this.ONLINE_REWARD_COUNTDOWN = 600000;
        this.SHOP_DIAMOND_GIVEAWAY = 5.0;
        this.SHOP_PUZZLE_GIVEAWAY = 1.0;

        this.INTERSTITIAL_ADS_COUNTDOWN = 90000;
        this.SHOWING_BTN_NO_ADS = false;



    }

    /**
     * Saves this object's current values through GameData, the same path every data class in this
     * package uses.
     */
    public void saveToFile() {
        GameData.saveData(this, RemoteConfigData.class);
    }
}
