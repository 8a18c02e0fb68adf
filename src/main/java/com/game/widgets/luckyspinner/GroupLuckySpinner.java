/*
 * A dialog with a prize wheel of reward slices. Each slice is a GroupSpinnerReward rotated by 45
 * degrees times its index, and a pointer sits at the top. The reward types, values and weights
 * come from remote config in GameData. The button area below the wheel has three states driven by
 * widgetsData: a free spin, a spin after a rewarded ad, or a spin-over label. A spin picks a
 * reward by weight, turns the wheel so that slice stops under the pointer, then shows and claims
 * that reward and moves the button area to its next state.
 */
package com.game.widgets.luckyspinner;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.List;

public class GroupLuckySpinner extends BDialog {
    BGroup groupSpinner;
    BImage imgCircle;
    BImage imgCircleCenter;
    BImage imgSign;
    BButton btnSpin;
    BButton btnWatchAds;
    BLabel labelSuggestWatchAds;
    BLabel labelSpinOver;
    BGroup groupWatchAds;
    BGroup groupBtnSpin;
    /**
     * Index of the last drawn reward into the type, value and rate lists. It is read when the
     * wheel stops.
     */
    Integer rewardIndex;
    Float oldAngle;

    /**
     * The three lists are parallel by index; each rate is that slice's share out of 100.
     */
    List<Integer> LIST_OF_REWARD_RATE;
    List<Double> LIST_OF_REWARD_VALUE;
    List<String> LIST_OF_REWARD_TYPE;


    public GroupLuckySpinner() {
        this.initData();
        this.initContent();
    }

    public void initData() {
        this.LIST_OF_REWARD_VALUE = GameData.getInstance().remoteConfigData.LIST_OF_SPINNER_REWARD_VALUE;
        this.LIST_OF_REWARD_TYPE = GameData.getInstance().remoteConfigData.LIST_OF_SPINNER_REWARD_TYPE;
        this.LIST_OF_REWARD_RATE = GameData.getInstance().remoteConfigData.LIST_OF_SPINNER_REWARD_RATE;
        this.rewardIndex = 0;
        this.oldAngle = 0f;
    }

