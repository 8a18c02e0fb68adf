/*
 * Provides a reusable modal shell: a faint full-screen backdrop and a centred container holding
 * the dialog image, created hidden. show() makes it visible and fades both parts in over 0.1
 * seconds; hide(callback) fades them out, runs the callback, then hides the group again, so it
 * stays attached and can be shown later.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.ActorBackgroundOpacity;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.game.Config.*;

public class PlayingDialog extends BGroup {
	public ActorBackgroundOpacity backgroundOpacity;
	public BGroup                 container;
	public BImage                 dialog;

	public PlayingDialog() {
		backgroundOpacity = new ActorBackgroundOpacity(WIDTH, HEIGHT, new Color(0, 0, 0, .1f));
		backgroundOpacity.setPosition(CENTER.x, CENTER.y, Align.center);
		addActor(backgroundOpacity);

		container = new BGroup();
		container.setPosition(CENTER.x, CENTER.y, Align.center);
		addActor(container);

		dialog = new BImage(Assets.common.findRegion("dialogShort"));
		dialog.setPosition(0, 0, Align.center);
		container.addActor(dialog);

		setVisible(false);
	}

	public void show() {
		setVisible(true);
		backgroundOpacity.addAction(alpha(1, .1f, Interpolation.sine));
		container.addAction(alpha(1, .1f, Interpolation.sine));
	}

	public void hide(Runnable callback) {
		backgroundOpacity.addAction(alpha(0, .1f, Interpolation.sine));
		container.addAction(sequence(
				alpha(0, .1f, Interpolation.sine),
				run(callback),
				run(new Runnable() {
					@Override
					public void run() {
						setVisible(false);
					}
				})
		                            ));
	}

	/**
	 * Supplies an empty callback, so the fade-out sequence always has a runnable to run.
	 */
	public void hide() {
		hide(new Runnable() {
			@Override
			public void run() {

			}
		});
	}
}
