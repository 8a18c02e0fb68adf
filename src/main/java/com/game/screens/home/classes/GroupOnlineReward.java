/*
 * Dialog for timed online rewards, with one RewardBox per configured value laid out in a row and a
 * claim area below. The claim area shows one of three states: a message once all rewards are
 * claimed, a rewarded-ad offer that skips the wait while the cooldown runs, or a claim button.
 * Claiming updates the saved counter, credits coins, asks the current screen to show the reward,
 * marks the box claimed and starts the next box's countdown. A finished countdown calls back here
 * to switch to the claim button.
 */
package com.game.screens.home.classes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.management.AdsManager;
import com.game.management.RewardManager;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupOnlineReward extends BDialog {
    /**
     * Values and types are parallel lists indexed by reward position; the type list must be at
     * least as long as the value list, because both are read with the same index.
     */
    List<Double> LIST_OF_REWARD_VALUE;
    List<String> LIST_OF_REWARD_TYPE;
    List<RewardBox> listOfRewardBox;
    BGroup groupWatchAds, groupClaim;
    BButton btnWatchAds, btnClaim;
    BLabel labelSuggestWatchAds, labelRewardOver;
    Boolean isWaiting, isRewardOver;

    public GroupOnlineReward() {
        super(Assets.common.findRegion("dialogShort"), false, false);
        initData();
        initContent();
    }

    void initData() {
        listOfRewardBox = new ArrayList<>();
        LIST_OF_REWARD_VALUE = RewardManager.getOnlineRewardValue();
        LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_ONLINE_REWARD_TYPE;
        isWaiting = getTimeCountdown() > 0;
        isRewardOver = GameData.getInstance().onlineRewardData.isRewardOver;
    }

    void initContent() {
        dialog.setVisible(false);

        // title
        labelTitle.setText(Util.getTextLocale("onlineRewardTitle"));

        // One callback is shared by every box, but only a waiting box runs it. It swaps the ad
        // offer for the claim button and asks the screen to animate its online-reward button.
        Runnable onCompleteCountdown = new Runnable() {
            @Override
            public void run() {
                isWaiting = false;
                initRewardAvailable();
                BGame.getInstance().callCurrentScreenMethod("addEffectOfBtnOnlineReward");
            }
        };

        for (int i = 0; i < LIST_OF_REWARD_VALUE.size(); i++) {
            RewardBox rewardBox = new RewardBox(LIST_OF_REWARD_VALUE.get(i), LIST_OF_REWARD_TYPE.get(i), i, onCompleteCountdown);
            // Centres the row on the origin: with 3 boxes of size 225, i - 1.5 + 0.5 gives -1, 0
            // and 1, so x is -225, 0 and 225.
            rewardBox.setPosition((i - (float) LIST_OF_REWARD_VALUE.size() / 2 + 0.5f) * rewardBox.SIZE, 0, Align.center);
            container.addActor(rewardBox);

            listOfRewardBox.add(rewardBox);
        }

        groupClaim = new BGroup();
        groupClaim.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(groupClaim);

        if (isRewardOver) {
            initRewardOver();
        } else {
            if (isWaiting) {
                initRewardRemaining();
            } else {
                initRewardAvailable();
            }
        }
    }

    /**
     * Milliseconds left before the next claim: the last claim time plus the configured cooldown,
     * minus now. Zero or below means the reward is ready.
     */
    long getTimeCountdown() {
        return GameData.getInstance().onlineRewardData.claimRewardAt +
                GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - System.currentTimeMillis();
    }

    void initRewardOver() {
        // Each state builder clears groupClaim first, so switching states replaces the previous
        // controls instead of stacking them.
        groupClaim.clearChildren();

        labelRewardOver = new BLabel(Assets.font, Util.getTextLocale("onlineRewardRewardOver"), 0.5f);
        groupClaim.addActor(labelRewardOver);
    }

    void initRewardAvailable() {
        groupClaim.clearChildren();

        btnClaim = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtClaim"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnClaim.setPosition(0, -125, Align.center);
        groupClaim.addActor(btnClaim);

        Events.touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                claimReward();
            }
        });
    }

    void initRewardRemaining() {
        groupClaim.clearChildren();

        groupWatchAds = new BGroup();
        groupClaim.addActor(groupWatchAds);

        labelSuggestWatchAds = new BLabel(Assets.font, Util.getTextLocale("onlineRewardSuggestWatchAds"), 0.5f);
        groupWatchAds.addActor(labelSuggestWatchAds);

        btnWatchAds = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtWatchAds"), Assets.font, Config.BTN_LARGE_FONT_SCALE, Assets.common.findRegion("btnVideo"));
        btnWatchAds.setPosition(0, -125, Align.center);
        groupWatchAds.addActor(btnWatchAds);

        Events.touch(btnWatchAds, new RunnableAction() {
            @Override
            public void run() {
                // A completed rewarded ad claims at once, bypassing the countdown. The event name
                // uses the counter read after the claim, e.g. ads_online_2 after the second
                // reward.
                AdsManager.showRewardedAds("REWARD_CLEAR_TIMEOUT", new Runnable() {
                    @Override
                    public void run() {
                        claimReward();
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_online_" + GameData.getInstance().onlineRewardData.claimedRewardCounter);
                    }
                });
            }
        });

        checkAdsRewardAvailable();
    }

    void claimReward() {
        // The saved data is updated first because the lines below index by the new counter. After
        // the third claim the counter is 3, so index 2 is credited and marked claimed, and the box
        // at index 3 starts its countdown.
        GameData.getInstance().onlineRewardData.claimReward();

        int claimedCount = GameData.getInstance().onlineRewardData.claimedRewardCounter;
        GameData.getInstance().userData.changeCoin(LIST_OF_REWARD_VALUE.get(claimedCount - 1));
        BGame.getInstance().callCurrentScreenMethod("showGroupClaimReward", LIST_OF_REWARD_TYPE.get(claimedCount - 1), LIST_OF_REWARD_VALUE.get(claimedCount - 1));
        BGame.getInstance().callCurrentScreenMethod("removeEffectOfBtnOnlineReward");

        listOfRewardBox.get(claimedCount - 1).updateStateClaimed();

        // The next box is indexed with claimedCount only when more rewards remain; otherwise the
        // over message replaces the claim area.
        if (GameData.getInstance().onlineRewardData.isRewardOver) {
            initRewardOver();
        } else {
            listOfRewardBox.get(claimedCount).startRemaining();
            initRewardRemaining();
        }
    }

    @Override
    public void show() {
        super.show();
        // Ad availability is rechecked each time the dialog is shown, not only when the ad offer
        // is built.
        checkAdsRewardAvailable();
    }

    /**
     * Greys out and disables the ad offer when no rewarded ad is available, and restores it
     * otherwise. Nothing changes while groupWatchAds is null, which is the case until the offer
     * has been built once.
     */
    public void checkAdsRewardAvailable() {
        boolean isAvailable = AdsManager.checkAdsRewardAvailable();

        if (!isAvailable) {
            if (groupWatchAds != null) {
                groupWatchAds.setColor(Config.COLOR_DISABLE);
                groupWatchAds.setTouchable(Touchable.disabled);
            }
        } else {
            if (groupWatchAds != null) {
                groupWatchAds.setColor(Config.COLOR_WHITE);
                groupWatchAds.setTouchable(Touchable.enabled);
            }
        }
    }
}
