/*
 * Holds the shared constants for the in-app purchase screens: the remote-config key and the two
 * status values it is checked against, product ids, localisation keys for dialog text, font scales
 * and purchase button sizes.
 */
package com.game.iap.services;

import com.badlogic.gdx.math.Vector2;
import com.game.Config;

public class IAPConfig {

    // remote config key
    public static String IAP_CONTENT_STATUS_REMOTE_CONFIG_KEY = "showing_btn_no_ads";

    // iap content status
    public static String IAP_CONTENT_HIDE = "hide";
    /**
     * IAPManager compares the status only against IAP_CONTENT_SHOW, so any other remote value, not
     * just "hide", keeps purchase content hidden.
     */
    public static String IAP_CONTENT_SHOW = "show";

    // products key
    public static String NO_ADS_KEY = "purchase_no_ads";
    public static String NEWBIE_PACK_KEY = "1_combo_newbie";

    // iap i18n
    public static String I18N_NO_ADS_TITLE = "inapppurchaseNoAdsTitle";
    public static String I18N_NO_ADS_MESSAGE = "inapppurchaseNoAdsMessage";
    public static String I18N_LABEL_BTN_OK = "txtOK";
    public static String I18N_USER_CANCEL_MESSAGE = "inapppurchasePurchaseFailUserCancel";
    public static String I18N_ERROR_TITLE = "inapppurchaseErrorTitle";
    public static String I18N_ERROR_MESSAGE = "inapppurchasePurchaseFail";
    public static String I18N_SUCCESS_TITLE = "inapppurchaseSuccessTitle";
    public static String I18N_SUCCESS_MESSAGE = "inapppurchasePurchaseSuccess";
    public static String I18N_OUT_OF_STOCK = "inapppurchaseOutOfStock";
    public static String I18N_NEWBIE_PACK_TITLE = "inapppurchaseNewbiePackTitle";

    // font scale
    public static Float FONT_SCALE_LARGE = 0.7f;
    public static Float FONT_SCALE_NORMAL = 0.5f;
    public static Float FONT_SCALE_SMALL = 0.35f;

    // btn's size
    public static Vector2 BTN_PURCHASE_SMALL_SIZE = Config.BTN_SIZE;
    public static Vector2 BTN_PURCHASE_SIZE = Config.BTN_LARGE_SIZE;
    public static Vector2 BTN_PURCHASE_LARGE_SIZE = new Vector2(300, 100);
}
