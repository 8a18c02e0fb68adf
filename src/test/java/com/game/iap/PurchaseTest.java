/*
 * Checks purchases from Home and the diamond shop end to end. With the store's default answer, a
 * tapped pack fails and the saved diamonds stay at 30. With storeAnswersPaid in place, the no-ads
 * pack and the one-time combo pack are granted and saved, and the screens change to match. Buttons
 * are found by their private packName.
 */
package com.game.iap;

import static org.junit.Assert.*;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.game.BGame;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.classes.dialog.GroupNoAdsPurchase;
import com.game.iap.classes.dialog.GroupPurchaseFail;
import com.game.iap.classes.dialog.GroupPurchaseSuccess;
import com.game.iap.screen.DiamondShopScreen;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.IAPManager;
import com.game.iap.services.data.IAPDataStorage;
import com.game.screens.home.HomeScreen;
import host.AtHome;
import com.game.storage.GameData;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;

import core.DataStorage;
import host.Host;
import sdk.platform.android.inapppurchase.InAppPurchaseUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Job 12: in-app purchases through InAppPurchaseUtils and the billing stand-in. Remote config
 * hides the IAP content on Android (the analytics stand-in answers the default "hide"), so Home
 * shows no diamond shop button: the tests open the diamond shop as that button does.
 */
public class PurchaseTest extends AtHome {
    DiamondShopScreen openDiamondShop() {
        BGame.getInstance().goDiamondShopScreen();
        // Reads the current screen only after ten frames, so the switch has taken effect before
        // the cast.
        Host.frames(10);
        return (DiamondShopScreen) Host.screen();
    }

    BButtonPurchase pack(DiamondShopScreen shop, String id) {
        // Picks the shop button whose private packName equals id; get throws when no button has
        // it, which fails the test.
        return all(shop.stage.getRoot(), BButtonPurchase.class).stream().filter(b -> id.equals(field(b, "packName"))).findFirst().get();
    }

    @Test
    public void theStoreAnswersUnpaidAndNothingIsGranted() {
        startHome();
        DiamondShopScreen shop = openDiamondShop();
        List<String> packs = new ArrayList<>();
        for (BButtonPurchase button : all(shop.stage.getRoot(), BButtonPurchase.class)) {
            packs.add(field(button, "packName"));
            // Each button must carry just the one price text, the same for every pack. The packs
            // must appear in the order of pack_available.
            assertEquals(Collections.singletonList("$0.99"), texts(button));
        }
        assertEquals(Arrays.asList(IAPManager.getData().iAPMoneyPackRemoteConfigData.pack_available), packs);

        Host.tap(pack(shop, "2_diamond_20"));
        pass(400);
        // The dialog's second text is the failure message. Diamonds are checked both in memory and
        // in storage, and they stay at 30.
        assertEquals("Purchase failed.\nPlease try again later.", texts(shown(shop.stage, GroupPurchaseFail.class)).get(1));
        assertEquals(30, GameData.getInstance().userData.diamond, 0);
        assertEquals(30, DataStorage.loadData(UserData.class).diamond, 0);
    }

    /**
     * The test's own simulation of a paid store: every answer the billing stand-in sends to
     * InAppPurchaseUtils' listener becomes an OK result with one new PURCHASED purchase.
     */
    static void storeAnswersPaid() throws Exception {
        Field clientField = InAppPurchaseUtils.class.getDeclaredField("billingClient");
        clientField.setAccessible(true);
        // billingClient is a static field, so get takes null.
        BillingClient client = (BillingClient) clientField.get(null);
        Field listenerField = BillingClient.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) listenerField.get(client);
        // The saved original listener still does the work, so InAppPurchaseUtils handles the
        // replaced answer as it would any other. The incoming result and purchase list are
        // ignored.
        listenerField.set(client, (PurchasesUpdatedListener) (result, purchases) -> listener.onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new Purchase(Purchase.PurchaseState.PURCHASED, "token", false))));
    }

    @Test
    public void paidPurchasesGrantThePackAndRemoveTheNoAdsButton() throws Exception {
        HomeScreen home = startHome();
        // Must run once the billing client exists, because its listener is read from it here.
        storeAnswersPaid();
        // As Home builds it when remote config answers "show".
        IAPManager.iapContentStatus = IAPConfig.IAP_CONTENT_SHOW;
        Method initNoAds = HomeScreen.class.getDeclaredMethod("initGroupBtnNoAds");
        initNoAds.setAccessible(true);
        // Calls Home's private builder so that IAPManager.btnNoAds exists before it is tapped.
        initNoAds.invoke(home);
        Host.tap(IAPManager.btnNoAds.getChild(1));
        pass(400);
        Host.tap(all(shown(home.stage, GroupNoAdsPurchase.class), BButtonPurchase.class).get(0));
        pass(400);
        assertNotNull(shown(home.stage, GroupPurchaseSuccess.class));
        // A granted no-ads purchase takes the button off the stage and saves a token.
        assertNull(IAPManager.btnNoAds.getStage());
        assertNotNull(DataStorage.loadData(IAPDataStorage.class).noAdsToken);

        DiamondShopScreen shop = openDiamondShop();
        Host.tap(pack(shop, "1_combo_newbie"));
        pass(400);
        assertNotNull(shown(shop.stage, GroupPurchaseSuccess.class));
        // Items and wallet are read back from storage, so the grant must have been saved and not
        // only applied in memory.
        UserItemsData items = DataStorage.loadData(UserItemsData.class);
        assertEquals(80, DataStorage.loadData(UserData.class).diamond, 0);
        assertEquals(1100, DataStorage.loadData(UserData.class).coin, 0);
        assertEquals(Arrays.asList(3, 3, 3), Arrays.asList(items.itemUndo, items.itemHint, items.itemEye));
        // The shop is rebuilt with the one-time pack sold out.
        assertEquals(Collections.singletonList("Sold Out"), texts(pack((DiamondShopScreen) Host.screen(), "1_combo_newbie")));
    }
}
