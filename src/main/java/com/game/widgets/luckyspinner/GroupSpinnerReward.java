/*
 * One wheel slice: the reward type's image and its short value text, stacked above the group's
 * origin and rotated into place by the reward index.
 */
package com.game.widgets.luckyspinner;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.management.RewardManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupSpinnerReward extends BGroup {
    BImage imgReward;
    BLabel labelRewardValue;

    public GroupSpinnerReward(String type, Double value, int rewardIndex) {
        this.imgReward = RewardManager.getRewardImage(type);
        this.imgReward.setPosition(0, 190, Align.center);
        this.addActor(this.imgReward);

        this.labelRewardValue = new BLabel(Assets.font, Util.convertMoneyToShortString(value), 0.5f);
        this.labelRewardValue.setPosition(0, 135, Align.center);
        this.addActor(this.labelRewardValue);

        // Turns 45 degrees clockwise per index; GroupLuckySpinner's reward angle undoes this turn
        // to stop the slice under the pointer.
        this.setRotation(rewardIndex * -45);

    }
}
