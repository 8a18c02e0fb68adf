/*
 * One online-reward slot that shows its value and a state derived from its index against the saved
 * claim counter. The state is claimed (check mark), locked (dimmed, with a lock), or current
 * (flickering pending marker, plus a countdown label while the cooldown runs). Each frame act
 * refreshes the countdown, and once it passes zero it restores full colour and runs the callback.
 * The owning dialog drives later changes through updateStateClaimed and startRemaining.
 */
package com.game.screens.home.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.storage.GameData;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

class RewardBox extends BGroup {

    public final Float SIZE = 225f;
    BGroup groupBox;
    BImage imgRewardBox, imgReward, imgPendingClaim, imgCheck, imgLock;
    BLabel labelRewardValue, labelRemaining;
    Double rewardValue;
    String rewardType;
    Integer index;
    Boolean isClaimed, isLock, isWaiting;

    Runnable callbackOnCompleteCountdown;

    public RewardBox(Double rewardValue, String rewardType, Integer index, Runnable callbackOnCompleteCountdown) {
        this.rewardValue = rewardValue;
        this.rewardType = rewardType;
        this.index = index;
        this.callbackOnCompleteCountdown = callbackOnCompleteCountdown;
        initData();
        initContent();
    }

    void initData() {
        isClaimed = isLock = isWaiting = false;
        // With a counter of 2, boxes 0 and 1 are claimed, box 2 is current and boxes 3 and up are
        // locked. Only the current box checks the timer.
        if (index < GameData.getInstance().onlineRewardData.claimedRewardCounter) { // is claimed
            isClaimed = true;
        } else if (index > GameData.getInstance().onlineRewardData.claimedRewardCounter) { // is locked
            isLock = true;
        } else { // is waiting
            isWaiting = getTimeCountdown() > 0;
        }
    }

    void initContent() {
        groupBox = new BGroup();
        addActor(groupBox);

        imgRewardBox = new BImage(Assets.onlinereward.findRegion("rewardBox"));
        groupBox.addActor(imgRewardBox);

        imgReward = new BImage(Assets.onlinereward.findRegion("reward"));
        imgReward.setPosition(0, 20, Align.center);
        groupBox.addActor(imgReward);

        labelRewardValue = new BLabel(Assets.font, Util.convertMoneyToShortString(rewardValue), Config.COLOR_YELLOW, 0.7f);
        labelRewardValue.setPosition(0, -imgRewardBox.getHeight() / 2 + 35, Align.center);
        groupBox.addActor(labelRewardValue);

        if (isClaimed) { // is claimed
            initClaimed();
        } else {
            if (isLock) { // is locked
                // The lock image goes on this group rather than groupBox, so only the box contents
                // are dimmed.
                groupBox.setColor(new Color(0x555555ff));

                imgLock = new BImage(Assets.onlinereward.findRegion("lock"));
                addActor(imgLock);
            } else { // is waiting
                initBoxWaiting();
            }
        }
    }

    void initBoxWaiting() {
        imgPendingClaim = new BImage(Assets.onlinereward.findRegion("pendingClaim"));
        imgPendingClaim.addAction(BActions.flickerForever());
        addActor(imgPendingClaim);

        // The pending marker shows whenever the box is current; the grey tint and the countdown
        // label are added only while time remains.
        if (isWaiting) { // is waiting before claim
            groupBox.setColor(new Color(0x999999ff));

            labelRemaining = new BLabel(Assets.font, Util.convertMillisToMinuteAndSecond(getTimeCountdown()), 0.7f);
            addActor(labelRemaining);
        }
    }

    void initClaimed() {
        imgCheck = new BImage(Assets.onlinereward.findRegion("checkMark"));

        groupBox.setColor(Config.COLOR_WHITE);
        addActor(imgCheck);
    }

    void completeCountdown() {
        isWaiting = false;

        // This is reached only from act while isWaiting is true, and isWaiting is true only when
        // initBoxWaiting has created labelRemaining.
        labelRemaining.remove();
        groupBox.setColor(Config.COLOR_WHITE);

        callbackOnCompleteCountdown.run();
    }

    long getTimeCountdown() {
        return GameData.getInstance().onlineRewardData.claimRewardAt +
                GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - System.currentTimeMillis();
    }

    public void updateStateClaimed() {
        isClaimed = true;
        isWaiting = false;

        imgPendingClaim.remove();
        // The countdown label is missing when the reward was already ready, hence the null check;
        // an ad claim can still leave it in place.
        if (labelRemaining != null) labelRemaining.remove();

        initClaimed();
    }

    public void startRemaining() {
        isLock = false;
        isWaiting = true;
        // Expects the box to have been locked, so imgLock exists. isWaiting is set before
        // initBoxWaiting so that the countdown label gets added, and the next act ends the
        // countdown at once if no time is left.
        imgLock.remove();

        initBoxWaiting();
    }

    public void updateLabelRemaining() {
        labelRemaining.setText(Util.convertMillisToMinuteAndSecond(getTimeCountdown()));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Once the time drops below zero, completeCountdown clears isWaiting, so it runs only
        // once.
        if (isWaiting) {
            if (getTimeCountdown() < 0) {
                completeCountdown();
            } else {
                updateLabelRemaining();
            }
        }
    }
}
