/*
 * Asks the player to confirm using an item, in a small box above the main player's cards over a
 * light backdrop. Confirm runs the caller's callback after the fade-out; Cancel clears
 * BoardConfig.isPause instead. Both paths end in hide(), which removes the group after its
 * callback, so each instance serves one decision. show() is separate from the constructor.
 */
package com.game.screens.playing.classes.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;

import core.classes.ActorBackgroundOpacity;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.game.Assets.font;
import static com.game.Config.*;
import static core.classes.Util.getTextLocale;

public class GroupConfirmUseItem extends BGroup {
	String itemConfirmMessage;

	ActorBackgroundOpacity backgroundOpacity;
	BGroup                 container;
	BImage                 imgItem;
	BImage                 imgConfirmBox;
	BLabel                 labelMessage;
	BButton                btnConfirm;
	BButton                btnCancel;

	public GroupConfirmUseItem(String itemConfirmMessage, Runnable callbackOnConfirm) {
		this.itemConfirmMessage = itemConfirmMessage;

		backgroundOpacity = new ActorBackgroundOpacity(WIDTH, HEIGHT, new Color(0, 0, 0, .3f));
		backgroundOpacity.setPosition(CENTER.x, CENTER.y, Align.center);
		addActor(backgroundOpacity);

		container = new BGroup();
		// The box sits two card heights above the main player's card set, so HandlerSingleton's
		// players must already be set up when this is constructed.
		container.setPosition(CENTER.x, HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].cardSetPos.y + CARD_SIZE.y * 2, Align.center);
		addActor(container);

		imgConfirmBox = new BImage(Assets.play.findRegion("itemConfirmBox"));
		container.addActor(imgConfirmBox);

		labelMessage = new BLabel(font, itemConfirmMessage, 0.35f);
		labelMessage.setPosition(0, imgConfirmBox.getHeight() / 4, Align.center);
		container.addActor(labelMessage);

		btnConfirm = new BButton(
				Assets.common.findRegion("btnGreen"), BTN_SIZE.x, BTN_SIZE.y,
				getTextLocale("txtConfirm"), font, 0.4f);
		btnConfirm.setPosition(100, -imgConfirmBox.getHeight() / 4, Align.center);
		container.addActor(btnConfirm);

		Events.touch(btnConfirm, new RunnableAction() {
			@Override
			public void run() {
				// Both buttons lose their listeners before the fade starts, so a second tap on
				// either during the 0.1 second fade cannot start another hide or run a callback
				// twice. btnCancel is read when the button is tapped, after the constructor has
				// assigned it.
				btnCancel.clearListeners();
				btnConfirm.clearListeners();
				hide(callbackOnConfirm);
			}
		});

		btnCancel = new BButton(
				Assets.common.findRegion("btnRed"), BTN_SIZE.x, BTN_SIZE.y,
				getTextLocale("txtCancel"), font, 0.4f);
		btnCancel.setPosition(-100, -imgConfirmBox.getHeight() / 4, Align.center);
		container.addActor(btnCancel);

		Events.touch(btnCancel, new RunnableAction() {
			@Override
			public void run() {
				btnCancel.clearListeners();
				btnConfirm.clearListeners();
				// Cancel unpauses here, while Confirm leaves the pause flag to its own callback.
				hide(new Runnable() {
					@Override
					public void run() {
						BoardConfig.isPause = false;
					}
				});
			}
		});
	}

	public void show() {
		backgroundOpacity.addAction(alpha(1, .1f, Interpolation.sine));
		container.addAction(alpha(1, .1f, Interpolation.fastSlow));
	}

	/**
	 * The callback runs before remove(), while the group is still attached.
	 */
	public void hide(Runnable callback) {
		backgroundOpacity.addAction(alpha(0, .1f, Interpolation.sine));
		container.addAction(sequence(
				alpha(0, .1f, Interpolation.fastSlow),
				run(callback),
				run(new Runnable() {
					@Override
					public void run() {
						remove();
					}
				})
		                            ));
	}
}
