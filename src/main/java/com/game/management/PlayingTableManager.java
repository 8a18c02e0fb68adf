/*
 * Describes six playing tables as parallel lists indexed from 0, where entry i of each list
 * belongs to the same table. Each table has an asset region name, an entry value, a percentage
 * reduction, a reward multiple and a pair of reward lists. The getters only index these lists, so
 * an index outside 0 to 5 throws IndexOutOfBoundsException. getTableAvailableToPlay combines saved
 * board state with the user's coins to pick a table, and it reads its thresholds from remote
 * config data rather than from LIST_OF_TABLE_VALUE.
 */
package com.game.management;

import com.game.storage.GameData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayingTableManager {
    /**
     * Each table's value and type lists pair up by position, so table 1 grants 1 PUZZLE and 5
     * DIAMOND. Later tables add item rewards, until tables 5 and 6 list five rewards each.
     */
    public static final List<Double> LIST_OF_TABLE_1_REWARD_VALUE = new ArrayList<>(Arrays.asList(1d, 5d));
    public static final List<String> LIST_OF_TABLE_1_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND));

    public static final List<Double> LIST_OF_TABLE_2_REWARD_VALUE = new ArrayList<>(Arrays.asList(1d, 10d));
    public static final List<String> LIST_OF_TABLE_2_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND));

    public static final List<Double> LIST_OF_TABLE_3_REWARD_VALUE = new ArrayList<>(Arrays.asList(2d, 10d, 1d));
    public static final List<String> LIST_OF_TABLE_3_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND, ItemManager.ITEM_EYE));

    public static final List<Double> LIST_OF_TABLE_4_REWARD_VALUE = new ArrayList<>(Arrays.asList(2d, 15d, 1d, 1d));
    public static final List<String> LIST_OF_TABLE_4_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND, ItemManager.ITEM_EYE, ItemManager.ITEM_HINT));

    public static final List<Double> LIST_OF_TABLE_5_REWARD_VALUE = new ArrayList<>(Arrays.asList(3d, 20d, 1d, 1d, 1d));
    public static final List<String> LIST_OF_TABLE_5_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND, ItemManager.ITEM_EYE, ItemManager.ITEM_HINT, ItemManager.ITEM_UNDO));

    public static final List<Double> LIST_OF_TABLE_6_REWARD_VALUE = new ArrayList<>(Arrays.asList(3d, 30d, 2d, 2d, 2d));
    public static final List<String> LIST_OF_TABLE_6_REWARD_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_PUZZLE, RewardManager.REWARD_DIAMOND, ItemManager.ITEM_EYE, ItemManager.ITEM_HINT, ItemManager.ITEM_UNDO));

    /**
     * The order here fixes the index used by getListOfRewardValue and getListOfRewardType: index 2
     * returns the table 3 lists, which are 2 PUZZLE, 10 DIAMOND and 1 EYE.
     */
    public static final List<List<Double>> LIST_OF_TABLE_REWARD_VALUE = new ArrayList<>(Arrays.asList(LIST_OF_TABLE_1_REWARD_VALUE, LIST_OF_TABLE_2_REWARD_VALUE, LIST_OF_TABLE_3_REWARD_VALUE, LIST_OF_TABLE_4_REWARD_VALUE, LIST_OF_TABLE_5_REWARD_VALUE, LIST_OF_TABLE_6_REWARD_VALUE));
    public static final List<List<String>> LIST_OF_TABLE_REWARD_TYPE = new ArrayList<>(Arrays.asList(LIST_OF_TABLE_1_REWARD_TYPE, LIST_OF_TABLE_2_REWARD_TYPE, LIST_OF_TABLE_3_REWARD_TYPE, LIST_OF_TABLE_4_REWARD_TYPE, LIST_OF_TABLE_5_REWARD_TYPE, LIST_OF_TABLE_6_REWARD_TYPE));

    public static final List<Double> LIST_OF_TABLE_PERCENTAGE_REDUCE =new ArrayList<>(Arrays.asList(20d, 20d, 25d, 25d, 30d, 40d));
    /**
     * Table names double as atlas region names through getTableAssetRegion, so index 0 gives
     * region "1".
     */
    public static final List<String> LIST_OF_TABLE = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6"));
    /**
     * Read by index along with the other per-table lists: index 3 is table "4", valued 25000, with
     * a 25 percent reduction and a reward multiple of 10.
     */
    public static final List<Double> LIST_OF_TABLE_VALUE = new ArrayList<>(Arrays.asList(50d,  200d, 2000d, 25000d, 500000d, 10000000d));
    public static final List<String> LIST_OF_TABLE_CURRENCY_TYPE = new ArrayList<>(Arrays.asList(RewardManager.REWARD_COIN, RewardManager.REWARD_COIN, RewardManager.REWARD_COIN, RewardManager.REWARD_COIN, RewardManager.REWARD_COIN, RewardManager.REWARD_COIN));
    public static final List<Integer> LIST_OF_REWARD_MULTIPLE = new ArrayList<>(Arrays.asList(1, 2, 3, 10, 50, 100));

    /**
     * Gets reward list value.
     *
     * @param table the table
     * @return the reward list value
     */
    public static List<Double> getListOfRewardValue(int table) {
        // Returns the stored list, not a copy, so changes a caller makes persist for later calls.
        return LIST_OF_TABLE_REWARD_VALUE.get(table);
    }

    /**
     * Gets reward list type.
     *
     * @param table the table
     * @return the reward list type
     */
    public static List<String> getListOfRewardType(int table) {
        return LIST_OF_TABLE_REWARD_TYPE.get(table);
    }

    public static Double getTablePercentageReduce(int table) {
        return LIST_OF_TABLE_PERCENTAGE_REDUCE.get(table);
    }

    /**
     * Gets table value.
     *
     * @param table the table
     * @return the table value
     */
    public static Double getTableValue(int table) {
        return LIST_OF_TABLE_VALUE.get(table);
    }

    /**
     * Gets table asset.
     *
     * @param table the table
     * @return the table asset
     */
    public static String getTableAssetRegion(int table) {
        return LIST_OF_TABLE.get(table);
    }

    /**
     * Gets reward multiple.
     *
     * @param rewardMultipleLevel the reward multiple level
     * @return the reward multiple
     */
    public static Integer getRewardMultiple(int rewardMultipleLevel) {
        return LIST_OF_REWARD_MULTIPLE.get(rewardMultipleLevel);
    }

    /**
     * Keeps the saved table while the saved bet does not exceed the user's coins. Otherwise it
     * walks the remote list from the highest entry down and returns the first index whose value
     * the coins cover.
     */
    public static Integer getTableAvailableToPlay(){
        Integer tableIndexToPlay = GameData.getInstance().boardAutoSavedData.tableIndex;
        boolean isEnoughCoinForTable = GameData.getInstance().boardAutoSavedData.betMoney <= GameData.getInstance().userData.coin;

        if(!isEnoughCoinForTable) {
            List<Double> listOfTableValue = GameData.getInstance().remoteConfigData.LIST_OF_TABLE_VALUE;
            // Pick the most expensive table the user can still afford, falling back to the first one
            for (int i = listOfTableValue.size() - 1; i >= 0; i--) {
                // The i == 0 term makes the last step always succeed, so a user short of every
                // entry still lands on index 0. For example, with 1000 coins and values 50, 200
                // and 2000, the scan rejects 2000 and returns index 1.
                boolean isEnoughCoinForTableByTable = GameData.getInstance().userData.coin >= listOfTableValue.get(i) || i == 0;
                if(isEnoughCoinForTableByTable) {
                    tableIndexToPlay = i;
                    return tableIndexToPlay;
                }
            }
            // Reached only when the remote list is empty and the loop never runs.
            tableIndexToPlay = 0;
        }
        return tableIndexToPlay;
    }
}
