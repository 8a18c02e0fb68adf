/*
 * Success dialog shown after a purchase. Both the OK button and any hide() call close it through
 * hide(callbackOnDone), so the caller's callback runs once the closing move ends.
 */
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

public class GroupPurchaseSuccess extends IAPDialog {
    BLabel labelMessage;
    BButton btnDone;
    Runnable callbackOnDone;

    public GroupPurchaseSuccess(Runnable callback) {
        super(IAPAssets.dialogShort, false, false);
        // A null callback becomes a no-op, so hide never receives null from this dialog.
        if (callback == null)
            callbackOnDone = new Runnable() {
                @Override
                public void run() {

                }
            };
        else callbackOnDone = callback;
        // The same shared-font markup switch as in the fail dialog, and it affects every later
        // user of IAPAssets.font.
        IAPAssets.font.getData().markupEnabled = true;
        initContent();
    }

    void initContent() {
        labelTitle.setText(Util.getTextLocale(IAPConfig.I18N_SUCCESS_TITLE));
        labelMessage = new BLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_SUCCESS_MESSAGE), IAPConfig.FONT_SCALE_NORMAL.floatValue());
        labelMessage.setPosition(0, dialog.getHeight() * 0.05f, Align.center);
        container.addActor(labelMessage);

        btnDone = new BButton(Assets.common.findRegion("btnGreen"), IAPConfig.BTN_PURCHASE_SIZE.x, IAPConfig.BTN_PURCHASE_SIZE.y, Util.getTextLocale(IAPConfig.I18N_LABEL_BTN_OK), IAPAssets.font, IAPConfig.FONT_SCALE_NORMAL.floatValue());
        btnDone.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnDone);

        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                hide(callbackOnDone);
            }
        });
    }

    /**
     * Overrides the no-argument hide so that any caller of hide(), not only the OK button, still
     * gets the callback.
     */
    @Override
    public void hide() {
        hide(callbackOnDone);
    }
}
