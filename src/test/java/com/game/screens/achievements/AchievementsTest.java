/*
 * Checks achievements from Home. Recorded wins and coins raise notices on Home once today's reward
 * closes. In the list, claims pay diamonds and move the row on to its next level. The last level
 * of a row pays once and leaves no claim button. Rows are found by their private key and claimed
 * by tapping the row's first button, then taking the reward from the overlay popup.
 */
package com.game.screens.achievements;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.screens.achievements.classes.groups.GroupAchievementNotifier;
import com.game.screens.achievements.classes.groups.GroupAchievementsItem;
import com.game.screens.achievements.services.AchievementsService;
import com.game.screens.home.HomeScreen;
import host.AtHome;
import com.game.storage.AchievementsData;
import com.game.storage.GameData;

import core.DataStorage;
import core.sdk.component.BButton;
import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job 14: achievements counted from play and coins, notified on Home, listed and claimed.
 */
public class AchievementsTest extends AtHome {
    AchievementsScreen openList(HomeScreen home) {
        // Tapping Home's private achievement button switches screens, and the screen is read back
        // straight away with no frames in between.
        Host.tap(field(home, "btnAchievement"));
        return (AchievementsScreen) Host.screen();
    }

    GroupAchievementsItem row(AchievementsScreen screen, String key) {
        // Picks the row whose private key matches; get throws if there is none.
        return all(screen.stage.getRoot(), GroupAchievementsItem.class).stream().filter(item -> key.equals(field(item, "key"))).findFirst().get();
    }

    void claim(AchievementsScreen screen, String key) {
        Host.tap(all(row(screen, key), BButton.class).get(0));
        // The reward must be taken from the overlay's claim popup before the next claim can go
        // through.
        claim(screen.overlayStage, GroupClaimReward.class);
    }

    @Test
    public void countedFromPlayAndCoinsNotifiedOnHomeListedAndClaimed() {
        HomeScreen home = openHome(() -> { });
        // What a won game and its winnings record.
        GameData.getInstance().userPlayingData.winGame();
        GameData.getInstance().userData.changeCoin(900);

        // Today's reward opens first; the notices follow when it closes.
        closeDailyReward();
        pass(800);
        List<String> notices = new ArrayList<>();
        for (GroupAchievementNotifier notifier : all(home.overlayStage.getRoot(), GroupAchievementNotifier.class)) notices.addAll(texts(notifier));
        assertTrue(notices.toString(), notices.contains("Winner - Level 1 complete!"));
        assertTrue(notices.toString(), notices.contains("Big Earner - Level 1 complete!"));
        // The achievement button's private marker must be visible, showing that a reward is
        // waiting.
        assertTrue(this.<Actor>field(field(home, "btnAchievement"), "imgRewardAvailable").isVisible());

        AchievementsScreen screen = openList(home);
        // The reach-money row shows as complete and still claimable, because only the win row gets
        // claimed.
        assertTrue(texts(row(screen, AchievementsService.KeyUserReachMoney)).containsAll(List.of("1K/1K", "Claim")));
        claim(screen, AchievementsService.KeyUserWinGame);
        assertEquals(35, GameData.getInstance().userData.diamond, 0);
        assertEquals(1, DataStorage.loadData(AchievementsData.class).achievementsKeyUserWinGame[AchievementsService.DATA_CLAIMED_LEVEL_INDEX], 0);
        // The next level of the row: three wins.
        assertEquals("1/3", texts(row(screen, AchievementsService.KeyUserWinGame)).get(4));
    }

    @Test
    public void theLastLevelIsReachedAndClaimedOnce() {
        HomeScreen home = startHome();
        // Fifteen recorded wins reach every level of the streak row, so all five levels can be
        // claimed in turn.
        for (int i = 0; i < 15; i++) GameData.getInstance().userPlayingData.winGame();
        AchievementsScreen screen = openList(home);
        for (int level = 1; level <= 5; level++) claim(screen, AchievementsService.KeyUserWinStreakGame);
        // 10 + 20 + 30 + 50 + 100 diamonds, then the row is complete with nothing left to claim.
        assertEquals(240, GameData.getInstance().userData.diamond, 0);
        // No BButton left in the row means nothing more can be claimed.
        assertTrue(all(row(screen, AchievementsService.KeyUserWinStreakGame), BButton.class).isEmpty());
    }
}
