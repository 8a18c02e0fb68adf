/*
 * Callback the tag bar uses to report the newly chosen leaderboard tag.
 */
package com.game.screens.leaderboard.classes.events;

public interface IEventGroupLeaderboardTags {
    public void fireGroupLeaderboardTagsTagChange(String tagName);
}
