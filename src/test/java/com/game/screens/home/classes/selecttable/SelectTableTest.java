/*
 * Covers table selection from Home's offline button. With the starting coins, buying table 2 is
 * refused, and with enough coins buying table 3 out of order is refused. Table 2 is then bought
 * through the confirm and claim dialogs, which selects it. Selection moves between owned tables,
 * and Begin starts a game whose bet and saved table index follow the chosen table.
 */
package com.game.screens.home.classes.selecttable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.AtHome;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.shop.classes.GroupClaimNewItem;
import com.game.storage.GameData;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;

import core.DataStorage;

import host.Host;

import org.junit.Test;

public class SelectTableTest extends AtHome {
    /** Short coins and out of order are refused; the next table is bought, chosen and played. */
    @Test
    public void buyTheNextTableWithCoinsThenStartANewGameOnIt() {
        startHome();
        tapAndSettle(field(home, "btnOffline"));
        GroupSelectTable select = field(home, "groupSelectTable");
        assertEquals(0, (int) select.tableSelected);

        tap(select.groupTables.get(1));
        assertTrue(alerted("txtNotEnoughCoin"));

        // Adds 4900 to the starting 100, giving 5000, enough to pass the coin check so that only
        // the order rule refuses table 3.
        GameData.getInstance().userData.changeCoin(4900);
        tap(select.groupTables.get(2));
        assertTrue(alerted("selectTableUnlockInOrder"));
        assertFalse(GameData.getInstance().userItemsData.tables.contains("3"));
        // 150 frames give the alert time to go away before the next tap reaches the tables.
        Host.frames(150); // the alert goes

        tapAndSettle(select.groupTables.get(1));
        tapAndSettle(field(select.groupConfirmBuyItem, "btnBuy"));
        claim(select.getStage(), GroupClaimNewItem.class);
        assertTrue(DataStorage.loadData(UserItemsData.class).tables.contains("2"));
        // 5000 − 4800 shows table 2 cost 200, and buying it selects it at index 1.
        assertEquals(4800, DataStorage.loadData(UserData.class).coin, 0);
        assertEquals(1, (int) select.tableSelected);

        tap(select.groupTables.get(0));
        assertEquals(0, (int) select.tableSelected);
        tap(select.groupTables.get(1));
        tap(select.btnBegin);
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        // Table index 1 sets a bet of 200, and the autosave records that index.
        assertEquals(200, BoardConfig.betMoney, 0);
        assertEquals(1, (int) DataStorage.loadData(com.game.storage.BoardAutoSavedData.class).tableIndex);
    }
}
