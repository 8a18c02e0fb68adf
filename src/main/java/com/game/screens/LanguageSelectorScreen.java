/*
 * Shows a language picker over a full-screen background. The constructor stores the callback
 * before init, so the GroupLanguageSelector built there receives it. The selector is then shown
 * and added above the image on the stage.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.management.BackgroundManager;
import com.game.screens.base.BScreen;

import core.classes.GUI;

public class LanguageSelectorScreen extends BScreen {
	GroupLanguageSelector groupLanguageSelector;
	Runnable callback = null;

	public LanguageSelectorScreen(Runnable callback) {
		this.callback = callback;
		init();
	}

	public void init() {
		// Sizing the image 10 units larger each way and centring it makes it overhang every screen
		// edge by 5.
		Image img = GUI.createImage(BackgroundManager.backgrounds.get("bg1"), Config.WIDTH + 10f, Config.HEIGHT + 10f);
		img.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		stage.addActor(img);

		groupLanguageSelector = new GroupLanguageSelector(callback);
		groupLanguageSelector.show();
		stage.addActor(groupLanguageSelector);
	}
}
