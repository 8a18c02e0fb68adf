/*
 * Builds a vertically scrolling list of GroupAchievementsItem rows, one per key in
 * AchievementsService.listKey, from each key's stored max, claimed and current level. Rows claimed
 * up to maxLevel go at the end in key order. Unfinished rows come first, with claimable ones at
 * the very top. Each row is wrapped in a group 1.2 times its height for spacing, and the list sits
 * in a pane 85% of the screen height tall.
 */
package com.game.screens.achievements.classes.groups;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.screens.achievements.services.AchievementsService;
import com.game.storage.GameData;

import core.sdk.component.BGroup;

import java.util.ArrayList;

public class GroupAchievements extends BGroup {

	public GroupAchievements() {
		int listSize = AchievementsService.listKey.size();
		ArrayList<GroupAchievementsItem> listGroupAchievements = new ArrayList<GroupAchievementsItem>();
		int noachieve = 0;
		boolean isCompleted;
		for (int i = 0; i < listSize; i++) {
			isCompleted = false;
			String key = AchievementsService.listKey.get(i);
			Integer[] data = GameData.getInstance().achievementsData.getAchievementDataByKey(AchievementsService.listKey.get(i));
			int maxLevel = data[AchievementsService.DATA_MAX_LEVEL_INDEX];
			int claimedLevel = data[AchievementsService.DATA_CLAIMED_LEVEL_INDEX];
			int currentLevel = data[AchievementsService.DATA_CURRENT_LEVEL_INDEX];

			// check is reach to max level
			int level;
			// A fully claimed row uses maxLevel for its reward and target lookups. Otherwise the
			// next unclaimed level is used, capped at the level reached; for example, claimed 1
			// and current 3 gives 2.
			if (claimedLevel == maxLevel) {
				level = maxLevel;
				isCompleted = true;
			} else {
				level = Math.min(claimedLevel + 1, currentLevel);
			}
			double rewardValue = AchievementsService.getRewardValueOfLevel(key, level);
			String rewardType = AchievementsService.getRewardTypeOfLevel(key, level);
			double target = AchievementsService.getTargetOfLevel(key, level);
			double progress = AchievementsService.getProgressOfLevel(key);

			// The item receives min(claimed + 1, current) rather than level, so a completed row
			// shows its completed badge only when that value exceeds maxLevel.
			GroupAchievementsItem groupAchievementsItem = new GroupAchievementsItem(key, maxLevel, Math.min(claimedLevel + 1, currentLevel), rewardValue,
				rewardType, target, progress);
			if (isCompleted) {
				listGroupAchievements.add(groupAchievementsItem);
			} else {
				// claimable items go first, then the other unfinished ones
				if (progress >= target) {
					listGroupAchievements.add(0, groupAchievementsItem);
				} else {
					listGroupAchievements.add(noachieve, groupAchievementsItem);
				}
				noachieve++;
			}
		}
		Table table = new Table();
		for (int i = 0; i < listGroupAchievements.size(); i++) {
			GroupAchievementsItem groupAchievementsItem = listGroupAchievements.get(i);
			groupAchievementsItem.setPosition(GroupAchievementsItem.WIDTH / 2f, GroupAchievementsItem.HEIGHT / 2, Align.center);
			BGroup group = new BGroup();
			group.addActor(groupAchievementsItem);
			group.setSize(GroupAchievementsItem.WIDTH, GroupAchievementsItem.HEIGHT * 1.2f);
			table.add(group);
			// row() is skipped after the last cell so no empty trailing row is started.
			if (i < listGroupAchievements.size() - 1) {
				table.row();
			}
		}
		ScrollPane scrollPane = new ScrollPane(table);
		// Vertical scrolling is forced on even when the list fits, and overscroll is allowed only
		// vertically.
		scrollPane.setForceScroll(false, true);
		scrollPane.setFlickScroll(true);
		scrollPane.setOverscroll(false, true);

		Table tableScroll = new Table();
		tableScroll.add(scrollPane);
		tableScroll.setSize(GroupAchievementsItem.WIDTH, Config.HEIGHT * 0.85f);
		tableScroll.setPosition(0, -50, Align.center);
		addActor(tableScroll);

		// KINETIC SCROLLING
		scrollPane.setSmoothScrolling(true);
	}

}
