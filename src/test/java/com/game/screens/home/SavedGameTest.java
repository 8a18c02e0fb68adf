/*
 * Plays the offline flow's saved-game path. It starts a game, pauses it through settings and
 * leaves with Back, then continues it from the saved state until it deals and leaves again.
 * Finally it chooses a new game instead, which charges the abandoned bet and opens table
 * selection. Each Back relies on leaveGameWithBack to refresh the home field.
 */
package com.game.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.storage.BoardAutoSavedData;
import com.game.storage.UserData;

import core.DataStorage;

import host.AtHome;
import host.Host;

import org.junit.Test;

public class SavedGameTest extends AtHome {
    /**
     * A game left with Back while its settings pause it is continued and deals, then given up: its
     * bet is charged and the tables open.
     */
    @Test
    public void continueTheSavedGameThenGiveItUp() {
        startHome();
        tapAndSettle(home.btnOffline);
        tap(field(home.groupSelectTable, "btnBegin"));
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        // The fourth child of the back layer opens settings, which pauses the board, so the first
        // exit happens while paused.
        tap(((PlayingScreen) Host.screen()).backLayer.getChild(3));
        assertTrue(BoardConfig.isPause);
        leaveGameWithBack();

        tapAndSettle(home.btnOffline);
        tapAndSettle(field(home.groupContinueOrNewGame, "btnContinue"));
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        assertFalse(BoardConfig.isNewBoard);
        assertEquals(50, BoardConfig.betMoney, 0);
        // Waits until the handler's state is past 1, so the continued game has gone on to deal,
        // not merely loaded.
        Host.until(() -> HandlerSingleton.getInstance().state > 1, 3000, 5);
        leaveGameWithBack();

        // Coins are read from storage just before giving up, so the 50-coin bet charged by New
        // Game is measured alone.
        double coin = DataStorage.loadData(UserData.class).coin;
        tapAndSettle(home.btnOffline);
        tapAndSettle(field(home.groupContinueOrNewGame, "btnNewGame"));
        assertEquals(coin - 50, DataStorage.loadData(UserData.class).coin, 0);
        assertFalse(DataStorage.loadData(BoardAutoSavedData.class).gameInProgress);
        assertTrue(home.groupSelectTable.isVisible());
    }

    /** Android Back on the playing screen goes Home, the game stays saved. */
    void leaveGameWithBack() {
        Host.until(() -> Host.screen() instanceof PlayingScreen);
        Host.frames(30);
        back();
        assertTrue(Host.screen() instanceof HomeScreen);
        // Reassigned so later taps reach the Home screen now showing, not the instance left before
        // the game.
        home = (HomeScreen) Host.screen();
        assertTrue(DataStorage.loadData(BoardAutoSavedData.class).gameInProgress);
    }
}
