/*
 * No-ads offer dialog built from the common and no-ads atlases, with one purchase button tied to
 * the no-ads product. Off desktop, the product id list and the button array are handed to the
 * platform purchase controller in matching order. A completed purchase closes the dialog, hides
 * the no-ads button and records the purchase.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.commongroups.BDialog;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.IAPManager;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupNoAdsPurchase extends BDialog {
    BButtonPurchase[] listOfBtnPurchase;
    List<String> productIds;

    public GroupNoAdsPurchase() {
        super(Assets.common.findRegion("dialog"), false, false);
        initData();
        initContent();
    }

    void initData() {
        productIds = new ArrayList<>();
        listOfBtnPurchase = new BButtonPurchase[1];
    }

    void initContent() {
        // The frame is hidden, but its height still sets the offsets, so a height of 500 puts the
        // label at y -125 and the button at y -200.
        dialog.setVisible(false);

        labelTitle.setText(Util.getTextLocale(IAPConfig.I18N_NO_ADS_TITLE));
        BImage glow = new BImage(Assets.noads.findRegion("glow"));
        glow.addAction(BActions.glowForever());
        container.addActor(glow);

        BImage glow2 = new BImage(Assets.noads.findRegion("glow2"));
        glow2.addAction(BActions.scaleUpDown());
        container.addActor(glow2);

        BImage imgNoAds = new BImage(Assets.noads.findRegion("remove"));
        container.addActor(imgNoAds);

        BLabel label = new BLabel(Assets.font, Util.getTextLocale("txtNoAds"), 0.5f);
        label.setPosition(0, -dialog.getHeight()/4, Align.center);
        container.addActor(label);

        // The button opens with this fixed price text, and init replaces it only while
        // disableUpdate is false.
        BButtonPurchase btnPurchase = new BButtonPurchase(
                Assets.noads.findRegion("btnPurchase"),
                Config.BTN_LARGE_SIZE.x,
                Config.BTN_LARGE_SIZE.y,
                "137.000",
                Assets.font,
                0.55f);
        btnPurchase.setPosition(0, -dialog.getHeight()/2.5f, Align.center);
        container.addActor(btnPurchase);

        setUpBtnPurchaseEvents(btnPurchase);

        productIds.add(IAPConfig.NO_ADS_KEY);
        listOfBtnPurchase[0] = btnPurchase;
        if (!IAPManager.isDesktopLauncher())
            PlatformProxy.getInstance().inAppPurchaseController.getProductMoneyPackDetails(productIds, listOfBtnPurchase);
    }

    void setUpBtnPurchaseEvents(BButtonPurchase btnPurchase) {
        // No hide hook is set, so closing the success dialog runs the button's default no-op.
        Runnable callbackOnPurchaseSuccess = new Runnable() {
            @Override
            public void run() {
                IAPManager.hideGroupNoAdsPurchase();
                IAPManager.hideBtnNoAds();
                IAPManager.getData().iAPDataStorage.purchaseNoAdsSuccess();
            }
        };
        btnPurchase.setCallbackOnPurchaseSuccess(callbackOnPurchaseSuccess);
        // The success hook is already set when the desktop test tap becomes possible.
        btnPurchase.initTestEvent();
    }
}
