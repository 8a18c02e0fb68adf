/*
 * Builds the shop screen's root group: a full-screen image of the equipped background, a top bar
 * holding the user panel and a back button, and the tabbed item area from GroupTabs. GroupTabs and
 * each GroupTab hold this group and call its fire methods after a purchase, an equip or an ad
 * reward. Those methods write the change to GameData's user item data, log an analytics event for
 * purchases and refresh what is shown: the background image, the user panel, the currency or
 * puzzle counters, or the ad buttons. init adds the background first, then the top bar, then the
 * tabs, so each later part draws over the earlier ones.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonBack;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupUser;
import com.game.management.BackgroundManager;
import com.game.storage.GameData;

import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

public class GroupShop extends BGroup {
    public BImage imgBackground;
    public BGroup groupTop;
    public GroupUser groupUser;
    public BButtonBack btnBack;
    GroupTabs groupTabs;
    /**
     * Supplied by the owner of this screen; the back button runs it and does nothing else.
     */
    public Runnable goBackEvent;

    public GroupShop(Runnable goBackEvent) {
        this.goBackEvent = goBackEvent;
        init();
    }

    public void init() {
        initBackground();
        initGroupTop();
        initGroupTabs();
    }

    public void initBackground() {
        // The image is 10 pixels larger than the screen in each dimension and centered, so it
        // overhangs every edge by 5 pixels and leaves no gap at the borders.
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped), Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(imgBackground);
    }

    /**
     * Reads backgroundEquipped again rather than taking a name, so callers must first update
     * GameData, as both switch branches below do.
     */
    public void fireChangeBackgroundEvent() {
        imgBackground.setDrawable(new TextureRegionDrawable(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped)));
    }

    public void initGroupTop() {
        groupTop = new BGroup();
        // groupTop's origin is the top screen edge at the horizontal center; its children use
        // negative y offsets to hang below that edge.
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        addActor(groupTop);

        // avatar
        groupUser = new GroupUser();
        // The avatar's center is padding plus half an avatar below the top edge, so its top sits
        // exactly one padding below the screen top.
        groupUser.setPosition(0, -Config.PADDING.y - BAvatar.DEFAULT_AVATAR_SIZE/2, Align.center);
        groupTop.addActor(groupUser);

        // ui back
        btnBack = new BButtonBack();
        // Relative to groupTop's center, x = WIDTH/2 - width/2 puts the button's right edge half a
        // screen width to the right, and y leaves the same top padding as the avatar.
        btnBack.setPosition(Config.WIDTH/2 - btnBack.getWidth()/2, -Config.PADDING.y - btnBack.getHeight()/2, Align.center);
        groupTop.addActor(btnBack);
        Events.touch(btnBack, new RunnableAction(){
            public void run() {
                goBackEvent.run();
            }
        });
    }

    public void initGroupTabs() {
        groupTabs = new GroupTabs(this);
        addActor(groupTabs);
    }

    /**
     * Adds the bought item to the owned list for its type and logs an event named "buy_<type>_"
     * plus the item name. Frames also refresh the user panel and backgrounds also redraw the
     * screen background; back cards get no visible update here.
     */
    public void fireBuyItemSuccessEvent(GroupTabs.SHOP_TAB tabType, String buyItemName) {
        switch (tabType) {
            case FRAME:
                GameData.getInstance().userItemsData.addNewFrame(buyItemName);
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("buy_frame_" + buyItemName);
                fireChangeFrameEquippedEvent();
                break;
            case BACK_CARD:
                GameData.getInstance().userItemsData.addNewBackCard(buyItemName);
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("buy_back_card_" + buyItemName);
                break;
            case BACKGROUND:
                GameData.getInstance().userItemsData.addNewBackground(buyItemName);
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("buy_background_" + buyItemName);
                fireChangeBackgroundEvent();
                break;
        }
    }

    /**
     * Same per-type split as a purchase, minus the analytics event: GameData records the equipped
     * item, then the frame or background display is refreshed.
     */
    public void fireEquipItemEvent(GroupTabs.SHOP_TAB tabType, String equippedItemName) {
        switch (tabType) {
            case FRAME:
                GameData.getInstance().userItemsData.equipFrame(equippedItemName);
                fireChangeFrameEquippedEvent();
                break;
            case BACK_CARD:
                GameData.getInstance().userItemsData.equipBackCard(equippedItemName);
                break;
            case BACKGROUND:
                GameData.getInstance().userItemsData.equipBackground(equippedItemName);
                fireChangeBackgroundEvent();
                break;
        }
    }

    public void fireUpdateUserCoinWhenBuyItemSuccessEvent() {
        groupUser.updateUserCoin();
    }

    public void fireUpdateUserDiamondWhenBuyItemSuccessEvent() {
        groupUser.updateUserDiamond();
    }

    /**
     * "COIN" and "DIAMOND" refresh the matching counter in the user panel; any other value, null
     * included, falls through to refreshing the background tab's puzzle count.
     */
    public void fireUpdateUserCurrencyEvent(String currencyType) {
        if ("COIN".equals(currencyType)) {
            groupUser.updateUserCoin();
        } else if ("DIAMOND".equals(currencyType)) {
            groupUser.updateUserDiamond();
        } else {
            groupTabs.backgroundTab.updateUserPuzzle();
        }
    }

    /**
     * The popup is added on top of the whole shop. Its runnable refreshes diamonds when the
     * currency is "DIAMOND" and otherwise the puzzle count, so a coin reward does not refresh the
     * coin display here.
     */
    public void fireShowGroupClaimRewardEvent(String currency, double ammount) {
        addActor(new GroupClaimReward(currency, ammount, new Runnable() {
            public void run() {
                if ("DIAMOND".equals(currency))
                    groupUser.updateUserDiamond();
                else
                    groupTabs.backgroundTab.updateUserPuzzle();
            }
        }));
    }

    /**
     * Forwarded to all three tabs, because the daily ad-claim count they check is shared.
     */
    public void fireUpdateButtonViewAdsEvent() {
        groupTabs.updateButtonViewAds();
    }
    
    /**
     * The user panel draws the equipped frame, so a frame purchase or equip calls updateInfo to
     * redraw it.
     */
    public void fireChangeFrameEquippedEvent() {
        groupUser.updateInfo();
    }
}
