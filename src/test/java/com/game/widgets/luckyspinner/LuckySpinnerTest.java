/*
 * Plays the lucky spinner from Home as a player would: one free spin by its button, then one spin
 * paid for with a rewarded ad, each followed by claiming its reward popup. After each spin the
 * test checks the saved flag for that spin and that the saved wealth grew by exactly the wheel's
 * value at the index landed on. Wealth sums six saved counts, so the check holds whichever segment
 * the wheel stops on.
 */
package com.game.widgets.luckyspinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import host.AtHome;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;
import com.game.storage.WidgetsData;

import core.DataStorage;

import host.Host;

import org.junit.Test;

public class LuckySpinnerTest extends AtHome {
    /** Today's spin pays its segment, an ad gives one more, then spins are over. */
    @Test
    public void spinPaysAdGivesAnotherThenSpinsAreOver() {
        startHome();
        tapAndSettle(field(home, "btnSpin"));
        GroupLuckySpinner spinner = field(home, "groupLuckySpinner");
        double before = wealth();

        spin(spinner, spinner.btnSpin);
        assertTrue(DataStorage.loadData(WidgetsData.class).isSpinToday);
        // The delta of 0 asks for an exact sum. For example, a total of 120 before and a landed
        // value of 50 must read exactly 170.
        assertEquals(before + spinner.LIST_OF_REWARD_VALUE.get(spinner.rewardIndex), wealth(), 0);
        before = wealth();

        spin(spinner, spinner.btnWatchAds);
        assertTrue(DataStorage.loadData(WidgetsData.class).isWatchAdsToSpinToday);
        assertEquals(before + spinner.LIST_OF_REWARD_VALUE.get(spinner.rewardIndex), wealth(), 0);
        // After the ad spin both of today's spins are used, so the over label must be on stage and
        // the watch-ads group off it.
        assertTrue(spinner.labelSpinOver.hasParent());
        assertFalse(spinner.groupWatchAds.hasParent());
    }

    void spin(GroupLuckySpinner spinner, Actor button) {
        tap(button);
        // 540 frames at 16 ms each advance the main-thread clock 8.64 s. That gives the wheel time
        // to stop and open its popup before claimPopup waits for it.
        Host.frames(540);
        claimPopup();
    }

    /** Every currency and item the wheel can pay, as saved. */
    static double wealth() {
        UserData user = DataStorage.loadData(UserData.class);
        UserItemsData items = DataStorage.loadData(UserItemsData.class);
        return user.coin + user.diamond + user.puzzle + items.itemHint + items.itemUndo + items.itemEye;
    }
}
