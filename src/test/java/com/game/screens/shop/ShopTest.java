/*
 * Buys, equips and claims free rewards in the shop through taps on its actors, then checks
 * balances and the equipped items saved in storage. openShop must run first, because it fills the
 * shop and tabs fields that tapItem and buyItem read. tapItem picks a tab and then an item;
 * buyItem adds the confirm tap and the claim of the new-item dialog. One test covers purchases in
 * each currency, re-equipping and the refusal when pieces are short; the other covers the
 * once-a-day free diamonds and puzzle piece.
 */
package com.game.screens.shop;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.screens.shop.classes.GroupClaimNewItem;
import com.game.screens.shop.classes.GroupConfirmBuyItem;
import com.game.screens.shop.classes.GroupShop;
import com.game.storage.GameData;
import com.game.storage.UserItemsData;

import core.DataStorage;
import host.AtHome;
import host.Host;

import java.util.List;

import org.junit.Test;

/**
 * Job 11: the shop of frames, card backs and backgrounds, opened from Home.
 */
public class ShopTest extends AtHome {
    /**
     * Set by openShop and replaced whenever the shop is opened again.
     */
    ShopScreen shop;
    /**
     * The tab container, kept as an Object and read only through the reflective field helper.
     */
    Object tabs;

    /**
     * Starts from Home and taps its shop button, so the shop always opens from a freshly shown
     * Home screen.
     */
    void openShop() {
        Host.tap(field(startHome(), "btnShop"));
        shop = (ShopScreen) Host.screen();
        tabs = field(shown(shop.stage, GroupShop.class), "groupTabs");
    }

    /** Taps the item of the tab (0 frames, 1 card backs, 2 backgrounds). */
    void tapItem(int tab, int item) {
        // The tab title is tapped first so that the items of that tab are the ones shown and can
        // take the tap.
        Host.tap(this.<List<Group>>field(tabs, "tabsTitle").get(tab));
        Group tabGroup = field(tabs, tab == 0 ? "frameTab" : tab == 1 ? "backCardTab" : "backgroundTab");
        Host.tap(this.<List<Group>>field(tabGroup, "groupItems").get(item));
        // Gives the confirm dialog or the message time to appear before callers look for it.
        pass(500);
    }

    void buyItem(int tab, int item) {
        tapItem(tab, item);
        Host.tap(field(shown(shop.stage, GroupConfirmBuyItem.class), "btnBuy"));
        // The claim dialog comes up only after the purchase completes, so it is polled for instead
        // of being assumed after one frame.
        Host.until(() -> shown(shop.stage, GroupClaimNewItem.class) != null, 300, 10);
        // Shown once: the sunshine turns under a single endless rotation.
        assertEquals(1, this.<Actor>field(shown(shop.stage, GroupClaimNewItem.class), "sunshine").getActions().size);
        // The claim closes the dialog, so the next purchase starts from the bare shop.
        claim(shop.stage, GroupClaimNewItem.class);
    }

    @Test
    public void buysWithItsCurrencyEquipsAndRefusesWhenShort() {
        openShop();
        // The equipped ids checked below are the item index plus one: frame 3 is saved as "4" and
        // card back 1 as "2".
        buyItem(0, 3);
        buyItem(1, 1);
        UserItemsData saved = DataStorage.loadData(UserItemsData.class);
        assertEquals(10, GameData.getInstance().userData.diamond, 0);
        assertEquals(50, GameData.getInstance().userData.coin, 0);
        assertEquals("4", saved.frameEquipped);
        assertEquals("2", saved.backCardEquipped);

        // Tapping the first frame moves the saved frame back to "1".
        tapItem(0, 0);
        assertEquals("1", DataStorage.loadData(UserItemsData.class).frameEquipped);

        // With no puzzle pieces, the background brings up no confirm dialog, only the shortage
        // message.
        tapItem(2, 1);
        assertNull(shown(shop.stage, GroupConfirmBuyItem.class));
        assertTrue(texts(shop.stage.getRoot()).contains("Not enough puzzle pieces!"));
        // Two pieces, as today's reward gives them.
        GameData.getInstance().userData.changePuzzle(2);
        buyItem(2, 1);
        // The background costs exactly the two pieces granted, leaving none.
        assertEquals(0, GameData.getInstance().userData.puzzle, 0);
        assertEquals("bg2", DataStorage.loadData(UserItemsData.class).backgroundEquipped);
    }

    @Test
    public void freeDiamondsAndPuzzleOnceADay() {
        openShop();
        // The ad reward button belongs to the frame tab; the background tab has its own, and both
        // are tapped.
        Host.tap(field(field(tabs, "frameTab"), "buttonWatchAds"));
        claim(shop.stage, GroupClaimReward.class);
        // A second tap the same day pays nothing.
        Host.tap(field(field(tabs, "frameTab"), "buttonWatchAds"));
        pass(700);
        assertNull(shown(shop.stage, GroupClaimReward.class));
        Host.tap(this.<List<Group>>field(tabs, "tabsTitle").get(2));
        Host.tap(field(field(tabs, "backgroundTab"), "buttonWatchAds"));
        claim(shop.stage, GroupClaimReward.class);
        assertEquals(35, GameData.getInstance().userData.diamond, 0);
        assertEquals(1, GameData.getInstance().userData.puzzle, 0);
        assertTrue(texts(field(field(tabs, "backgroundTab"), "groupPuzzle")).contains("1"));

        // The back button draws its pad centred on its origin: the pad is what a finger touches.
        Host.tap(this.<Group>field(shown(shop.stage, GroupShop.class), "btnBack").getChild(0));
        // Home is the current screen again after Back, so its shop button reopens the shop and the
        // tab fields have to be read afresh.
        Host.tap(field(Host.screen(), "btnShop"));
        shop = (ShopScreen) Host.screen();
        tabs = field(shown(shop.stage, GroupShop.class), "groupTabs");
        // Both reward buttons stay disabled after reopening, so the daily claim survives the
        // rebuilt screen.
        assertEquals(Touchable.disabled, this.<Group>field(field(tabs, "frameTab"), "buttonWatchAds").getTouchable());
        assertEquals(Touchable.disabled, this.<Group>field(field(tabs, "backgroundTab"), "buttonWatchAds").getTouchable());
    }
}
