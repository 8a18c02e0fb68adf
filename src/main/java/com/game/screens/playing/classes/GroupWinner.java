/*
 * Plays a victory overlay that runs on its own once built: the constructor creates a dimmed
 * backdrop, a trophy group with a spinning light, and two twinkling star groups, all hidden, then
 * calls show() to bring them in and schedules hide() 3.5 seconds later. hide() animates everything
 * out and, once the trophy has shrunk to zero, runs the constructor's callback and removes this
 * group from its parent.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.classes.ParticleEffects;

import core.classes.ActorBackgroundOpacity;
import core.classes.BActions;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.game.Config.*;

public class GroupWinner extends BGroup {
	ActorBackgroundOpacity backgroundOpacity;
	BGroup                 groupTrophy;
	BImage          imgTrophy, imgLight;
	BGroup groupStarTop, groupStarBottom;

	Runnable callbackOnDone;

	public GroupWinner(Runnable callbackOnDone) {
		this.callbackOnDone = callbackOnDone;

		backgroundOpacity = new ActorBackgroundOpacity(WIDTH, HEIGHT, new Color(0, 0, 0, .8f));
		backgroundOpacity.setPosition(CENTER.x, CENTER.y, Align.center);
		backgroundOpacity.setVisible(false);
		addActor(backgroundOpacity);

		groupTrophy = new BGroup();
		groupTrophy.setPosition(CENTER.x, CENTER.y, Align.center);
		groupTrophy.setVisible(false);
		addActor(groupTrophy);

		imgLight = new BImage(Assets.play.findRegion("light"), 400, 400);
		imgLight.addAction(BActions.rotateForever());
		groupTrophy.addActor(imgLight);

		imgTrophy = new BImage(Assets.play.findRegion("trophy2"));
		groupTrophy.addActor(imgTrophy);

		groupStarTop = initGroupStar(true);
		groupStarTop.setPosition(CENTER.x + 200, CENTER.y + 150);
		groupStarTop.setVisible(false);
		addActor(groupStarTop);

		groupStarBottom = initGroupStar(false);
		groupStarBottom.setPosition(CENTER.x - 200, CENTER.y - 150);
		groupStarBottom.setVisible(false);
		addActor(groupStarBottom);

		// Every child must exist before show() queues actions on it; the 3.5 second delay below
		// counts from construction, so it includes the 0.3 second entrance.
		show();

		addAction(sequence(delay(3.5f), run(new Runnable() {
			@Override
			public void run() {
				hide();
			}
		})));
	}

	/**
	 * The two star images swap opacity every 0.3 seconds in opposite phase, one at full alpha
	 * while the other is at zero, so the pair flickers on a 0.6 second cycle.
	 */
	BGroup initGroupStar(boolean isTopGroup) {
		BGroup bGroup = new BGroup();

		BImage image = new BImage(Assets.play.findRegion("star1"), isTopGroup ? 1 : -1);
		bGroup.addActor(image);
		BImage image2 = new BImage(Assets.play.findRegion("star2"), isTopGroup ? 1 : -1);
		bGroup.addActor(image2);

		image.addAction(forever(sequence(alpha(1), delay(0.3f), alpha(0), delay(0.3f))));
		image2.addAction(forever(sequence(alpha(0), delay(0.3f), alpha(1), delay(0.3f))));

		return bGroup;
	}

	void show() {
		Events.playSound(Assets.victorySound);

		ParticleEffects.showFlickerBoomEffect(this, CENTER.x, CENTER.y);
		ParticleEffects.showWinnerFireworkEffect(this, CENTER.x, CENTER.y);

		// Alpha is forced to 0 before the backdrop becomes visible, so the 0.3 second fade starts
		// from transparent instead of flashing at full opacity.
		backgroundOpacity.addAction(sequence(
				Actions.alpha(0),
				Actions.visible(true),
				Actions.alpha(1, .3f)
		                                    ));

		groupTrophy.addAction(BActions.zoomAndShakeIn());

		// The star group first jumps off screen by (WIDTH, HEIGHT/2) at once, becomes visible,
		// then slides back to its constructor position with a swing-out ease; afterwards it bobs
		// 35 units along the diagonal every 0.4 seconds until removal. The bottom group mirrors
		// this with opposite signs.
		groupStarTop.addAction(sequence(
				Actions.moveBy(WIDTH,
				               HEIGHT / 2),
				Actions.visible(true),
				Actions.moveBy(-WIDTH,
				               -HEIGHT / 2, .3f, Interpolation.swingOut),
				Actions.forever(
						Actions.sequence(
								Actions.moveBy(35, 35, .2f),
								Actions.moveBy(-35, -35, .2f)
						)
				              )));

		groupStarBottom.addAction(sequence(
				Actions.moveBy(-WIDTH,
				               -HEIGHT / 2),
				Actions.visible(true),
				Actions.moveBy(WIDTH,
				               HEIGHT / 2, .3f, Interpolation.swingOut),
				Actions.forever(
						Actions.sequence(
								Actions.moveBy(-35, -35, .2f),
								Actions.moveBy(35, 35, .2f)
						)
				              )));
	}

	/**
	 * The star exits reverse the entry offsets while their endless bob keeps running. The trophy
	 * grows to 1.5 and collapses to 0 in 0.3 seconds in total; the callback runs only after that,
	 * and removal comes last.
	 */
	void hide() {
		backgroundOpacity.addAction(alpha(0, .3f));
		groupStarTop.addAction(Actions.moveBy(WIDTH, HEIGHT / 2, .3f));
		groupStarBottom.addAction(Actions.moveBy(-WIDTH, -HEIGHT / 2, .3f));
		groupTrophy.addAction(sequence(
				scaleTo(1.5f, 1.5f, .2f),
				scaleTo(0, 0, .1f),
				Actions.run(callbackOnDone),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						remove();
					}
				})
		                              ));
	}
}
