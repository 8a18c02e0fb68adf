/*
 * Draws one combined badge with a diamond count above a coin count beside a shared background
 * image. The two-argument constructor shows numbers only, and the three-argument form can append
 * the words "diamond" and "coin".
 */
package com.game.iap.screen.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupCoinAndDiamond extends BGroup {
    public GroupCoinAndDiamond(double coinValue, double diamondValue) {
        this(coinValue, diamondValue, false);
    }

    public GroupCoinAndDiamond(double coinValue, double diamondValue, boolean showName) {
        BImage imgBG = new BImage(IAPAssets.atlas.findRegion("coinAndDiamond"));
        addActor(imgBG);

        // Values are cast to int, so 12.7 shows as "x12"; with showName false the text keeps a
        // trailing space.
        BLabel lblDiamond = new BLabel(IAPAssets.font, String.format("x%s %s", (int) diamondValue, showName ? "diamond" : ""), new Color(0xFF55FCFF), IAPConfig.FONT_SCALE_NORMAL);
        lblDiamond.setPosition(10 + imgBG.getWidth() / 2, 25, Align.left);
        lblDiamond.setAlignment(Align.left);
        addActor(lblDiamond);

        BLabel lblCoin = new BLabel(IAPAssets.font, String.format("x%s %s", (int) coinValue, showName ? "coin" : ""), new Color(0xFFDC31FF), IAPConfig.FONT_SCALE_NORMAL);
        lblCoin.setPosition(10 + imgBG.getWidth() / 2, -25, Align.left);
        lblCoin.setAlignment(Align.left);
        addActor(lblCoin);
    }
}
