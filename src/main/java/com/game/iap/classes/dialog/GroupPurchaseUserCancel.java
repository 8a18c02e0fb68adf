package com.game.iap.classes.dialog;

import com.game.iap.services.IAPConfig;

import core.classes.Util;

/**
 * The purchase-failed dialog, telling that the player cancelled the purchase.
 */
public class GroupPurchaseUserCancel extends GroupPurchaseFail {
    public GroupPurchaseUserCancel() {
        labelMessage.setText(Util.getTextLocale(IAPConfig.I18N_USER_CANCEL_MESSAGE));
    }
}
