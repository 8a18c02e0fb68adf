/*
 * Builds the achievements screen: a background taken from the user's equipped background, a top
 * strip with the user panel and a back button that returns home, and a centred achievements list.
 * init stores the new screen in a static field, so getInstance returns the most recently built
 * one. updateGroupAchievements rebuilds the list from scratch. GroupAchievementsItem requests that
 * rebuild by name through the current screen after a claim, so stars, progress and ordering
 * reflect the new data.
 */
package com.game.screens.achievements;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonBack;
import com.game.classes.commongroups.GroupUser;
import com.game.management.BackgroundManager;
import com.game.screens.achievements.classes.groups.GroupAchievements;
import com.game.screens.base.BScreen;
import com.game.storage.GameData;

import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.screens.IScreenProxy;

public class AchievementsScreen extends BScreen {
	/**
	 * Set in init and never cleared; null until the first screen is built.
	 */
	static AchievementsScreen instance;
	IScreenProxy game;
	BGroup groupCenter, groupTop;
	GroupUser groupUser;
	BImage imgBackground;
	BButtonBack btnBack;
	GroupAchievements groupAchievements;

	public static AchievementsScreen getInstance() {
		return instance;
	}

	public AchievementsScreen(IScreenProxy game) {
		this.game = game;
		init();
	}

	public void init() {
		instance = this;
		initBackground();
		initGroupTop();
		initGroupCenter();
	}

	public void initBackground() {
		imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		imgBackground.setSize(Config.WIDTH + 10f, Config.HEIGHT + 10f);
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		backLayer.addActor(imgBackground);
	}

	public void initGroupTop() {
		groupTop = new BGroup();
		// The top group's origin sits at the top-centre of the screen, so its children use
		// negative y to hang below the edge.
		groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
		backLayer.addActor(groupTop);

		groupUser = new GroupUser();
		groupUser.setPosition(0, -Config.PADDING.y - BAvatar.DEFAULT_AVATAR_SIZE / 2f, Align.center);
		groupTop.addActor(groupUser);

		btnBack = new BButtonBack();
		// Offset from the group's centre by half the screen width minus half the button width,
		// which puts the button's right edge on the screen's right edge.
		btnBack.setPosition(Config.WIDTH / 2f - btnBack.getWidth() / 2, -Config.PADDING.y - btnBack.getHeight() / 2, Align.center);
		groupTop.addActor(btnBack);

		Events.touch(btnBack, new RunnableAction() {
			@Override
			public void run() {
				game.goHomeScreen();
			}
		});
	}

	public void initGroupCenter() {
		groupCenter = new BGroup();
		groupCenter.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		backLayer.addActor(groupCenter);

		groupAchievements = new GroupAchievements();
		groupCenter.addActor(groupAchievements);
	}

	public void updateGroupAchievements() {
		// The old list is detached and emptied before its replacement is added to the same centre
		// group, so no stale rows remain on screen.
		groupAchievements.remove();
		groupAchievements.clear();
		groupAchievements = new GroupAchievements();
		groupCenter.addActor(groupAchievements);
	}
}
