/*
 * Builds a reward tile: the reward image scaled to a fixed width, with a red badge and a short
 * amount label near its upper-right.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.management.RewardManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BRewardItem extends BGroup {
    /**
     * This is the width the reward image is scaled to. The badge position is derived from it
     * rather than from the image's actual height.
     */
    public static final Float SIZE = 80f;

    public BRewardItem(String type, Double amount) {
        BImage img = RewardManager.getRewardImage(type);
        Util.setSizeByWidth(img, SIZE);
        addActor(img);

        BImage dotRed;
        dotRed = new BImage(Assets.common.findRegion("dotRed"), 40, 40);
        // The badge is centred at 40% of SIZE on both axes, which is (32, 32). The amount label is
        // placed on the same point so that it sits over the badge.
        dotRed.setPosition(SIZE * 0.4f, SIZE * 0.4f, Align.center);
        addActor(dotRed);

        BLabel labelQuantity = new BLabel(Assets.font, Util.convertMoneyToShortString(amount), .4f);
        labelQuantity.setPosition(SIZE * 0.4f, SIZE * 0.4f, Align.center);
        addActor(labelQuantity);
    }
}
