/*
 * Message box in the centre of the screen during the leaderboard load. Both buttons are built once
 * with the group, and the show and hide methods swap which one is a child, so after each call at
 * most one message is showing.
 */
package com.game.screens.leaderboard.classes.groups;

import com.game.Assets;
import com.game.screens.leaderboard.services.LeaderboardConfig;

import core.sdk.component.BButton;
import core.sdk.component.BGroup;

public class GroupLeaderboardLoading extends BGroup {

    public GroupLeaderboardLoading() {
    }

    BButton btnLoading = new BButton(
            Assets.leaderboard.findRegion("tableUserRow"),
            600,
            100,
            "LOADING...",
            LeaderboardConfig.FONT_TEXT,
            0.7f, 0, 0
    );
    BButton btnLoadingFail = new BButton(
            Assets.leaderboard.findRegion("tableUserRow"),
            600,
            100,
            "TRY AGAIN LATER T_T",
            LeaderboardConfig.FONT_TEXT,
            0.7f, 0, 0
    );

    public void showLoading() {
        // A retry after a failure takes the failure text away, so only the loading text shows.
        removeActor(btnLoadingFail);
        addActor(btnLoading);
    }

    public void hideLoading() {
        // Leaves the failure text alone; a load that started with showLoading ends with the box
        // empty.
        removeActor(btnLoading);
    }

    public void showLoadingFail() {
        // Swaps the loading text for the retry text, which stays until showLoading runs again.
        removeActor(btnLoading);
        addActor(btnLoadingFail);
    }
}
