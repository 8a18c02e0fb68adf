/*
 * Decides whether purchase UI appears and puts it on screen. init sets a shared show/hide status
 * and loads saved purchase data and assets, and later button or dialog calls check that status and
 * the saved tokens before adding actors. Buttons go into a caller's group, and dialogs go onto the
 * stage of the game's current screen. The no-ads button and the no-ads and newbie-pack dialogs sit
 * in static fields, so a repeat call replaces the old actor instead of stacking a second one.
 * Result dialogs and the diamond shop button are created fresh on each call.
 */
package com.game.iap.services;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.BGame;
import com.game.Events;
import com.game.iap.classes.BButtonDiamondShop;
import com.game.iap.classes.BButtonNoAds;
import com.game.iap.classes.dialog.GroupNewbiePackPurchase;
import com.game.iap.classes.dialog.GroupNoAdsPurchase;
import com.game.iap.classes.dialog.GroupPurchaseFail;
import com.game.iap.classes.dialog.GroupPurchaseSuccess;
import com.game.iap.classes.dialog.GroupPurchaseUserCancel;
import com.game.iap.services.assets.IAPAssets;
import com.game.iap.services.data.IAPDataManager;
import com.game.management.RewardManager;

import core.sdk.component.BGroup;
import core.sdk.platform.PlatformProxy;

import java.util.List;

public class IAPManager {
    /**
     * Set by getIAPContentStatus: "show" on desktop and iOS, otherwise the remote-config string;
     * it stays null until init runs.
     */
    public static String iapContentStatus;
    public static BButtonNoAds btnNoAds;
    public static GroupNoAdsPurchase groupNoAdsPurchase;
    public static GroupNewbiePackPurchase groupNewbiePackPurchase;

    /**
     * Fixes the status, then has IAPDataManager create its singleton and load stored and remote
     * pack data, then loads the atlas and particle templates.
     */
    public static void init() {
        getIAPContentStatus();
        IAPDataManager.loadIAPData();
        IAPAssets.loadIAPAssets();
    }

    public static IAPDataManager getData() {
        return IAPDataManager.getInstance();
    }

    /**
     * Returns nothing and stores its result in iapContentStatus; on other platforms the remote
     * lookup is given "hide" as the default.
     */
    public static void getIAPContentStatus() {
        if (isDesktopLauncher()) {
            iapContentStatus = IAPConfig.IAP_CONTENT_SHOW;
        } else {
            iapContentStatus = IAPConfig.IAP_CONTENT_HIDE;

            // remote config decides whether iap content is shown
            iapContentStatus = PlatformProxy.getInstance().analyticsController.getConfigStringValue(IAPConfig.IAP_CONTENT_STATUS_REMOTE_CONFIG_KEY, IAPConfig.IAP_CONTENT_HIDE);
        }
    }

    public static Stage getStageOfScreen() {
        return BGame.getInstance().getCurrentScreen().stage;
    }

    public static BGame getGameInstance() {
        return BGame.getInstance();
    }

    /**
     * True for both Desktop and iOS application types, so both skip remote config and always show
     * purchase content.
     */
    public static boolean isDesktopLauncher() {
        return Gdx.app.getType() == Application.ApplicationType.Desktop || Gdx.app.getType() == Application.ApplicationType.iOS;
    }

    /**
     * Adds the button only while content is shown and no no-ads token is stored; an earlier button
     * is cleared and detached first, and touching the new one opens the no-ads dialog.
     */
    public static void initBtnNoAds(BGroup group, Vector2 pos) {
        if (iapContentStatus.equals(IAPConfig.IAP_CONTENT_SHOW) && getData().iAPDataStorage.noAdsToken == null) {
            if (btnNoAds != null) {
                btnNoAds.clear();
                btnNoAds.remove();
            }

            btnNoAds = new BButtonNoAds();
            btnNoAds.setPosition(pos.x, pos.y, Align.center);
            group.addActor(btnNoAds);

            Events.touch(btnNoAds, new RunnableAction() {
                @Override
                public void run() {
                    showGroupNoAdsPurchase();
                }
            });
        }
    }

