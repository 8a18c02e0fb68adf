/*
 * Routes rewards by type string, both for images and for claiming: COIN, DIAMOND and PUZZLE go to
 * CurrencyManager, and HINT, UNDO and EYE go to ItemManager. It also builds the online and daily
 * reward lists from remote config, with coin entries scaled by the user's reward multiple.
 * Finally, it shows a claim popup whose finishing action refreshes the user's coin or diamond
 * display.
 */
package com.game.management;

import com.game.BGame;
import com.game.classes.commongroups.GroupUser;
import com.game.iap.dependencies.GroupClaimReward;
import com.game.storage.GameData;

import core.sdk.component.BImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardManager {
    /**
     * Holds the same six factors as PlayingTableManager.LIST_OF_REWARD_MULTIPLE.
     */
    public static final List<Integer> REWARD_COIN_MULTIPLE = new ArrayList<>(Arrays.asList(1, 2, 3, 10, 50, 100));

    public static final String REWARD_COIN = "COIN";
    public static final String REWARD_DIAMOND = "DIAMOND";
    public static final String REWARD_PUZZLE = "PUZZLE";

    public static final String REWARD_DIAMOND_COIN = "DIAMOND_COIN";

    /**
     * These carry the same strings as ItemManager's item ids, so a type from either set matches
     * the item cases in the switches below.
     */
    public static final String REWARD_ITEM_HINT = "HINT";
    public static final String REWARD_ITEM_UNDO = "UNDO";
    public static final String REWARD_ITEM_EYE = "EYE";


    /**
     * Gets reward image.
     *
     * @param rewardType the reward type
     * @return the reward image asset
     */
    public static BImage getRewardImage(String rewardType) {
        // An unknown type leaves the switch and gets the coin image, while a null type throws
        // NullPointerException.
        switch (rewardType) {
            case REWARD_COIN:
            case REWARD_DIAMOND:
            case REWARD_PUZZLE:
                return CurrencyManager.getCurrencyImage(rewardType);
            case ItemManager.ITEM_HINT:
            case ItemManager.ITEM_UNDO:
            case ItemManager.ITEM_EYE:
                return ItemManager.getItemImage(rewardType);
        }
        return CurrencyManager.getCurrencyImage(REWARD_COIN);
    }

    /**
     * Claim reward.
     *
     * @param rewardType the reward type
     * @param rewardValue   the reward value
     */
    public static void claimReward(String rewardType, double rewardValue) {
        switch (rewardType) {
            case REWARD_COIN:
            case REWARD_DIAMOND:
            case REWARD_PUZZLE:
                CurrencyManager.changeCurrency(rewardType, rewardValue);
                break;
            case ItemManager.ITEM_HINT:
            case ItemManager.ITEM_UNDO:
            case ItemManager.ITEM_EYE:
                // Item counts are whole numbers, so the value is truncated toward zero: 2.9 grants
                // 2 and 0.5 grants nothing.
                ItemManager.changeItem(rewardType, (int) rewardValue);
                break;
            // Unknown types grant nothing.
            default:
                break;
        }
    }

    /**
     * Gets online reward value.
     *
     * @return the online reward value
     */
    public static List<Double> getOnlineRewardValue() {
        // A copy of the remote config list, so each call scales the configured values once:
        // 100 with rewardMultiple 3 gives 300, and the remote config keeps 100.
        List<Double> onlineRewardValue = new ArrayList<>(GameData.getInstance().remoteConfigData.LIST_OF_ONLINE_REWARD_VALUE);
        List<String> onlineRewardType = GameData.getInstance().remoteConfigData.LIST_OF_ONLINE_REWARD_TYPE;

        // Index i is read from both lists, so the type list must be at least as long as the value
        // list. Only COIN entries change, so a 5 DIAMOND entry stays 5.
        for (int i = 0; i < onlineRewardValue.size(); i++) {
            if (RewardManager.REWARD_COIN.equals(onlineRewardType.get(i))) {
                onlineRewardValue.set(i, onlineRewardValue.get(i) * GameData.getInstance().userData.rewardMultiple);
            }
        }

        return onlineRewardValue;
    }

    /**
     * Gets daily reward value.
     *
     * @return the daily reward value
     */
    public static List<Double> getDailyRewardValue() {
        // The same scaling applies to a copy of the daily reward list held in remote config.
        List<Double> dailyRewardValue = new ArrayList<>(GameData.getInstance().remoteConfigData.LIST_OF_DAILY_REWARD_VALUE);
        List<String> dailyRewardType = GameData.getInstance().remoteConfigData.LIST_OF_DAILY_REWARD_TYPE;

        // Pairs each value with the type at the same index, under the same length rule as the
        // online list.
        for (int i = 0; i < dailyRewardValue.size(); i++) {
            if (RewardManager.REWARD_COIN.equals(dailyRewardType.get(i))) {
                dailyRewardValue.set(i, dailyRewardValue.get(i) * GameData.getInstance().userData.rewardMultiple);
            }
        }

        return dailyRewardValue;
    }

    public static void showGroupClaimReward(final List<String> rewardType, List<Double> rewardValue) {
        // Refreshes only the balances the reward can change: DIAMOND triggers a diamond update and
        // COIN a coin update, while PUZZLE or item rewards trigger neither. rewardType is final so
        // that the anonymous class can capture it.
        Runnable finishAction = new Runnable() {
            @Override
            public void run() {
                if (rewardType.contains(REWARD_DIAMOND)) {
                    GroupUser.getInstance().updateUserDiamond();
                }
                if (rewardType.contains(REWARD_COIN)) {
                    GroupUser.getInstance().updateUserCoin();
                }
            }
        };

        GroupClaimReward groupClaimReward = new GroupClaimReward(rewardType, rewardValue, finishAction);

        // The popup, which carries finishAction, is added to the current screen's overlayStage,
        // and both lists are passed on as given rather than copied.
        BGame.getInstance().getCurrentScreen().overlayStage.addActor(groupClaimReward);
    }
}
