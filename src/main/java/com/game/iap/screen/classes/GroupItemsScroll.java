/*
 * Builds the vertically scrolling list of purchasable money packs from the remote-config
 * pack_available list. For each pack id that resolves to details, initItem adds one row with a
 * purchase button, records the product id in row order and stores the button at the pack's index.
 * On Android both lists then go to the platform purchase controller. Each button gets callbacks
 * that grant the pack's items and later show them; buying the newbie pack also makes the current
 * screen rebuild this list.
 */
package com.game.iap.screen.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.BGame;
import com.game.Config;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.IAPManager;
import com.game.iap.services.assets.IAPAssets;
import com.game.iap.services.data.IAPMoneyPackDetail;
import com.game.management.PlatformManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupItemsScroll extends BGroup {
    /**
     * The container is 650 pixels wide and 80% of screen height; regular rows use the same width.
     */
    static final Vector2 CONTAINER_SIZE = new Vector2(650, Config.HEIGHT * 0.8f);
    static final Vector2 ITEM_SIZE = new Vector2(CONTAINER_SIZE.x, 120);

    List<String> productIds;
    Table tableContainer;
    Table tableScroll;

    ScrollPane scrollPane;

    BButtonPurchase[] listOfBtnPurchase;

    public GroupItemsScroll() {
        this.tableScroll = new Table();
        this.productIds = new ArrayList<String>();

        String[] availablePack = IAPManager.getData().iAPMoneyPackRemoteConfigData.pack_available;

        // Slots follow pack_available positions, so a pack without details leaves a null slot and
        // productIds ends up shorter than this array.
        listOfBtnPurchase = new BButtonPurchase[availablePack.length];
        for (int i = 0; i < availablePack.length; i++) {
            IAPMoneyPackDetail moneyPack = IAPManager.getData().iAPMoneyPackRemoteConfigData.getMoneyPackDetail(availablePack[i]);
            if (moneyPack != null) {
                initItem(moneyPack, i);
            }
        }

        // Fetch the store's product details for the purchase buttons on Android
        if (PlatformManager.isAndroidLauncher()) {
            PlatformProxy.getInstance().inAppPurchaseController.getProductMoneyPackDetails(productIds, listOfBtnPurchase);
        }

        scrollPane = new ScrollPane(tableScroll);
        // Vertical scrolling is forced even when the rows fit, and overscroll bounce is vertical
        // only.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);
        scrollPane.setFillParent(false);

        tableContainer = new Table();
        tableContainer.add(scrollPane);
        // The extra 20 pixels fit the newbie row, which is 20 pixels wider than a regular row.
        tableContainer.setSize(CONTAINER_SIZE.x + 20, CONTAINER_SIZE.y);
        tableContainer.setPosition(0, -50, Align.center);

        addActor(tableContainer);
    }

    BGroup initItem(IAPMoneyPackDetail moneyPack, int packIndex) {
        BGroup groupContainerItem = new BGroup(); // full
        BGroup groupItem = new BGroup(); // contain bg

        groupContainerItem.addActor(groupItem);

        // The newbie pack gets a double-height card with a ribbon, title, item grid and flicker
        // effect; every other pack gets a single row.
        if (moneyPack.id.equals(IAPConfig.NEWBIE_PACK_KEY)) {
            // With a 120 pixel item height the card is 670 by 285 and its centre sits at (335,
            // 135).
            groupContainerItem.setSize(ITEM_SIZE.x + 20, ITEM_SIZE.y * 2 + 45);
            groupItem.setPosition(ITEM_SIZE.x / 2 + 10, ITEM_SIZE.y + 15);

            BImage imgBackground = new BImage(IAPAssets.atlas.findRegion("specialPackBox"), ITEM_SIZE.x, ITEM_SIZE.y * 2);
            groupItem.addActor(imgBackground);

            BImage imgMoneyPack = new BImage(IAPAssets.atlas.findRegion(moneyPack.assetRegion), 0.65f);
            imgMoneyPack.setPosition(ITEM_SIZE.x / 2 - 20 - imgMoneyPack.getWidth() / 2, 35, Align.center);
            groupItem.addActor(imgMoneyPack);
            // The flicker is placed at the same point as the pack image so the effect plays over
            // it.
            IAPAssets.showLargeFlickerEffect(groupItem, ITEM_SIZE.x / 2 - 20 - imgMoneyPack.getWidth() / 2, 35);

            BButtonPurchase btnPurchase = new BButtonPurchase(IAPAssets.atlas.findRegion("btnPurchase"), IAPConfig.BTN_PURCHASE_SIZE.x, IAPConfig.BTN_PURCHASE_SIZE.y,
                    Util.convertMoneyToString(moneyPack.price), IAPAssets.font, IAPConfig.FONT_SCALE_NORMAL);
            btnPurchase.setPosition(ITEM_SIZE.x / 2 - 20 - IAPConfig.BTN_PURCHASE_SIZE.x / 2, -65, Align.center);
            groupItem.addActor(btnPurchase);

            BImage imgRibbon = new BImage(IAPAssets.atlas.findRegion("ribbon"));
            imgRibbon.setPosition(-ITEM_SIZE.x / 2 - 12, ITEM_SIZE.y - 5, Align.topLeft);
            groupItem.addActor(imgRibbon);

            BLabel lblTitle = new BLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_NEWBIE_PACK_TITLE), IAPConfig.FONT_SCALE_SMALL);
            lblTitle.setPosition(-ITEM_SIZE.x / 2 + 10, ITEM_SIZE.y - 30, Align.left);
            lblTitle.setAlignment(Align.left);
            groupItem.addActor(lblTitle);

            BGroup groupReward = new BGroup();
            groupReward.setPosition(-ITEM_SIZE.x / 4, -25, Align.center);
            groupItem.addActor(groupReward);

            BImage imagePass = new BImage(IAPAssets.atlas.findRegion("pass"), 0.9f);
            groupReward.addActor(imagePass);

            // Four slots in a 2-by-2 grid, left column at x -80 and right at 15, rows at y 35 and
            // -35.
            Vector2[] listItemPos = new Vector2[]{
                    new Vector2(-80, 35),
                    new Vector2(15, 35),
                    new Vector2(-80, -35),
                    new Vector2(15, -35)
            };

            // The loop stops before the last item. Indexes 0 to 2 each get their own reward icon,
            // and index 3 draws the coin-and-diamond badge, which needs at least five quantities.
            for (int i = 0; i < moneyPack.listOfItem.length - 1; i++) {
                if (i < 3) {
                    GroupReward groupMoneyReward = new GroupReward(moneyPack.listOfItem[i], moneyPack.listOfItemQuantity[i]);
                    groupMoneyReward.setScale(0.7f);
                    groupMoneyReward.setPosition(listItemPos[i].x, listItemPos[i].y, Align.center);
                    groupReward.addActor(groupMoneyReward);

                } else if (i == 3) {
                    // Quantity 4 is passed as the coin value and quantity 3 as the diamond value,
                    // so the badge shows diamonds from index 3 and coins from index 4.
                    GroupCoinAndDiamond groupCoinAndDiamond = new GroupCoinAndDiamond(moneyPack.listOfItemQuantity[4], moneyPack.listOfItemQuantity[3]);
                    groupCoinAndDiamond.setScale(0.7f);
                    groupCoinAndDiamond.setPosition(listItemPos[i].x, listItemPos[i].y, Align.center);
                    groupReward.addActor(groupCoinAndDiamond);
                }
            }

            // A stored token means the newbie pack was already bought, so the button is relabelled
            // out of stock and setDisableUpdate(true) is set on it.
            if (IAPManager.getData().iAPDataStorage.newbiePackToken != null) {
                btnPurchase.init(moneyPack.id, Util.getTextLocale(IAPConfig.I18N_OUT_OF_STOCK));
                btnPurchase.setDisableUpdate(true);
            }

            setUpBtnPurchaseEvents(btnPurchase, moneyPack);
            productIds.add(moneyPack.id);

            listOfBtnPurchase[packIndex] = btnPurchase;
        } else {
            // A regular row is 650 by 140; the group sits 20 pixels above the row centre, leaving
            // a gap below each row.
            groupContainerItem.setSize(ITEM_SIZE.x, ITEM_SIZE.y + 20);
            groupItem.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y / 2 + 20);

            BImage imgBackground = new BImage(IAPAssets.atlas.findRegion("diamondBox"), ITEM_SIZE.x, ITEM_SIZE.y);
            groupItem.addActor(imgBackground);

            BImage imgDiamond = new BImage(IAPAssets.atlas.findRegion(moneyPack.assetRegion));
            imgDiamond.setPosition(-ITEM_SIZE.x / 2 + 10 + imgDiamond.getWidth() / 2, 0, Align.center);
            groupItem.addActor(imgDiamond);

            // Only the first quantity is shown, as the pack's headline amount.
            BLabel lblQuantity = new BLabel(IAPAssets.font, Util.convertMoneyToString(moneyPack.listOfItemQuantity[0]), IAPConfig.FONT_SCALE_LARGE);
            lblQuantity.setPosition(-ITEM_SIZE.x / 4, 0, Align.left);
            lblQuantity.setAlignment(Align.left);
            groupItem.addActor(lblQuantity);

            BButtonPurchase btnPurchase = new BButtonPurchase(IAPAssets.atlas.findRegion("btnPurchase"), IAPConfig.BTN_PURCHASE_SMALL_SIZE.x, IAPConfig.BTN_PURCHASE_SMALL_SIZE.y,
                    Util.convertMoneyToString(moneyPack.price), IAPAssets.font, IAPConfig.FONT_SCALE_SMALL);
            btnPurchase.setPosition(ITEM_SIZE.x / 2 - 20 - IAPConfig.BTN_PURCHASE_SMALL_SIZE.x / 2, 0, Align.center);
            groupItem.addActor(btnPurchase);

            setUpBtnPurchaseEvents(btnPurchase, moneyPack);
            productIds.add(moneyPack.id);

            listOfBtnPurchase[packIndex] = btnPurchase;
        }

        // Each pack takes its own table row, so rows stack top to bottom in pack_available order.
        tableScroll.add(groupContainerItem).row();

        return groupContainerItem;
    }

    /**
     * Both callbacks capture the pack's item and quantity lists as wrapped by Arrays.asList, so
     * the grant and the display use the same pairs by index.
     */
    void setUpBtnPurchaseEvents(BButtonPurchase btnPurchase, IAPMoneyPackDetail moneyPackDetail) {
        final java.util.List<String> listOfItem = Arrays.asList(moneyPackDetail.listOfItem);
        final List<Double> listOfItemQuantity = Arrays.asList(moneyPackDetail.listOfItemQuantity);

        Runnable runnableClaimReward = new Runnable() {
            @Override
            public void run() {
                // The reward is granted first; for the newbie pack the purchase is then recorded
                // before the current screen is asked to run reloadMoneyPack, so the rebuilt list
                // sees the token and shows out of stock.
                IAPManager.claimRewardOnPurchaseSuccess(listOfItem, listOfItemQuantity);
                if (moneyPackDetail.id.equals(IAPConfig.NEWBIE_PACK_KEY)) {
                    IAPManager.getData().iAPDataStorage.purchaseNewbiePackSuccess();
                    BGame.getInstance().callCurrentScreenMethod("reloadMoneyPack");
                }
            }
        };
        Runnable runnableShowGroupClaimReward = new Runnable() {
            @Override
            public void run() {
                IAPManager.showGroupClaimReward(listOfItem, listOfItemQuantity);
            }
        };

        btnPurchase.setCallbackOnPurchaseSuccess(runnableClaimReward);
        // The rewards are shown only after the purchase-success dialog is hidden, not when the
        // purchase completes.
        btnPurchase.setCallbackOnHidePurchaseSuccessDialog(runnableShowGroupClaimReward);

        btnPurchase.initTestEvent();
    }
}
