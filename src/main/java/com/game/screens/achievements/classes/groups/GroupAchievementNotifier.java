/*
 * Shows a one-off banner announcing that an achievement reached a level. The banner has a
 * background, an icon, a localized title built from the key's text and the level, and maxLevel
 * star slots with the earned ones filled. The constructor starts the animation itself. After
 * showDelay the banner slides in from 200 units above its resting place near the top of the screen
 * and pops in the star for the reached level. It then waits, slides back out and removes itself
 * from its parent.
 */
package com.game.screens.achievements.classes.groups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupAchievementNotifier extends BGroup {
	BGroup groupContent;
	BImage imgStarOfLevel;
	static final Vector2 SIZE = new Vector2(640, 100);
	static final Vector2 ICON_POS = new Vector2(-SIZE.x / 2 + 10, 0);
	static final Vector2 CONTENT_POS = new Vector2(-SIZE.x / 2 + 70, 0);
	/**
	 * Resting centre is horizontally centred with the banner's top 10 units below the screen top;
	 * for height 100 the centre y is HEIGHT - 60.
	 */
	static final Vector2 POSITION = new Vector2(Config.CENTER.x, Config.HEIGHT - SIZE.y / 2 - 10);
	Float showDelay;

	public GroupAchievementNotifier(String key, Integer level, Integer maxLevel, float showDelay) {
		this.showDelay = showDelay;
		setPosition(POSITION.x, POSITION.y + 200, Align.center);
		// A passing banner on the overlay stage: touches go through it to what lies beneath.
		setTouchable(Touchable.disabled);

		BImage imgBackground = new BImage(Assets.achievement.findRegion("rowBackgroundComplete"), SIZE.x, SIZE.y);
		addActor(imgBackground);

		BImage imgAchieve = new BImage(Assets.home.findRegion("achieve"), 40, 70);
		imgAchieve.setPosition(ICON_POS.x, ICON_POS.y, Align.left);
		addActor(imgAchieve);

		groupContent = new BGroup();
		groupContent.setPosition(CONTENT_POS.x, CONTENT_POS.y, Align.center);
		addActor(groupContent);

		BLabel lbTitle = new BLabel(Assets.font, String.format(Util.getTextLocale("achievementComplete"), Util.getTextLocale(key), level), 0.4f);
		lbTitle.setPosition(0, 20, Align.left);
		lbTitle.setAlignment(Align.left);
		groupContent.addActor(lbTitle);

		for (int i = 1; i <= maxLevel; i++) {
			BImage imgStarBack = new BImage(Assets.achievement.findRegion("starBack"), 35, 35);
			// Stars are spaced 1.1 star widths apart, and 17.5 is half a star, so the first star's
			// left edge sits at the content origin; star 3 is centred at 2 * 38.5 + 17.5 = 94.5.
			imgStarBack.setPosition((i - 1) * imgStarBack.getWidth() * 1.1f + 17.5f, -25, Align.center);
			groupContent.addActor(imgStarBack);

			if (i <= level) {
				BImage imgStarFront = new BImage(Assets.achievement.findRegion("starFront"), 35, 35);
				imgStarFront.setPosition((i - 1) * imgStarBack.getWidth() * 1.1f + 17.5f, -25, Align.center);
				groupContent.addActor(imgStarFront);

				// Only the star for the reached level starts hidden so show can animate it in; if
				// level is outside 1..maxLevel, no star matches and imgStarOfLevel stays null.
				if (i == level) {
					this.imgStarOfLevel = imgStarFront;
					this.imgStarOfLevel.setVisible(false);
				}
			}
		}

		show();
	}

	/**
	 * The banner stays up for showDelay plus 3.7 seconds: 0.5 to slide in, 0.2 pause, 2.5 hold and
	 * 0.5 to slide out.
	 */
	void show() {
		Events.playSound(Assets.notifySound);
		addAction(Actions.sequence(
			Actions.delay(showDelay),
			Actions.moveBy(0, -200, 0.5f, Interpolation.fastSlow),
			Actions.delay(0.2f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					Events.playSound(Assets.starSound);
					// The star is scaled to zero before it becomes visible, then overshoots to 1.1
					// and settles at 1 over 0.15 seconds.
					imgStarOfLevel.addAction(Actions.sequence(
						Actions.scaleTo(0, 0),
						Actions.visible(true),
						Actions.scaleTo(1.1f, 1.1f, 0.1f),
						Actions.scaleTo(1, 1, 0.05f)
					));
				}
			}),
			Actions.delay(2.5f),
			Actions.moveBy(0, 200, 0.5f, Interpolation.fastSlow),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					remove();
				}
			})));
	}
}
