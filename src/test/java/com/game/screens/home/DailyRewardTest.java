/*
 * Checks the daily reward dialog on Home. Today's box, the extra box after an ad and the
 * login-days milestone each add to the saved wealth or items, and the milestone stays claimed over
 * a new day's start. openBox taps a button, waits, then opens the loot box and claims its popup.
 */
package com.game.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.storage.DailyRewardData;
import com.game.storage.GameData;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;

import core.DataStorage;

import host.AtHome;
import host.Host;

import org.junit.Test;

public class DailyRewardTest extends AtHome {
    /** Today's box, the ad's second box and, on a second login day, the two-days milestone. */
    @Test
    public void claimTodayBoxAdBoxAndLoginDaysMilestone() {
        // Two online days make the two-days milestone claimable on this start.
        openHome(() -> GameData.getInstance().userData.onlineDays = 2);
        Object today = field(dailyReward(), "groupTodayReward");
        // Coins, diamonds and puzzle pieces are summed, so each box is checked by its value
        // whatever type it pays in.
        double before = wealth(GameData.getInstance().userData);

        openBox(today, field(today, "btnBegin"));
        DailyRewardData saved = DataStorage.loadData(DailyRewardData.class);
        assertTrue(saved.isClaimedRewardToday);
        assertEquals(before + saved.rewardValueClaimed, wealth(DataStorage.loadData(UserData.class)), 0);

        openBox(today, field(today, "btnWatchAds"));
        assertTrue(DataStorage.loadData(DailyRewardData.class).isWatchAds);
        // The ad box overwrites rewardValueClaimed, so the first box's value comes from the
        // earlier copy held in saved.
        assertEquals(before + saved.rewardValueClaimed + DataStorage.loadData(DailyRewardData.class).rewardValueClaimed,
                wealth(DataStorage.loadData(UserData.class)), 0);
        assertTrue(((Actor) field(today, "labelRewardOver")).hasParent());

        Object tenDays = field(dailyReward(), "groupTenDaysReward");
        tap(field(tenDays, "btnClaim"));
        claimPopup();
        assertTrue(DataStorage.loadData(DailyRewardData.class).isClaimedTenDaysReward[0]);
        UserItemsData items = DataStorage.loadData(UserItemsData.class);
        assertEquals(2, (int) items.itemUndo);
        assertEquals(2, (int) items.itemHint);
        // After the two-days milestone, the next target is day four.
        assertEquals(4, (int) field(tenDays, "targetDayClaimReward"));

        // The next day's start keeps the milestone claimed.
        GameData.getInstance().dailyRewardData.currentDay = "2000-01-01";
        GameData.getInstance().dailyRewardData.saveToFile();
        Host.start();
        assertEquals(1, (int) GameData.getInstance().dailyRewardData.nextTargetTenDays);
    }

    /** A stored remote config's coin box shows the player's reward multiple once, however often Home opens. */
    @Test
    public void storedConfigCoinBoxScaledOnceByRewardMultiple() {
        homeAgain("{LIST_OF_DAILY_REWARD_TYPE:[COIN,PUZZLE,DIAMOND]}");
        assertTrue(texts(field(dailyReward(), "groupTodayReward")).contains("100"));
    }

    void openBox(Object today, Actor button) {
        tap(button);
        Host.frames(100); // a second for an ad
        tap(field(today, "lootBox"));
        claimPopup();
    }

    static double wealth(UserData user) {
        return user.coin + user.diamond + user.puzzle;
    }
}
