/*
 * Shows a short-lived banner with an item image and a message. It drops into view from the top
 * edge, stays for 2.5 seconds, slides back out and removes itself. The constructor starts this at
 * once, so creating the banner and adding it to a stage is all that is needed.
 */
package com.game.screens.playing.classes.item;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.management.ItemManager;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.game.Assets.font;
import static com.game.Assets.notifySound;
import static com.game.Config.*;

public class ItemActionDialog extends BGroup {
	BImage  imgBox;
	BImage  imgItem;
	BLabel  labelMessage;
	String  strMessage;
	BGroup container;

	public ItemActionDialog(String itemType, String strMessage) {
		// Turns on colour markup for the shared font so tags in strMessage are parsed; the setting
		// stays on for every label that uses this font afterwards.
		font.getData().markupEnabled = true;
		this.strMessage = strMessage;

		container = new BGroup();
		// The container starts 70 units above the screen height; show() moves it 130 down, to
		// HEIGHT - 60, and later back up by the same amount.
		container.setPosition(CENTER.x, HEIGHT + 70, Align.center);
		addActor(container);

		imgBox = new BImage(Assets.play.findRegion("itemNotifyBox"));
		container.addActor(imgBox);

		imgItem = ItemManager.getItemImage(itemType);
		imgItem.setPosition(-imgBox.getWidth() / 2 + 15, 0, Align.left);
		container.addActor(imgItem);

		labelMessage = new BLabel(font, strMessage, 0.35f);
		labelMessage.setPosition(-imgBox.getWidth() / 2 + 30 + imgItem.getWidth(), 0, Align.left);
		labelMessage.setAlignment(Align.left);
		container.addActor(labelMessage);

		show();
	}

	public void show() {
		Events.playSound(notifySound);
		container.addAction(sequence(
				Actions.moveBy(0, -130, .3f, Interpolation.fastSlow),
				delay(2.5f),
				Actions.moveBy(0, 130, .3f, Interpolation.fastSlow),
				run(new Runnable() {
					@Override
					public void run() {
						remove();
					}
				})
		                            ));
	}

}
