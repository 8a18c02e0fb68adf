/*
 * Confirmation dialog shown before a shop purchase. It shows a title, a message, the price as a
 * deducted currency amount, and Cancel and Buy buttons. The constructor stores the price, currency
 * and success callback, then builds the content, wires the buttons and shows the dialog, in that
 * order. Cancel closes the dialog with no callback, while Buy closes it and passes
 * callbackOnSuccess on to BDialog's hide.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.classes.commongroups.BLabelCurrency;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupConfirmBuyItem extends BDialog {
    BImage imgCurrency;

    BLabel labelMessage;
    BLabel labelPrice;
    BLabelCurrency labelCurrency;

    BButton btnCancel;
    BButton btnBuy;

    Double itemPrice;
    String currencyType;
    Runnable callbackOnSuccess;

    public GroupConfirmBuyItem(Double itemPrice, String currencyType, Runnable callbackOnSuccess) {
        super(Assets.common.findRegion("dialogShort"), false, true);

        this.itemPrice = itemPrice;
        this.currencyType = currencyType;
        this.callbackOnSuccess = callbackOnSuccess;

        initContent();
        initListeners();
        show();
    }

    public void initContent() {
        labelTitle.setText(Util.getTextLocale("shopBuyItemTitle"));

        labelMessage = new BLabel(Assets.font, Util.getTextLocale("shopConfirmBuyItem"), Config.COLOR_YELLOW, 0.5f);
        // All positions are relative to the dialog's height: the message sits 20% above the
        // centre, the price 5% below it, and the buttons 35% below.
        labelMessage.setPosition(0, dialog.getHeight() * 0.2f, Align.center);
        container.addActor(labelMessage);

        labelCurrency = new BLabelCurrency(
                currencyType, -itemPrice, 1f, Config.COLOR_YELLOW, false);
        labelCurrency.setPosition(0, -dialog.getHeight() * 0.05f, Align.center);
        container.addActor(labelCurrency);

        btnCancel = new BButton(Assets.common.findRegion("btnRed"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("shopCancel"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnCancel.setPosition(-125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnCancel);

        btnBuy = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("shopBuy"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnBuy.setPosition(125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnBuy);
    }

    /**
     * Must run after initContent, since both buttons are created there.
     */
    public void initListeners() {
        Events.touch(btnCancel, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
        Events.touch(btnBuy, new RunnableAction() {
            @Override
            public void run() {
                hide(callbackOnSuccess);
            }
        });
    }
}