    public static void hideBtnNoAds() {
        if (btnNoAds != null) btnNoAds.remove();
    }

    public static void showGroupNoAdsPurchase() {
        // Uses the same guards as the button, so nothing opens once no-ads is bought or content is
        // hidden.
        if (getData().iAPDataStorage.noAdsToken == null && iapContentStatus.equals(IAPConfig.IAP_CONTENT_SHOW)) {
            if (groupNoAdsPurchase != null) {
                groupNoAdsPurchase.clear();
                groupNoAdsPurchase.remove();
            }

            groupNoAdsPurchase = new GroupNoAdsPurchase();
            getStageOfScreen().addActor(groupNoAdsPurchase);
            groupNoAdsPurchase.show();
        }
    }

    public static void hideGroupNoAdsPurchase() {
        if (groupNoAdsPurchase != null) groupNoAdsPurchase.hide();
    }

    /**
     * Only the content status gates this button, and it is not stored, so each call adds another
     * one.
     */
    public static void initBtnDiamondShop(BGroup group, Vector2 pos) {
        if (iapContentStatus.equals(IAPConfig.IAP_CONTENT_SHOW)) {
            BButtonDiamondShop btnDiamondShop = new BButtonDiamondShop();
            btnDiamondShop.setPosition(pos.x, pos.y, Align.center);
            group.addActor(btnDiamondShop);

            Events.touch(btnDiamondShop, new RunnableAction() {
                @Override
                public void run() {
                    getGameInstance().goDiamondShopScreen();
                }
            });
        }
    }

    public static void showGroupNewbiePackPurchase() {
        // Needs the pack not yet bought, not dismissed today (IAPDataManager clears that flag on a
        // new day), and content shown.
        if (getData().iAPDataStorage.newbiePackToken == null && !getData().iAPDataStorage.turnOffNotifyNewbiePack && iapContentStatus.equals(IAPConfig.IAP_CONTENT_SHOW)) {
            if (groupNewbiePackPurchase != null) {
                groupNewbiePackPurchase.clear();
                groupNewbiePackPurchase.remove();
            }

            groupNewbiePackPurchase = new GroupNewbiePackPurchase();
            getStageOfScreen().addActor(groupNewbiePackPurchase);
            groupNewbiePackPurchase.show();
        }
    }

    public static void hideGroupNewbiePackPurchase() {
        if (groupNewbiePackPurchase != null) groupNewbiePackPurchase.hide();
    }

    public static void showGroupPurchaseUserCancel() {
        GroupPurchaseUserCancel groupPurchaseUserCancel = new GroupPurchaseUserCancel();
        getStageOfScreen().addActor(groupPurchaseUserCancel);
        groupPurchaseUserCancel.show();
    }

    public static void showGroupPurchaseFail() {
        GroupPurchaseFail groupPurchaseFail = new GroupPurchaseFail();
        getStageOfScreen().addActor(groupPurchaseFail);
        groupPurchaseFail.show();
    }

    public static void showGroupPurchaseSuccess(Runnable runnable) {
        GroupPurchaseSuccess groupPurchaseSuccess = new GroupPurchaseSuccess(runnable);
        getStageOfScreen().addActor(groupPurchaseSuccess);
        groupPurchaseSuccess.show();
    }

    /**
     * Pairs the lists by index, so listOfItemQuantity needs at least as many entries as
     * listOfItem; items [UNDO, DIAMOND] with quantities [2, 50] claim 2 UNDO, then 50 DIAMOND.
     */
    public static void claimRewardOnPurchaseSuccess(List<String> listOfItem, List<Double> listOfItemQuantity) {
        for (int i = 0; i < listOfItem.size(); i++) {
            RewardManager.claimReward(listOfItem.get(i), listOfItemQuantity.get(i));
        }
    }

    public static void showGroupClaimReward(List<String> listOfItem, List<Double> listOfItemQuantity) {
        RewardManager.showGroupClaimReward(listOfItem, listOfItemQuantity);
    }
}
