/*
 * Draws one reward icon scaled to 70 pixels wide with its amount at the lower right, taking the
 * image from the management package's RewardManager.
 */
package com.game.iap.screen.classes;

import com.badlogic.gdx.utils.Align;
import com.game.iap.services.assets.IAPAssets;
import com.game.management.RewardManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupReward extends BGroup {
    public GroupReward(String rewardType, Double value) {
        BImage imgItem = RewardManager.getRewardImage(rewardType);
        // The icon is resized to 70 pixels wide, so the label position below follows the scaled
        // height.
        Util.setSizeByWidth(imgItem, 70);
        addActor(imgItem);

        // The amount uses the short money format at 0.45 scale to fit beside the small icon.
        BLabel lblValue = new BLabel(IAPAssets.font, String.format("x%s", Util.convertMoneyToShortString(value)), 0.45f);
        lblValue.setPosition(10 + imgItem.getWidth() / 2, -imgItem.getHeight() / 2 + 20, Align.left);
        lblValue.setAlignment(Align.left);
        addActor(lblValue);
    }
}
