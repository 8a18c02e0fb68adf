/*
 * Displays a loading image and, about one second after construction, hands control on: to the
 * supplied runnable if one was given, otherwise to the proxy's home screen. The constructor
 * records the start time before init, and update compares the clock against it on each call. The
 * hand-off runs as an action on the background actor, so it fires when that actor's actions are
 * next processed.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;
import com.game.screens.base.BScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.IScreenProxy;

import java.util.Calendar;

public class LoadingScreen extends BScreen {
	Image background;
	public Runnable runnable = null;

	public IScreenProxy game;
	/**
	 * Construction time in epoch milliseconds; the one-second wait in update is measured from it.
	 */
	public long loadedTime;
	boolean isDone;

	public LoadingScreen(IScreenProxy game) {
		this.game = game;
		loadedTime = Calendar.getInstance().getTimeInMillis();
		init();
	}

	/**
	 * Chains to the one-argument constructor, so init has already run before runnable is set;
	 * runnable is only read later, when the queued action fires.
	 */
	public LoadingScreen(IScreenProxy game, Runnable runnable) {
		this(game);
		this.runnable = runnable;
	}

	@Override
	public void update() {
		super.update();
		// Once a second has passed, one action is queued on the background; isDone keeps later
		// updates from queuing more.
		if (!isDone && Calendar.getInstance().getTimeInMillis() - loadedTime >= 1000) {
			isDone = true;
			background.addAction(new RunnableAction() {
				@Override
				public void run() {
					if (runnable != null) {
						runnable.run();
					} else {
						game.goHomeScreen();
					}
				}
			});
		}
	}

	public void init() {
		background = GUI.createImage(new Texture(Gdx.files.internal("images/loading.jpg")), Config.WIDTH, Config.HEIGHT);
		Util.setActualSizeByHeight(background, Config.HEIGHT);
		background.setPosition(0, 0);
		stage.addActor(background);
	}
}
