/*
 * Builds a green buy button showing a currency icon and a short money string for the price. The
 * background uses the configured button size, and the icon is resized to a fixed height.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.CurrencyManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BButtonBuyItem extends BGroup {
    public BButtonBuyItem(String currencyCode, Double amount) {
        addActor(new BImage(Assets.common.findRegion("btnGreen"), Config.BTN_SIZE.x, Config.BTN_SIZE.y));

        BImage currencyImage;
        // The icon is scaled to a height of 40 while keeping its proportions, whatever the size of
        // the currency's source image.
        Util.setActualSizeByHeight(currencyImage = new BImage(CurrencyManager.getCurrencyRegionAsset(currencyCode)), 40f);
        // The icon's centre sits a quarter of the button width to the left of the origin. For a
        // 200-wide button that is x = -50.
        currencyImage.setPosition(-Config.BTN_SIZE.x/4, 0f, Align.center);
        addActor(currencyImage);
        
        BLabel labelTitle = new BLabel(Assets.font, Util.convertMoneyToShortString(amount), 0.5f);
        // The label's left edge starts at the origin, so the amount reads to the right of the
        // icon.
        labelTitle.setPosition(0f, 0f, Align.left);
        labelTitle.setAlignment(Align.left);
        addActor(labelTitle);
    }
}
