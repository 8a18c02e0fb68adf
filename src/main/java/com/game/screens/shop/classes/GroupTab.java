/*
 * One shop tab: a scrollable grid showing items of a single type, plus a button that gives free
 * diamonds for a rewarded ad. The constructor receives parallel lists in which index i of the
 * names, prices and price currency types describes the same item, together with the user's owned
 * list, the equipped name and the atlas the item pictures come from. Each grid cell shows a price,
 * a "use" label or an "in use" label. Touching a priced cell goes through choosingItemToBuy and a
 * confirm popup to buyItemSuccess; touching a "use" cell calls GroupShop.fireEquipItemEvent.
 * Afterwards refreshBtnEquip rebuilds the labels, using the fact that groupItems index i is the
 * cell for LIST_OF_ITEM index i.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BLabelCurrency;
import com.game.management.AdsManager;
import com.game.management.CurrencyManager;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupTab extends BGroup {
    /**
     * Passed in by GroupTabs; the size of the content area that every layout position below is
     * derived from.
     */
    Vector2 TAB_CONTENT_SIZE;
    Vector2 ITEM_SIZE = new Vector2(220, 260);
    Vector2 ITEM_BOX_SIZE = new Vector2(200, 220); // position of box is center-top
    /**
     * 260 - 220 + 30 = 70: the y of the price or use label inside a cell, 30 pixels above the
     * bottom edge of the box, which lies at y = 40.
     */
    Float BTN_EQUIP_POSITION = ITEM_SIZE.y - ITEM_BOX_SIZE.y + 30;
    /**
     * With 220-pixel cells, a full row is 660 pixels wide, which is also the width of the scroll
     * area.
     */
    Integer ITEM_PER_ROW = 3;

    GroupShop shop;
    GroupTabs.SHOP_TAB tabType;

    /**
     * Read again in refreshBtnEquip, so items added to this list after construction show up as
     * owned when the cells are relabeled.
     */
    List<String> listItemOfUser;
    /**
     * Read only while the cells are first built; after that, equip changes are drawn by
     * refreshBtnEquip.
     */
    String itemUserEquipped;

    List<String> LIST_OF_ITEM;
    List<Double> LIST_OF_ITEM_PRICE;
    List<String> LIST_OF_ITEM_PRICE_TYPE;

    /**
     * One cell per item, appended in index order by createGroupItem.
     */
    List<BGroup> groupItems; // item box

    Table tableScroll;
    Table tableContainer;
    ScrollPane scrollPane;

    BGroup groupButtons;
    ButtonWatchAds buttonWatchAds;

    TextureAtlas itemAtlas;

    public GroupTab(GroupShop shop, GroupTabs.SHOP_TAB tabType,
                    List<String> listItemOfUser, String itemUserEquipped,
                    List<String> listItem, List<Double> listItemPrice, List<String> listItemPriceType,
                    TextureAtlas itemAtlas,
                    Vector2 TAB_CONTENT_SIZE) {
        this.shop = shop;
        this.tabType = tabType;

        this.listItemOfUser = listItemOfUser;
        this.itemUserEquipped = itemUserEquipped;
        this.LIST_OF_ITEM = listItem;
        this.LIST_OF_ITEM_PRICE = listItemPrice;
        this.LIST_OF_ITEM_PRICE_TYPE = listItemPriceType;

        this.itemAtlas = itemAtlas;
        this.TAB_CONTENT_SIZE = TAB_CONTENT_SIZE;

        updateDataForChildren();
        init();
    }

    /**
     * Empty hook that runs before init, so an override can prepare its data before any cells are
     * built.
     */
    public void updateDataForChildren() {

    }

    public void init() {
        initGroupItems();
        initGroupButtons();
    }

    public void initGroupItems() {
        // The box image is 680 wide and 20 pixels taller than the scroll area and shares its
        // center, so it frames the grid with a 10-pixel margin on every side.
        BImage imgItemBoxBackground = new BImage(Assets.shop.findRegion("scrollBox"),
                ITEM_SIZE.x*ITEM_PER_ROW + 20, TAB_CONTENT_SIZE.y-200+ 20);
        imgItemBoxBackground.setPosition(TAB_CONTENT_SIZE.x/2, TAB_CONTENT_SIZE.y/2 + 50, Align.center);
        addActor(imgItemBoxBackground);

        tableScroll = new Table();

        groupItems = new ArrayList<>();
        // i is incremented before the modulo test, so a row break follows every third cell (i = 3,
        // 6, ...). A partial last row gets no break call.
        for (int i=0; i<LIST_OF_ITEM.size();) {
            BGroup groupItem = createGroupItem(i);
            tableScroll.add(groupItem);

            i++;
            if (i%ITEM_PER_ROW == 0) {
                tableScroll.row();
            }
        }

        scrollPane = new ScrollPane(tableScroll);
        // Scrolling is vertical only: it is forced on that axis even when the content fits, and
        // overscroll is allowed on that axis alone.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);
        scrollPane.setFillParent(false);

        tableContainer = new Table();
        tableContainer.add(scrollPane).fill().expand();
        // Sized to exactly three cells wide and 200 pixels shorter than the content, then centered
        // 50 pixels above the content's center, the same point the box image uses.
        tableContainer.setSize(ITEM_SIZE.x*ITEM_PER_ROW, TAB_CONTENT_SIZE.y-200);
        tableContainer.setPosition(TAB_CONTENT_SIZE.x/2, TAB_CONTENT_SIZE.y/2 + 50, Align.center);
        addActor(tableContainer);
    }

    public void initGroupButtons() {
        groupButtons = new BGroup();
        // The buttons sit centered horizontally, with their center half a large-button height
        // above the bottom of the tab.
        groupButtons.setPosition(TAB_CONTENT_SIZE.x / 2, Config.BTN_LARGE_SIZE.y / 2, Align.center);
        addActor(groupButtons);

        buttonWatchAds = new ButtonWatchAds("DIAMOND", GameData.getInstance().remoteConfigData.SHOP_DIAMOND_GIVEAWAY);
        groupButtons.addActor(buttonWatchAds);
        Events.touch(buttonWatchAds, new RunnableAction() {
            public void run() {
                // The reward runnable credits the diamonds and records the claim before refreshing
                // the ad buttons, so updateButtonViewAds already sees the new claim count and can
                // disable the button.
                AdsManager.showRewardedAds("REWARD_FREE_REWARD", new Runnable() {
                    public void run() {
                        // claim reward
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_shop_diamond");
                        GameData.getInstance().userData.changeDiamond(GameData.getInstance().remoteConfigData.SHOP_DIAMOND_GIVEAWAY);
                        GameData.getInstance().shopData.claimedFreeDiamond();
                        shop.fireUpdateButtonViewAdsEvent();
                        shop.fireShowGroupClaimRewardEvent("DIAMOND", GameData.getInstance().remoteConfigData.SHOP_DIAMOND_GIVEAWAY);
                    }
                });
            }
        });
        updateButtonViewAds();
    }

    public void updateButtonViewAds() {
        // Disables the button once the daily claim count reaches its limit or no rewarded ad is
        // available. Nothing in this class enables it again.
        if (GameData.getInstance().shopData.freeDiamondVideoClaimed >= GameData.getInstance().shopData.freeDiamondVideoPerDay
                || !AdsManager.checkAdsRewardAvailable())
            buttonWatchAds.disable();
    }

    /**
     * Must be called in index order, because the cell is appended to groupItems first and the
     * button methods then look it up by index. groupBox becomes child 0 of the cell and the label
     * or price group becomes child 1, which is the layout refreshBtnEquip relies on.
     */
    public BGroup createGroupItem(Integer index) {
        BGroup groupItem = new BGroup();
        groupItems.add(groupItem);

        BGroup groupBox = new BGroup();
        // The box's center is 110 pixels below the top of the 260-pixel cell, so the 220-pixel box
        // fills the cell from y = 40 to its top.
        groupBox.setPosition(ITEM_SIZE.x/2, ITEM_SIZE.y - ITEM_BOX_SIZE.y/2, Align.center);
        groupItem.addActor(groupBox);

        BImage imgBox = new BImage(Assets.shop.findRegion("itemBoxSmall"),
                ITEM_BOX_SIZE.x, ITEM_BOX_SIZE.y);
        groupBox.addActor(imgBox);

        BImage imgItem = new BImage(itemAtlas.findRegion(LIST_OF_ITEM.get(index)));

        Vector2 equalSize = calculateItemSize(imgItem);
        imgItem.setSize(equalSize.x, equalSize.y);
        imgItem.setPosition(0, 20, Align.center);
        groupBox.addActor(imgItem);

        // Order matters: the equipped item gets "in use" even though it is also owned, other owned
        // items get "use" and everything else shows its price.
        if (itemUserEquipped.equals(LIST_OF_ITEM.get(index))) {
            initBtnEquipped(index);
        } else if (listItemOfUser.contains(LIST_OF_ITEM.get(index))) {
            initBtnEquip(index);
        } else {
            initBtnBuy(index);
        }

        groupItem.setSize(ITEM_SIZE.x, ITEM_SIZE.y);

        return groupItem;
    }

    /**
     * Scales the longer side down to 150 and takes the other side from Util for that size. A
     * 300x200 image takes the first branch with w = 150. A square image also takes the first
     * branch, because w >= h. Images no larger than 150 on either side keep their size. The second
     * test runs on the updated values, so it only fires if the height is still both larger than
     * the width and over 150.
     */
    Vector2 calculateItemSize(Image img) {
        float w = img.getWidth();
        float h = img.getHeight();

        float maxWH = 150;

        if (w >= h && w > maxWH) {
            w = maxWH;
            h = Util.getActualHeight(img, w);
        }

        if (h > w && h > maxWH) {
            h = maxWH;
            w = Util.getActualWidth(img, h);
        }

        return new Vector2(w, h);
    }

    /**
     * Checks only that the user has enough of the price currency. Nothing is deducted until the
     * confirm popup's accept runs buyItemSuccess.
     */
    public void choosingItemToBuy(final Integer index) {
        final Double itemPrice = LIST_OF_ITEM_PRICE.get(index);
        final String itemPriceType = LIST_OF_ITEM_PRICE_TYPE.get(index);

        // neu du tien
        if (CurrencyManager.haveEnough(LIST_OF_ITEM_PRICE_TYPE.get(index), LIST_OF_ITEM_PRICE.get(index))) {
            Runnable acceptBuyItemEvent = new Runnable() { // call this when click accept buy btn
                public void run() {
                    buyItemSuccess(index);
                }
            };

            // show group confirm buy item
            GroupConfirmBuyItem group = new GroupConfirmBuyItem(itemPrice, itemPriceType, acceptBuyItemEvent);
            shop.addActor(group);
        } else {
            // The alert goes to the stage of whichever screen is current, not to this group.
            Events.alert(BGame.getInstance().getCurrentScreen().stage, CurrencyManager.getTextNotEnough(LIST_OF_ITEM_PRICE_TYPE.get(index)));
        }
    }

    /**
     * Order: deduct the negated price, refresh the counter for that currency, record ownership
     * through the shop, show the new-item popup, then relabel the cells so the bought item reads
     * "in use".
     */
    public void buyItemSuccess(Integer index) {
        // change currency
        CurrencyManager.changeCurrency(LIST_OF_ITEM_PRICE_TYPE.get(index), -LIST_OF_ITEM_PRICE.get(index));

        // update user currency display
        shop.fireUpdateUserCurrencyEvent(LIST_OF_ITEM_PRICE_TYPE.get(index));

        // add to GameData
        shop.fireBuyItemSuccessEvent(tabType, LIST_OF_ITEM.get(index));

        showGroupClaimNewItem(index);

        refreshBtnEquip(index);
    }

    // ################################# Button functions #################################

    void initBtnBuy(final Integer index) {
        BGroup groupButton = new BGroup();
        groupButton.setPosition(ITEM_SIZE.x/2, BTN_EQUIP_POSITION, Align.center);
        groupItems.get(index).addActor(groupButton);

        BLabelCurrency labelCurrency = new BLabelCurrency(LIST_OF_ITEM_PRICE_TYPE.get(index), LIST_OF_ITEM_PRICE.get(index), 0.6f, Config.COLOR_YELLOW, false);
        groupButton.addActor(labelCurrency);

        // The whole cell is the touch target, not just the price label.
        Events.touch(groupItems.get(index), new RunnableAction() {
            public void run() {
                choosingItemToBuy(index);
            }
        });
    }

    public void initBtnEquip(final Integer index) {
        // preparing
        groupItems.get(index).clearListeners();

        BLabel btnUse = new BLabel(Assets.font, Util.getTextLocale("shopUse"), Config.COLOR_YELLOW, 0.5f);
        btnUse.setPosition(ITEM_SIZE.x/2, BTN_EQUIP_POSITION, Align.center);
        groupItems.get(index).addActor(btnUse);

        Events.touch(groupItems.get(index), new RunnableAction() {
            public void run() {
                shop.fireEquipItemEvent(tabType, LIST_OF_ITEM.get(index));
                refreshBtnEquip(index);
            }
        });
    }

    public void initBtnEquipped(final Integer index) {
        // Equipped cells are left with no touch listener, so touching them does nothing.
        groupItems.get(index).clearListeners();

        BLabel btnInUse = new BLabel(Assets.font, Util.getTextLocale("shopInUse"), 0.5f);
        btnInUse.setPosition(ITEM_SIZE.x/2, BTN_EQUIP_POSITION, Align.center);
        groupItems.get(index).addActor(btnInUse);
    }

    // replace btn use or in use
    public void refreshBtnEquip(final Integer index) {
        for (int i=0; i<groupItems.size(); i++) {
            if (i == index) {
                groupItems.get(i).getChild(1).remove();
                initBtnEquipped(i);
            } else if (listItemOfUser.contains(LIST_OF_ITEM.get(i))) {
                groupItems.get(i).getChild(1).remove();
                initBtnEquip(i);
            }
        }
    }

    public void showGroupClaimNewItem(final Integer index) {
        // The popup shows the same atlas region as the item's cell.
        GroupClaimNewItem group = new GroupClaimNewItem(itemAtlas.findRegion(LIST_OF_ITEM.get(index)));
        shop.addActor(group);
    }
}
