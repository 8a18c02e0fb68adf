/*
 * Large green button that shows a reward amount next to a video icon, with a currency image placed
 * to its left. disable and enable switch touch input and the tint together.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.CurrencyManager;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;

public class ButtonWatchAds extends BButton {
    public BImage imgCurrency;

    public ButtonWatchAds(String currencyType, Double total) {
        super(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.convertMoneyToShortString(total.doubleValue()), Assets.font, Config.BTN_LARGE_FONT_SCALE,
                Assets.common.findRegion("btnVideo"));

        // Left alignment keeps the amount text next to the icons rather than centred.
        labelWithText.setAlignment(Align.left);

        imgCurrency = CurrencyManager.getCurrencyImage(currencyType);
        Util.setSizeByWidth(imgCurrency, 70);
        // With center alignment, setting x to minus the icon's width puts the icon's centre one
        // icon width left of the button's origin, so it sticks out on the left.
        imgCurrency.setPosition(-imgCurrency.getWidth(), 0, Align.center);
        addActor(imgCurrency);
    }

    /**
     * Greyed with COLOR_DISABLE and made untouchable, so taps are ignored until enable is called.
     */
    public void disable() {
        setTouchable(Touchable.disabled);
        setColor(Config.COLOR_DISABLE);
    }

    public void enable() {
        setTouchable(Touchable.enabled);
        setColor(Config.COLOR_WHITE);
    }
}
