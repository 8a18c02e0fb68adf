/*
 * Runs today's loot box: a row of possible rewards, the box, and a footer (groupClaim) whose
 * content follows two saved flags. The footer shows a claim button before claiming, an ad offer
 * after claiming, and a reward-over message once the ad was watched. Pressing claim, or finishing
 * the rewarded-ad flow, sends the items into the box as it closes, and a message then asks the
 * player to tap it. The tap picks a weighted random reward, saves and grants it, reopens the box,
 * sends the items back and switches the footer. Each state method clears groupClaim and refills
 * it.
 */
package com.game.screens.home.classes.daily;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BRewardItem;
import com.game.classes.commongroups.LootBox;
import com.game.management.AdsManager;
import com.game.management.RewardManager;
import com.game.storage.GameData;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupTodayReward extends BGroup {

    /**
     * Snapshots of the saved flags, taken once in initData; later steps read the saved data
     * directly.
     */
    Boolean isClaimed, isWatchAds;
    List<String> LIST_OF_REWARD_TYPE;
    List<Double> LIST_OF_REWARD_VALUE;

    GroupTitle groupTitle;
    LootBox lootBox;
    /**
     * Item actors are kept in list order so the animations can address each one by index.
     */
    List<BRewardItem> listOfReward;
    BGroup groupClaim, groupWatchAds;
    BButton btnBegin, btnWatchAds;
    BLabel labelMessage, labelSuggestWatchAds, labelRewardOver;

    public GroupTodayReward() {
        initData();
        initContent();
    }

    void initData() {
        LIST_OF_REWARD_VALUE = RewardManager.getDailyRewardValue();
        LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_DAILY_REWARD_TYPE;
        listOfReward = new ArrayList<>();
        isClaimed = GameData.getInstance().dailyRewardData.isClaimedRewardToday;
        isWatchAds = GameData.getInstance().dailyRewardData.isWatchAds;
    }

    void initContent() {
        groupTitle = new GroupTitle(Util.getTextLocale("dailyRewardToday"));
        groupTitle.setPosition(0, 275, Align.center);
        addActor(groupTitle);

        BImage imgTodayGlow = new BImage(Assets.dailyreward.findRegion("todayGlow"));
        imgTodayGlow.addAction(BActions.glowForever());
        addActor(imgTodayGlow);

        BImage imgTodayGlow2 = new BImage(Assets.dailyreward.findRegion("todayGlow2"));
        imgTodayGlow2.addAction(BActions.scaleUpDown());
        addActor(imgTodayGlow2);

        lootBox = new LootBox();
        addActor(lootBox);
        // Tapping the box picks and grants today's reward and starts the open animation.
        Events.touch(lootBox, new RunnableAction() {
            @Override
            public void run() {
                claimRewardToday();
            }
        });

        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); i++) {
            BRewardItem rewardItem = new BRewardItem(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
            // Spacing is 175 at y 175, so three items sit at x -175, 0 and 175.
            rewardItem.setPosition((i - LIST_OF_REWARD_TYPE.size() / 2f + 0.5f) * 175, 175, Align.center);
            rewardItem.addAction(BActions.scaleUpDown());
            addActor(rewardItem);
            listOfReward.add(rewardItem);
        }
        groupClaim = new BGroup();
        groupClaim.setPosition(0, -150, Align.center);
        addActor(groupClaim);

        // Not yet claimed shows the claim button. Claimed without an ad shows the ad offer.
        // Otherwise the over message is shown.
        if (!isClaimed) {
            initAvailable();
        } else {
            if (!isWatchAds) {
                initSuggestWatchAds();
            } else {
                initRewardOver();
            }
        }
    }

    void initAvailable() {
        groupClaim.clearChildren();
        btnBegin = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtClaim"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnBegin.setPosition(0, -100, Align.center);
        groupClaim.addActor(btnBegin);

        Events.touch(btnBegin, new RunnableAction() {
            @Override
            public void run() {
                // Clears the footer so the button cannot be pressed again, then closes the box
                // around the items.
                groupClaim.clearChildren();
                animationLootBoxClose();
            }
        });
    }

    void initSuggestWatchAds() {
        groupClaim.clearChildren();
        groupWatchAds = new BGroup();
        groupClaim.addActor(groupWatchAds);

        labelSuggestWatchAds = new BLabel(Assets.font, Util.getTextLocale("dailyRewardSuggestWatchAds"), 0.5f);
        groupWatchAds.addActor(labelSuggestWatchAds);


        btnWatchAds = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtWatchAds"), Assets.font, Config.BTN_LARGE_FONT_SCALE, Assets.common.findRegion("btnVideo"));
        btnWatchAds.setPosition(0, -100, Align.center);
        groupWatchAds.addActor(btnWatchAds);

        Events.touch(btnWatchAds, new RunnableAction() {
            @Override
            public void run() {
                // The runnable is handed to the ad manager. It tracks the event, replays the close
                // animation and saves the watched flag, which animationLootBoxOpen later reads to
                // show the over message.
                AdsManager.showRewardedAds("REWARD_GET_MORE_REWARD", new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_daily");
                        groupClaim.clearChildren();
                        animationLootBoxClose();
                        GameData.getInstance().dailyRewardData.watchAds();
                    }
                });
            }
        });
        // Dims and disables the new offer at once when no rewarded ad is available.
        checkAdsRewardAvailable();
    }


    void initRewardOver() {
        groupClaim.clearChildren();
        labelRewardOver = new BLabel(Assets.font, Util.getTextLocale("dailyRewardRewardOver"), 0.5f);
        groupClaim.addActor(labelRewardOver);
    }

    void claimRewardToday() {
        // The chosen pair is recorded in saved data before RewardManager grants it, and the same
        // pair then feeds the popup after the box opens.
        int i = randomReward();
        String rewardType = LIST_OF_REWARD_TYPE.get(i);
        Double rewardValue = LIST_OF_REWARD_VALUE.get(i);
        GameData.getInstance().dailyRewardData.claimReward(rewardType, rewardValue);
        RewardManager.claimReward(rewardType, rewardValue);

        animationLootBoxOpen(rewardType, rewardValue);
    }

    int randomReward() {
        // Weighted pick: r below 700 gives index 0, 700 to 899 gives 1, and anything higher gives
        // 2. For example, 650, 850 and 950 map to 0, 1 and 2, so the type and value lists need at
        // least three entries.
        int r = Util.getRandomNumberInRange(0, 1000);
        if (r < 700) {
            return 0;
        } else if (r < 900) {
            return 1;
        }
        return 2;
    }

    void animationLootBoxClose() {
        // Passed to close, this adds the tap-the-box prompt to the footer.
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                labelMessage = new BLabel(Assets.font, Util.getTextLocale("dailyRewardTapLootBox"), 0.5f);
                groupClaim.addActor(labelMessage);
            }
        };
        lootBox.close(callback);

        for (int i = 0; i < listOfReward.size(); i++) {
            // Clears the pulsing scale first. Each item then waits 0.1 s, moves to the box center
            // and scales to zero over 0.2 s.
            listOfReward.get(i).clearActions();
            listOfReward.get(i).addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.parallel(
                            Actions.moveToAligned(lootBox.getX(Align.center), lootBox.getY(Align.center), Align.center, 0.2f, Interpolation.slowFast),
                            Actions.scaleTo(0, 0, 0.2f, Interpolation.slowFast)
                    )
            ));
        }
    }

    void animationLootBoxOpen(String rewardType, Double rewardValue) {
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                // Once the box is open, asks the current screen to show the won reward. It then
                // reads the saved ad flag rather than the isWatchAds field, which only initData
                // sets, to choose the next footer.
                BGame.getInstance().callCurrentScreenMethod("showGroupClaimReward", rewardType, rewardValue);
                if (!GameData.getInstance().dailyRewardData.isWatchAds) {
                    initSuggestWatchAds();
                } else {
                    initRewardOver();
                }
            }
        };
        lootBox.open(callback);

        for (int i = 0; i < listOfReward.size(); i++) {
            // Uses the same x spacing as initContent, but y 200 instead of 175.
            Vector2 vector2 = new Vector2((i - LIST_OF_REWARD_TYPE.size() / 2f + 0.5f) * 175, 200);
            // Copied because the inner Runnable can capture only an effectively final variable,
            // not the loop counter.
            int index = i;
            // Actions.run sits inside the parallel, so the pulse is added as the move and grow
            // start, not after them.
            listOfReward.get(i).addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.parallel(
                            Actions.moveToAligned(vector2.x, vector2.y, Align.center, 0.2f, Interpolation.slowFast),
                            Actions.scaleTo(1, 1, 0.2f, Interpolation.slowFast),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    listOfReward.get(index).addAction(BActions.scaleUpDown());

                                }
                            })
                    )
            ));
        }
    }

    public void checkAdsRewardAvailable() {
        // groupWatchAds is null until the ad offer has been built, so before then this does
        // nothing. Otherwise it dims and locks the offer, or restores white and touch, to match ad
        // availability.
        if (!AdsManager.checkAdsRewardAvailable()) {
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
