/*
 * Shows one currency as its icon followed by the amount in short money form, both left-aligned on
 * the group's origin.
 */
package com.game.screens.userinfo.classes;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.CurrencyManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupCurrency extends BGroup {

    public GroupCurrency (String type, Double amount) {
        BImage imgCurrency = CurrencyManager.getCurrencyImage(type, 0.8f);
        imgCurrency.setPosition(0, 0, Align.left);
        addActor(imgCurrency);

        BLabel labelAmount = new BLabel(Assets.font, Util.convertMoneyToShortString(amount), Config.COLOR_YELLOW, 0.5f);
        // The label starts 15 units past the icon's right edge, so its position follows the icon
        // width returned for the type.
        labelAmount.setPosition(imgCurrency.getWidth() + 15, 0, Align.left);
        labelAmount.setAlignment(Align.left);
        addActor(labelAmount);
    }

}
