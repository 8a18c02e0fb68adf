/*
 * Maps reward type strings to an icon and to the code that grants them, and scales remote-config
 * reward lists for the current user. Item types (hint, undo, eye) go to ItemManager and currency
 * types (puzzle, coin, diamond) go to CurrencyManager, so getRewardImage and claimReward must be
 * edited together when a type is added. The value getters pair each value list with its type list
 * by index and read GameData each time they run.
 */
package com.game.iap.dependencies;

import com.game.storage.GameData;

import core.sdk.component.BImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardManager {
    public static final String REWARD_DIAMOND = "DIAMOND";
    public static final String REWARD_COIN = "COIN";
    public static final String REWARD_PUZZLE = "PUZZLE";
    public static final String REWARD_DIAMOND_COIN = "DIAMOND_COIN";
    public static final String REWARD_ITEM_HINT = "HINT";
    public static final String REWARD_ITEM_UNDO = "UNDO";
    public static final String REWARD_ITEM_EYE = "EYE";
    public static final List<Integer> REWARD_COIN_MULTIPLE = new ArrayList<>(Arrays.asList(1,2,3,10,50,100));

    public enum REWARD_TYPES {
        SPINNER,
        DAILY,
        ONLINE,
        LOGIN_2_DAYS,
        LOGIN_4_DAYS,
        LOGIN_7_DAYS,
        LOGIN_10_DAYS,
        WIN_GAME,
        SURPRISE_GIFT
    }

    /**
     * Any type outside the six handled cases, including REWARD_DIAMOND_COIN, gets the coin icon,
     * so the method never returns an image for an unknown type by failing. A null type throws
     * NullPointerException from the String switch.
     */
    public static BImage getRewardImage(String rewardType) {
        switch (rewardType) {
            case REWARD_ITEM_HINT:
            case REWARD_ITEM_UNDO:
            case REWARD_ITEM_EYE:
                return ItemManager.getItemImage(rewardType);
            case REWARD_PUZZLE:
            case REWARD_COIN:
            case REWARD_DIAMOND:
                return CurrencyManager.getCurrencyImage(rewardType);
        }

        return CurrencyManager.getCurrencyImage(REWARD_COIN);
    }

    /**
     * Item rewards are truncated to int before being added, so 2.9 hints grants 2. Any other type,
     * including REWARD_DIAMOND_COIN, is ignored without error.
     */
    public static void claimReward(String rewardType, double quantity) {
        switch (rewardType) {
            case REWARD_ITEM_HINT:
            case REWARD_ITEM_UNDO:
            case REWARD_ITEM_EYE:
                ItemManager.changeItem(rewardType,(int)quantity);
                break;
            case REWARD_PUZZLE:
            case REWARD_COIN:
            case REWARD_DIAMOND:
                CurrencyManager.changeCurrency(rewardType, quantity);
                break;
            default:
                break;
        }
    }


    /**
     * Coin entries of a copy of the remote-config list are multiplied by the user's
     * rewardMultiple, and the copy is returned. Example: 50 coins with multiple 2 gives 100. The
     * type list must be at least as long as the value list.
     */
    public static List<Double> getOnlineRewardValue() {
        // Copying the list keeps the multiplied values out of the shared remote-config data, so
        // repeated calls do not compound the multiple.
        List<Double> value = new ArrayList<>(GameData.getInstance().remoteConfigData.LIST_OF_ONLINE_REWARD_VALUE);
        List<String> type = GameData.getInstance().remoteConfigData.LIST_OF_ONLINE_REWARD_TYPE;
        for (int i = 0; i < value.size(); i++) {
            if (REWARD_COIN.equals(type.get(i))) {
                value.set(i, value.get(i) * GameData.getInstance().userData.rewardMultiple);
            }
        }
        return value;
    }
    /**
     * Uses the same index-by-index scaling as getOnlineRewardValue on the daily lists, so 20 coins
     * with a multiple of 3 gives 60 while non-coin entries keep their value.
     */
    public static List<Double> getDailyRewardValue() {
        List<Double> value = new ArrayList<>(GameData.getInstance().remoteConfigData.LIST_OF_DAILY_REWARD_VALUE);
        List<String> type = GameData.getInstance().remoteConfigData.LIST_OF_DAILY_REWARD_TYPE;
        for (int i = 0; i < value.size(); i++) {
            if (REWARD_COIN.equals(type.get(i))) {
                value.set(i, value.get(i) * GameData.getInstance().userData.rewardMultiple);
            }
        }
        return value;
    }
}
