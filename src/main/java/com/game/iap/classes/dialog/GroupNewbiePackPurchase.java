/*
 * Newbie pack offer dialog. It reads the pack's remote-config detail once, lays out glow, reward
 * and price actors in the container, and hooks a single purchase button to the claim flow. Off
 * desktop it asks the platform purchase controller for product details, passing the product id
 * list and the button array in matching order. On success the dialog hides, the rewards are
 * claimed and the pack is stored as bought, and when the success dialog closes the claim-reward
 * dialog appears. Any hide() call turns off the newbie pack notification.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.utils.Align;
import com.game.classes.commongroups.BDialog;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.screen.classes.GroupCoinAndDiamond;
import com.game.iap.screen.classes.GroupMixReward;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.IAPManager;
import com.game.iap.services.assets.IAPAssets;
import com.game.iap.services.data.IAPMoneyPackDetail;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupNewbiePackPurchase extends BDialog {
    IAPMoneyPackDetail moneyPackDetail;
    BButtonPurchase[] listOfBtnPurchase;
    List<String> productIds;

    public GroupNewbiePackPurchase() {
        super(IAPAssets.dialog, false, false);
        initData();
        initContent();
    }

    void initData() {
        // Read before initContent, because every reward count and the price below come from this
        // detail.
        moneyPackDetail = IAPManager.getData().iAPMoneyPackRemoteConfigData.getMoneyPackDetail(IAPConfig.NEWBIE_PACK_KEY);
        productIds = new ArrayList<>();
        // One slot, matching the single product id, since index i of this array pairs with index i
        // of productIds.
        listOfBtnPurchase = new BButtonPurchase[1];
    }

    void initContent() {
        // The frame is hidden, but its height still drives every vertical offset below. With a
        // height of 400, the glows sit at y 40 and the purchase button at y -220.
        dialog.setVisible(false);

        labelTitle.setText(Util.getTextLocale(IAPConfig.I18N_NEWBIE_PACK_TITLE));
        BImage glow3 = new BImage(IAPAssets.atlas.findRegion("glow3"));
        glow3.setPosition(0, dialog.getHeight() * 0.1f, Align.center);
        glow3.addAction(BActions.glowForever());
        container.addActor(glow3);

        BImage glow4 = new BImage(IAPAssets.atlas.findRegion("glow4"));
        glow4.setPosition(0, dialog.getHeight() * 0.1f, Align.center);
        glow4.addAction(BActions.rotateForever());
        container.addActor(glow4);

        BImage mixReward = new BImage(IAPAssets.atlas.findRegion("mixReward"));
        mixReward.setPosition(0, dialog.getHeight() * 0.1f, Align.center);
        container.addActor(mixReward);

        IAPAssets.showLargeFlickerEffect(container, 0, dialog.getHeight() * 0.1f);

        // listOfItemQuantity needs at least five entries. Indexes 0 to 2 feed the mixed reward
        // row, and indexes 4 then 3 go to the coin and diamond row, in that argument order.
        GroupMixReward groupMixReward = new GroupMixReward(
                moneyPackDetail.listOfItemQuantity[0],
                moneyPackDetail.listOfItemQuantity[1],
                moneyPackDetail.listOfItemQuantity[2]
        );
        groupMixReward.setPosition(-60, -dialog.getHeight() * 0.2f, Align.center);
        container.addActor(groupMixReward);

        GroupCoinAndDiamond groupCoinAndDiamond = new GroupCoinAndDiamond(
                moneyPackDetail.listOfItemQuantity[4],
                moneyPackDetail.listOfItemQuantity[3],
                true
        );
        groupCoinAndDiamond.setPosition(-60, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(groupCoinAndDiamond);

        BButtonPurchase btnPurchase = new BButtonPurchase(
                IAPAssets.atlas.findRegion("btnPurchaseYellow"),
                IAPConfig.BTN_PURCHASE_LARGE_SIZE.x,
                IAPConfig.BTN_PURCHASE_LARGE_SIZE.y,
                Util.convertMoneyToString(moneyPackDetail.price),
                IAPAssets.font,
                IAPConfig.FONT_SCALE_LARGE);
        btnPurchase.setPosition(0, -dialog.getHeight() * 0.55f, Align.center);
        container.addActor(btnPurchase);

        setUpBtnPurchaseEvents(btnPurchase, moneyPackDetail);

        productIds.add(IAPConfig.NEWBIE_PACK_KEY);
        listOfBtnPurchase[0] = btnPurchase;
        if (!IAPManager.isDesktopLauncher())
            PlatformProxy.getInstance().inAppPurchaseController.getProductMoneyPackDetails(productIds, listOfBtnPurchase);
    }

    @Override
    public void hide() {
        // Turns the notification off only after the hide animation finishes, through the callback.
        hide(new Runnable() {
            @Override
            public void run() {
                IAPManager.getData().iAPDataStorage.turnOffNotifyNewbiePack();
            }
        });
    }

    void setUpBtnPurchaseEvents(BButtonPurchase btnPurchase, IAPMoneyPackDetail moneyPackDetail) {
        List listOfItem = Arrays.asList(moneyPackDetail.listOfItem);
        List<Double> listOfItemQuantity = Arrays.asList(moneyPackDetail.listOfItemQuantity);
        // Rewards are claimed here, as soon as the purchase completes, while the hide hook below
        // only shows them once the success dialog closes.
        Runnable callbackOnPurchaseSuccess = new Runnable() {
            @Override
            public void run() {
                IAPManager.hideGroupNewbiePackPurchase();
                IAPManager.claimRewardOnPurchaseSuccess(listOfItem, listOfItemQuantity);
                IAPManager.getData().iAPDataStorage.purchaseNewbiePackSuccess();
            }
        };
        Runnable callbackOnHidePurchaseSuccessDialog = new Runnable() {
            @Override
            public void run() {
                IAPManager.showGroupClaimReward(listOfItem, listOfItemQuantity);
            }
        };
        btnPurchase.setCallbackOnPurchaseSuccess(callbackOnPurchaseSuccess);
        btnPurchase.setCallbackOnHidePurchaseSuccessDialog(callbackOnHidePurchaseSuccessDialog);
        // Called after both hooks are set, so on desktop a test tap runs the full flow with them
        // in place.
        btnPurchase.initTestEvent();
    }
}
