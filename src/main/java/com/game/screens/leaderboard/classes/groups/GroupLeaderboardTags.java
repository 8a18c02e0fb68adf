/*
 * Tag bar with a coin tab and a diamond tab placed 120 units either side of centre, 60 below the
 * table's bottom edge. It keeps the two tabs mutually exclusive. Tapping the unselected tab flips
 * both and reports the new board's tag name through the callback interface, while tapping the
 * selected tab does nothing.
 */
package com.game.screens.leaderboard.classes.groups;

import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.screens.leaderboard.classes.events.IEventGroupLeaderboardTags;
import com.game.screens.leaderboard.services.LeaderboardConfig;

import core.sdk.component.BGroup;

public class GroupLeaderboardTags extends BGroup {
    public IEventGroupLeaderboardTags events;

    public GroupLeaderboardTags(IEventGroupLeaderboardTags events) {
        this.events = events;
        init();
    }

    public void init() {
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        tagCoins = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_COINS);
        tagCoins.setPosition(-120, -LeaderboardConfig.TABLE_SIZE.y / 2 - 60, Align.center);

        tagDiamonds = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_DIAMONDS);
        tagDiamonds.setPosition(120, -LeaderboardConfig.TABLE_SIZE.y / 2 - 60, Align.center);

        // Coins starts selected; this runs before the callbacks are set, and setSelected never
        // calls them, so no change is reported at start.
        initSelectedTag();

        tagCoins.setOnChange(new Runnable() {
            @Override
            public void run() {
                // This guard stops a second tap on the active tab from triggering another reload.
                if (!tagCoins.isSelected) {
                    tagCoins.setSelected(true);
                    tagDiamonds.setSelected(false);
                    events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_COINS);
                }
            }
        });

        tagDiamonds.setOnChange(new Runnable() {
            @Override
            public void run() {
                if (!tagDiamonds.isSelected) {
                    tagCoins.setSelected(false);
                    tagDiamonds.setSelected(true);
                    events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS);
                }
            }
        });

        addActor(tagCoins);
        addActor(tagDiamonds);
    }

    public GroupLeaderboardTag tagCoins;
    public GroupLeaderboardTag tagDiamonds;

    public void initSelectedTag() {
        tagCoins.setSelected(true);
    }

}
