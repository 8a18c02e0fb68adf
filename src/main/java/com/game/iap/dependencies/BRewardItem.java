/*
 * Draws one reward entry: the reward type's image scaled to 80 wide, with a 40 by 40 red dot and
 * the value in short money form both centred on it.
 */
package com.game.iap.dependencies;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.management.RewardManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BRewardItem extends BGroup {
    public BRewardItem (String type, Double value) {
        BImage cardBack = RewardManager.getRewardImage(type);
        // The dot and label are centred using the card's size after this resize, so they follow
        // the 80-wide card.
        Util.setSizeByWidth(cardBack, 80);
        addActor(cardBack);

        BImage dotRed = new BImage(Assets.common.findRegion("dotRed"), 40, 40);
        dotRed.setPosition(cardBack.getWidth()/2, cardBack.getHeight()/2, Align.center);
        addActor(dotRed);

        BLabel labelNumber = new BLabel(Assets.font, Util.convertMoneyToShortString(value), 0.4f);
        labelNumber.setPosition(cardBack.getWidth()/2, cardBack.getHeight()/2, Align.center);
        addActor(labelNumber);
    }
}
