/*
 * Shows the next unclaimed login-streak milestone (2, 4, 7 or 10 online days), its rewards and,
 * once enough days have passed, a claim button. initData picks the milestone from saved claim
 * flags and remote config lists, and initContent draws the title, glow, box, items and button.
 * Claiming grants the rewards and asks the current screen to show them. It then reruns initData
 * and rebuilds the title, items and button for the next milestone. Nothing is drawn when the saved
 * data marks the streak complete.
 */
package com.game.screens.home.classes.daily;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BRewardItem;
import com.game.management.RewardManager;
import com.game.storage.GameData;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

import java.util.List;

public class GroupTenDaysReward extends BGroup {

    Integer onlineDays;
    Boolean completeTenDays;
    /**
     * Milestone day being shown, or 0 when all four claim flags are set.
     */
    Integer targetDayClaimReward;
    /**
     * Online days still needed; 0 means the milestone can be claimed now.
     */
    Integer dayRemainingToGetTenDaysReward;

    /**
     * Types and values are paired by index, so both lists must have the same length.
     */
    List<String> LIST_OF_REWARD_TYPE;
    List<Double> LIST_OF_REWARD_VALUE;

    GroupTitle groupTitle;
    BButton btnClaim;
    BGroup groupItems;

    public GroupTenDaysReward() {
        initData();
        initContent();
    }

    void initData() {
        completeTenDays = GameData.getInstance().dailyRewardData.completeTenDays;
        // Checks claim flags 0 to 3 in order, so the first unclaimed flag decides the milestone
        // and its reward lists.
        if (!completeTenDays) {
            onlineDays = GameData.getInstance().userData.onlineDays;
            if (!isClaimed(0)) {
                LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_2_DAYS_REWARD_TYPE;
                LIST_OF_REWARD_VALUE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_2_DAYS_REWARD_VALUE;
                targetDayClaimReward = 2;
            } else if (!isClaimed(1)) {
                LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_4_DAYS_REWARD_TYPE;
                LIST_OF_REWARD_VALUE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_4_DAYS_REWARD_VALUE;
                targetDayClaimReward = 4;
            } else if (!isClaimed(2)) {
                LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_7_DAYS_REWARD_TYPE;
                LIST_OF_REWARD_VALUE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_7_DAYS_REWARD_VALUE;
                targetDayClaimReward = 7;
            } else if (!isClaimed(3)) {
                LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_10_DAYS_REWARD_TYPE;
                LIST_OF_REWARD_VALUE = GameData.getInstance().remoteConfigData.LIST_OF_LOGIN_10_DAYS_REWARD_VALUE;
                targetDayClaimReward = 10;
            } else {
                targetDayClaimReward = 0;
            }
            // Clamped at zero. With target 4 and 3 online days it gives 1; with 6 online days it
            // gives 0 rather than -2.
            dayRemainingToGetTenDaysReward = targetDayClaimReward >= onlineDays ? targetDayClaimReward - onlineDays : 0;
        }
    }

    boolean isClaimed(Integer day) {
        return GameData.getInstance().dailyRewardData.isClaimedTenDaysReward[day];
    }

    void initContent() {
        if (!completeTenDays) {
            // A positive count fills the remaining-days text; otherwise the ready text shows the
            // milestone day.
            String text = dayRemainingToGetTenDaysReward > 0 ? String.format(Util.getTextLocale("dailyRewardTenDaysRemaining"), dayRemainingToGetTenDaysReward) : String.format(Util.getTextLocale("dailyRewardTenDaysReady"), targetDayClaimReward);
            groupTitle = new GroupTitle(text);
            groupTitle.setPosition(0, 175, Align.center);
            addActor(groupTitle);


            BImage imgTenDaysGlow = new BImage(Assets.dailyreward.findRegion("tenDaysGlow"));
            imgTenDaysGlow.addAction(BActions.flickerForever());
            addActor(imgTenDaysGlow);


            BImage imgTenDaysBox = new BImage(Assets.dailyreward.findRegion("tenDaysBox"));
            addActor(imgTenDaysBox);

            BImage imgPendingClaim = new BImage(Assets.dailyreward.findRegion("tenDaysPendingClaim"));
            imgPendingClaim.addAction(BActions.flickerForever());
            addActor(imgPendingClaim);

            groupItems = new BGroup();
            addActor(groupItems);
            initGroupItems();
            initBtnClaim();
        }
    }

    void initGroupItems() {
        // Cleared first because claimRewards calls this again to swap in the next milestone's
        // items.
        groupItems.clearChildren();
        // Raised by 50 when claimable, which leaves room for the claim button at y -75.
        float y = dayRemainingToGetTenDaysReward == 0 ? 50 : 0;
        groupItems.setPosition(0, y, Align.center);
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); i++) {
            BRewardItem rewardItem = new BRewardItem(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
            // Centers the row with 125 spacing. Three items get x -125, 0 and 125; two items get
            // -62.5 and 62.5.
            rewardItem.setPosition((i - LIST_OF_REWARD_TYPE.size() / 2f + 0.5f) * 125, 0, Align.center);
            rewardItem.addAction(BActions.scaleUpDown());
            groupItems.addActor(rewardItem);
        }
    }

    void initBtnClaim() {
        // The button is added only while the milestone is claimable. Calls after a claim add a
        // fresh button if the next milestone is already reached.
        if (dayRemainingToGetTenDaysReward == 0) {
            btnClaim = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Util.getTextLocale("txtClaim"), Assets.font, Config.BTN_FONT_SCALE);
            btnClaim.setPosition(0, -75, Align.center);
            addActor(btnClaim);

            Events.touch(btnClaim, new RunnableAction() {
                @Override
                public void run() {
                    // Removed before claiming so that a second tap cannot claim twice.
                    btnClaim.remove();
                    claimRewards();
                }
            });
        }
    }


    void updateLabelTitle() {
        String text = dayRemainingToGetTenDaysReward > 0 ? String.format(Util.getTextLocale("dailyRewardTenDaysRemaining"), dayRemainingToGetTenDaysReward) : String.format(Util.getTextLocale("dailyRewardTenDaysReady"), targetDayClaimReward);
        groupTitle.updateLabelTitle(text);
    }

    void claimRewards() {
        // Records the claim in saved data, then grants each type and value pair, then passes both
        // lists to the screen's popup.
        GameData.getInstance().dailyRewardData.claimTenDaysReward();
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); i++) {
            RewardManager.claimReward(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
        }
        BGame.getInstance().callCurrentScreenMethod("showGroupClaimRewards", LIST_OF_REWARD_TYPE, LIST_OF_REWARD_VALUE);

        // Reads the saved flag because claimTenDaysReward may have just completed the streak.
        // initData assigns new lists to the fields without changing the lists already passed to
        // the screen.
        if (!GameData.getInstance().dailyRewardData.completeTenDays) {
            initData();
            updateLabelTitle();
            initGroupItems();
            initBtnClaim();

        } else {
            // On completion the last items stay on screen and only move back to y 0, since no
            // button sits below them.
            groupItems.setPosition(0, 0, Align.center);
        }

    }


}
