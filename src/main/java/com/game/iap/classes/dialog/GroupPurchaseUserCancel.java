package com.game.iap.classes.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;

/**
 * Dialog shown when the player cancels a purchase; its OK button only closes it.
 */
public class GroupPurchaseUserCancel extends IAPDialog {
    BButton btnDone;
    BLabel labelMessage;

    public GroupPurchaseUserCancel() {
        super(IAPAssets.dialogShort, false, false);
        initContent();
    }

    void initContent() {
        labelTitle.setText(Util.getTextLocale(IAPConfig.I18N_ERROR_TITLE));
        labelMessage = new BLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_USER_CANCEL_MESSAGE), IAPConfig.FONT_SCALE_NORMAL.floatValue());
        labelMessage.setPosition(0, dialog.getHeight() * 0.05f, Align.center);
        container.addActor(labelMessage);

        btnDone = new BButton(Assets.common.findRegion("btnGreen"), IAPConfig.BTN_PURCHASE_SIZE.x, IAPConfig.BTN_PURCHASE_SIZE.y, Util.getTextLocale(IAPConfig.I18N_LABEL_BTN_OK), IAPAssets.font, IAPConfig.FONT_SCALE_NORMAL.floatValue());
        btnDone.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnDone);

        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }
}