    public void initContent() {
        this.labelTitle.setText(Util.getTextLocale("spinnerTitle"));
        this.dialog.setVisible(false);

        this.groupSpinner = new BGroup();
        this.container.addActor(this.groupSpinner);
        this.imgCircle = new BImage(Assets.luckyspinner.findRegion("circle"));
        this.groupSpinner.addActor(this.imgCircle);

        this.imgCircleCenter = new BImage(Assets.luckyspinner.findRegion("btnSpin"), 150, 150);
        this.container.addActor(this.imgCircleCenter);

        this.imgSign = new BImage(Assets.luckyspinner.findRegion("sign"));
        this.imgSign.setPosition(0, this.imgCircle.getHeight() / 2, Align.center);
        this.container.addActor(this.imgSign);

        // VALUE must be at least as long as TYPE, and the angle maths assumes 45-degree slices, so
        // eight entries fill the wheel.
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); ++i) {
            GroupSpinnerReward rewardItem = new GroupSpinnerReward(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i), i);
            this.groupSpinner.addActor(rewardItem);
        }

        this.groupBtnSpin = new BGroup();
        this.groupBtnSpin.setPosition(0, -this.imgCircle.getHeight() * 0.65f, Align.center);
        this.container.addActor(this.groupBtnSpin);

        // A free spin is offered first, then an ad spin, and once both are used only the spin-over
        // label is shown.
        if (!GameData.getInstance().widgetsData.isSpinToday) {
            this.initBtnSpin();
        } else if (!GameData.getInstance().widgetsData.isWatchAdsToSpinToday) {
            this.initBtnWatchAds();
        } else {
            this.initSpinOver();
        }
    }

    void initBtnSpin() {
        // Each init method empties groupBtnSpin first, so only one button state is shown at a
        // time.
        this.groupBtnSpin.clearChildren();
        this.btnSpin = new BButton(Assets.common.findRegion("btnGreen"),
                Config.BTN_LARGE_SIZE.x,
                Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("spinnerSpin"),
                Assets.font, Config.BTN_LARGE_FONT_SCALE);
        this.btnSpin.setPosition(0, -125, Align.center);
        this.groupBtnSpin.addActor(this.btnSpin);
        Events.touch(this.btnSpin, new RunnableAction() {
            @Override
            public void run() {
                // The button is removed before the spin starts, so it cannot be tapped again while
                // the wheel turns.
                groupBtnSpin.clearChildren();
                GameData.getInstance().widgetsData.spin();
                startSpinner();
            }
        });
    }

    void initBtnWatchAds() {
        this.groupBtnSpin.clearChildren();
        this.groupWatchAds = new BGroup();
        this.groupBtnSpin.addActor(this.groupWatchAds);

        this.labelSuggestWatchAds = new BLabel(Assets.font, Util.getTextLocale("spinnerSuggestWatchAds"), 0.5f);
        this.groupWatchAds.addActor(this.labelSuggestWatchAds);

        this.btnWatchAds = new BButton(Assets.common.findRegion("btnGreen"),
                Config.BTN_LARGE_SIZE.x,
                Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtWatchAds"),
                Assets.font, Config.BTN_LARGE_FONT_SCALE,
                Assets.common.findRegion("btnVideo"));
        this.btnWatchAds.setPosition(0, -125, Align.center);
        this.groupWatchAds.addActor(this.btnWatchAds);
        Events.touch(this.btnWatchAds, new RunnableAction() {
            @Override
            public void run() {
                // The ad path runs the same steps as a free spin, but records the spin with
                // watchAdsSpin and logs an ad event.
                AdsManager.showRewardedAds("REWARD_GET_MORE_REWARD", new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_spinner");
                        groupBtnSpin.clearChildren();
                        GameData.getInstance().widgetsData.watchAdsSpin();
                        startSpinner();
                    }
                });
            }
        });
        // The new ads button is dimmed and disabled at once if no rewarded ad is ready.
        this.checkAdsRewardAvailable();
    }

    void initSpinOver() {
        this.groupBtnSpin.clearChildren();
        this.labelSpinOver = new BLabel(Assets.font, Util.getTextLocale("spinnerSpinOver"), 0.5f);
        this.groupBtnSpin.addActor(this.labelSpinOver);
    }

    public void startSpinner() {
        // The dialog cannot be closed while the wheel turns; the final runnable enables closing
        // again.
        this.btnClose.setTouchable(Touchable.disabled);
        // For example, 11 full turns plus a reward angle of 95 gives 3960 + 95 = 4055 degrees.
        final Float plusAngle = Util.getRandomNumberInRange(10, 13) * 360 + this.getRewardAngle();

        Events.playSound(Assets.spinRotationSound);
        // rotateTo(0) resets the wheel first, so it ends at exactly plusAngle modulo 360, whatever
        // the previous spin left.
        this.groupSpinner.addAction(Actions.sequence(
                Actions.rotateTo(0),
                Actions.rotateBy(plusAngle, 8f, Interpolation.fastSlow),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        btnClose.setTouchable(Touchable.enabled);
                        BGame.getInstance().callCurrentScreenMethod(
                                "showGroupClaimReward",
                                LIST_OF_REWARD_TYPE.get(rewardIndex),
                                LIST_OF_REWARD_VALUE.get(rewardIndex));
                        RewardManager.claimReward(LIST_OF_REWARD_TYPE.get(rewardIndex), LIST_OF_REWARD_VALUE.get(rewardIndex));
                        // The free spin leads to the ad offer; the ad spin leads to the spin-over
                        // label.
                        if (GameData.getInstance().widgetsData.isWatchAdsToSpinToday) {
                            initSpinOver();
                        } else {
                            initBtnWatchAds();
                        }
                    }
                })));
    }

    /**
     * Picks the reward index by weight, then returns a random angle within that slice, measured
     * counterclockwise from the pointer.
     */
    Float getRewardAngle() {
        // pick the reward index by its weight in cumulative rate ranges over 1..100
        int rateStart = 0;
        int randNumber = Util.getRandomNumberInRange(1, 100);
        for (int i = 0; i < this.LIST_OF_REWARD_RATE.size(); ++i) {
            int rateNext = this.LIST_OF_REWARD_RATE.get(i) + rateStart;
            // With rates 30, 20, 50: a draw of 1 to 30 gives index 0, 31 to 50 gives 1, and 51 to
            // 100 gives 2. If the rates add up to less than the draw, no range matches and
            // rewardIndex keeps its previous value.
            if (randNumber > rateStart && randNumber <= rateNext) {
                this.rewardIndex = i;
                break;
            }
            rateStart = rateNext;
        }

        // Slice i is drawn at -45·i, so turning the wheel by 45·i brings it under the pointer. The
        // range 45·i+1 to 45·i+44, shifted by 22.5, keeps the stop within ±21.5 degrees of the
        // slice centre; for i=2 the angle is 68.5 to 111.5.
        float angle = Util.getRandomNumberInRange(
                45 * this.rewardIndex + 1,
                45 * (this.rewardIndex + 1) - 1) - 22.5f;

        // Only index 0 can go below zero; for example, -21.5 becomes 338.5.
        if (angle < 0) angle += 360;
        return angle;
    }

    @Override
    public void show() {
        super.show();
        // Ad availability can change between openings, so the ads button is re-checked each time
        // the dialog is shown.
        this.checkAdsRewardAvailable();
    }

    /**
     * Does nothing until initBtnWatchAds has created groupWatchAds.
     */
    public void checkAdsRewardAvailable() {
        if (!AdsManager.checkAdsRewardAvailable()) {
            if (this.groupWatchAds != null) {
                this.groupWatchAds.setColor(Config.COLOR_DISABLE);
                this.groupWatchAds.setTouchable(Touchable.disabled);
            }
        } else {
            if (this.groupWatchAds != null) {
                this.groupWatchAds.setColor(Config.COLOR_WHITE);
                this.groupWatchAds.setTouchable(Touchable.enabled);
            }
        }
    }
}
