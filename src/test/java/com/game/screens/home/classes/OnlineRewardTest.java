package com.game.screens.home.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.storage.GameData;
import com.game.storage.OnlineRewardData;
import com.game.storage.UserData;

import core.DataStorage;

import host.AtHome;
import host.Host;

import java.util.List;

import org.junit.Test;

public class OnlineRewardTest extends AtHome {
    /** The first box at once, the second through an ad that skips its wait, the third after its countdown. */
    @Test
    public void claimBoxesInOrderAdSkipsTheWaitCountdownUnlocks() {
        startHome();
        tapAndSettle(field(home, "btnOnlineReward"));
        GroupOnlineReward online = field(home, "groupOnlineReward");
        double coin = GameData.getInstance().userData.coin;

        tap(online.btnClaim);
        claimPopup();
        assertEquals(coin + 50, DataStorage.loadData(UserData.class).coin, 0);
        List<RewardBox> boxes = online.listOfRewardBox;
        assertTrue(boxes.get(0).isClaimed);
        assertTrue(boxes.get(1).labelRemaining.getLabel().getText().toString().startsWith("09:5"));
        assertTrue(online.groupWatchAds.hasParent());

        tap(online.btnWatchAds);
        claimPopup();
        assertEquals(coin + 125, DataStorage.loadData(UserData.class).coin, 0);
        assertTrue(boxes.get(1).isClaimed && !boxes.get(1).isWaiting);
        assertTrue(boxes.get(2).isWaiting);

        // Ten minutes pass: the third box's countdown ends and Claim comes back.
        GameData.getInstance().onlineRewardData.claimRewardAt -= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN;
        Host.frames(2);
        assertTrue(online.btnClaim.hasParent());
        tap(online.btnClaim);
        claimPopup();
        assertEquals(coin + 225, DataStorage.loadData(UserData.class).coin, 0);
        assertTrue(DataStorage.loadData(OnlineRewardData.class).isRewardOver);
        assertTrue(online.labelRewardOver.hasParent());
    }

    /** A stored remote config's coin box pays the player's reward multiple once, however often Home opens. */
    @Test
    public void storedConfigCoinsScaledOnceByRewardMultiple() {
        homeAgain("{LIST_OF_ONLINE_REWARD_TYPE:[COIN,COIN,COIN]}");
        closeDailyReward();
        tapAndSettle(field(home, "btnOnlineReward"));
        double coin = GameData.getInstance().userData.coin;
        tap(((GroupOnlineReward) field(home, "groupOnlineReward")).btnClaim);
        claimPopup();
        assertEquals(coin + 100, GameData.getInstance().userData.coin, 0);
    }
}
