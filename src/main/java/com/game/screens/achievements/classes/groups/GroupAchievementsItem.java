/*
 * Draws one achievement row: a title, maxLevel stars and a description with the level's target. On
 * the right it shows either a completed badge or the reward, a progress bar, a progress/target
 * label and, once the target is met, a claim button. The constructor copies its inputs into fields
 * and derives percent and the localized text before init, because every init step reads them. A
 * claim records the level in AchievementsService and grants the reward. It then asks the current
 * screen, by method name, to show the reward and to rebuild the list, which replaces this row.
 */
package com.game.screens.achievements.classes.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Events;
import com.game.management.RewardManager;
import com.game.screens.achievements.services.AchievementsService;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupAchievementsItem extends BGroup {
	BGroup groupInfo, groupRewardAndProgress;
	String key = "";
	/**
	 * Row size in units; GroupAchievements also reads WIDTH and HEIGHT to lay out and space rows.
	 */
	public static float WIDTH = 640;
	public static float HEIGHT = 135;
	public static float PROGRESS_WIDTH = 200;
	public static float PADDING = 20;
	int maxLevel = 1;
	int currentLevel = 1;
	double targetCurrentLevel = 1;
	double progressCurrentLevel = 1;
	String title = "", description = "";
	double percent = 0;
	double rewardValueOfLevel = 0;
	String rewardTypeOfLevel = "COIN";

	public GroupAchievementsItem(String key, int maxLevel, int currentLevel, double rewardValue, String rewardType, double target,
		double progress) {
		this.key = key;
		this.maxLevel = maxLevel;
		this.currentLevel = currentLevel;
		rewardValueOfLevel = rewardValue;
		rewardTypeOfLevel = rewardType;
		targetCurrentLevel = target;
		progressCurrentLevel = progress;
		// Ratio of progress to target computed in float; for example, 30 of 50 gives 0.6. A value
		// of 1 or more marks the level as reached, and a zero target gives Infinity or NaN.
		percent = (float) progressCurrentLevel / (float) targetCurrentLevel;
		title = Util.getTextLocale(key);
		// The localized description is a format string whose placeholder receives the target in
		// short form.
		description = String.format(Util.getTextLocale(key + "Description"), Util.convertMoneyToShortString(targetCurrentLevel));
		init();
	}

	public void init() {

		BImage imgBackground = new BImage(Assets.achievement.findRegion("rowBackground"), WIDTH, HEIGHT);
		addActor(imgBackground);
		if (percent >= 1) {
			// Color(int) reads the value as RGBA8888 and tints the row background once progress
			// reaches the target.
			imgBackground.setColor(new Color(-839909377));
		}
		initGroupInfo();
		initGroupRewardAndProgress();
	}

	public void initGroupInfo() {
		groupInfo = new BGroup();
		// Children are placed around the row's centre, so the info block starts PADDING in from
		// the left edge at -WIDTH/2.
		groupInfo.setPosition(-WIDTH / 2 + PADDING, 0, Align.left);
		addActor(groupInfo);

		BLabel lbTitle = new BLabel(Assets.font, title, 0.5f);
		lbTitle.setPosition(0, 35, Align.left);
		lbTitle.setAlignment(Align.left);
		groupInfo.addActor(lbTitle);

		for (int i = 1; i <= maxLevel; i++) {
			BImage imgStarBack = new BImage(Assets.achievement.findRegion("starBack"), 35, 35);
			imgStarBack.setPosition((i - 1) * imgStarBack.getWidth() * 1.1f, 0, Align.left);
			groupInfo.addActor(imgStarBack);
			// Stars for levels below the current one are filled, and the current one too once its
			// target is met; for example, current 2 with progress under target fills one star.
			if (i < currentLevel || (i == currentLevel && progressCurrentLevel >= targetCurrentLevel)) {
				BImage imgStarFront = new BImage(Assets.achievement.findRegion("starFront"), 35, 35);
				imgStarFront.setPosition((i - 1) * imgStarBack.getWidth() * 1.1f, 0, Align.left);
				groupInfo.addActor(imgStarFront);
			}
		}

		BLabel lbDescription = new BLabel(Assets.font, description, 0.35f);
		lbDescription.setPosition(0, -40, Align.left);
		lbDescription.setAlignment(Align.left);
		groupInfo.addActor(lbDescription);
	}

	void initGroupRewardAndProgress() {
		groupRewardAndProgress = new BGroup();
		// The right-hand block starts PROGRESS_WIDTH plus PADDING in from the right edge: 640/2 -
		// 20 - 200 = 100.
		groupRewardAndProgress.setPosition(WIDTH / 2 - PADDING - PROGRESS_WIDTH, 0, Align.left);
		addActor(groupRewardAndProgress);

		// A currentLevel above maxLevel shows the completed badge in place of the reward, the bar
		// and the claim button.
		if (currentLevel > maxLevel) {
			BImage imgComplete = new BImage(Assets.achievement.findRegion("complete"), 90, 90);
			imgComplete.setPosition(PROGRESS_WIDTH / 2, 0, Align.center);
			groupRewardAndProgress.addActor(imgComplete);
		} else {
			BLabel lbReward = new BLabel(Assets.font, Util.getTextLocale("achievementReward"), 0.35f);
			lbReward.setPosition(0, 35, Align.left);
			lbReward.setAlignment(Align.left);
			groupRewardAndProgress.addActor(lbReward);

			BImage imgRewardIcon = RewardManager.getRewardImage(rewardTypeOfLevel);
			imgRewardIcon.setOrigin(Align.right);
			Util.setSizeByWidth(imgRewardIcon, 30);
			imgRewardIcon.setPosition(PROGRESS_WIDTH, 35, Align.right);
			groupRewardAndProgress.addActor(imgRewardIcon);

			BLabel lbRewardValue = new BLabel(Assets.font, Util.convertMoneyToShortString(rewardValueOfLevel), 0.35f);
			lbRewardValue.setPosition(PROGRESS_WIDTH - 40, 35, Align.right);
			lbRewardValue.setAlignment(Align.right);
			groupRewardAndProgress.addActor(lbRewardValue);

			BImage imgProgressBackground = new BImage(Assets.achievement.findRegion("processBackground"), PROGRESS_WIDTH, 10);
			imgProgressBackground.setOrigin(Align.left);
			imgProgressBackground.setPosition(0, 0, Align.left);
			groupRewardAndProgress.addActor(imgProgressBackground);

			float progressWidth;
			// The filled bar is clamped to the background width; for example, percent 0.6 gives
			// 120 of 200 units.
			if (percent < 1) {
				progressWidth = PROGRESS_WIDTH * (float) percent;
			} else {
				progressWidth = PROGRESS_WIDTH;
			}
			BImage imgProgress = new BImage(Assets.achievement.findRegion("process"), progressWidth, 10);
			imgProgress.setOrigin(Align.left);
			imgProgress.setPosition(0, 0, Align.left);
			groupRewardAndProgress.addActor(imgProgress);

			BLabel lbProcess = new BLabel(Assets.font, String.format("%s/%s", Util.convertMoneyToShortString(progressCurrentLevel),
				Util.convertMoneyToShortString(targetCurrentLevel)), 0.35f);
			lbProcess.setPosition(0, -35, Align.left);
			lbProcess.setAlignment(Align.left);
			groupRewardAndProgress.addActor(lbProcess);

			if (progressCurrentLevel >= targetCurrentLevel) {
				initBtnClaim();
			}
		}
	}

	void initBtnClaim() {
		final BButton btnClaim = new BButton(Assets.common.findRegion("btnGreen"), 100, 40, Util.getTextLocale("txtClaim"), Assets.font, 0.4f);
		// The button sits on the progress label's line, centred 50 in from the block's right end,
		// so the 100-wide button ends flush with the bar.
		btnClaim.setPosition(PROGRESS_WIDTH - 50, -35, Align.center);
		groupRewardAndProgress.addActor(btnClaim);

		Events.touch(btnClaim, new RunnableAction() {
			@Override
			public void run() {
				// The button is removed first, so a second touch cannot reach it before the list
				// is rebuilt.
				btnClaim.remove();
				AchievementsService.claimRewardOfLevel(key, currentLevel);
				RewardManager.claimReward(rewardTypeOfLevel, rewardValueOfLevel);

				// Both calls are made by method name on whatever screen is current; on the
				// achievements screen, the second one discards this row and builds a fresh list.
				BGame.getInstance().callCurrentScreenMethod("showGroupClaimReward", rewardTypeOfLevel, Double.valueOf(rewardValueOfLevel));
				BGame.getInstance().callCurrentScreenMethod("updateGroupAchievements");
			}
		});
	}

	public void show() {
		// The row starts at half scale and fully transparent, then swings up to 0.8 scale and full
		// opacity over 0.5 s. It holds for 5 s, shrinks and fades over 0.5 s, and then removes
		// itself.
		addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f), Actions.alpha(0),
			Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swing), Actions.alpha(1, 0.5f, Interpolation.swing)), Actions.delay(5),
			Actions.parallel(Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.swing), Actions.alpha(0, 0.5f, Interpolation.swing)),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					remove();
				}
			})));
	}
}
