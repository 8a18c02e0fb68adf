/*
 * Builds an inventory item tile: the item image scaled to 80 wide, with a red badge and a
 * short-form quantity near its upper-right. disable() and enable() switch both touch handling and
 * tint.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.ItemManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BItem extends BGroup {
    BLabel labelQuantity;

    public BItem(String type, Double quantity) {
        BImage itemImage;
        // The width is set to 80 and the height scaled to match, so the badge offsets below follow
        // the scaled size.
        Util.setSizeByWidth(itemImage = ItemManager.getItemImage(type), 80f);
        addActor(itemImage);

        BImage dotRed;
        dotRed = new BImage(Assets.common.findRegion("dotRed"));
        // The badge is centred at 40% of the image's width and height. For an 80 by 80 image that
        // is the point (32, 32).
        dotRed.setPosition(itemImage.getWidth() * 0.4f, itemImage.getHeight() * 0.4f, Align.center);
        addActor(dotRed);

        labelQuantity = new BLabel(Assets.font, Util.convertMoneyToShortString(quantity), .35f);
        // The quantity label is centred on the same point, so it sits on top of the badge, which
        // was added earlier.
        labelQuantity.setPosition(itemImage.getWidth() * 0.4f, itemImage.getHeight() * 0.4f, Align.center);
        addActor(labelQuantity);
    }

    /**
     * The constructor takes a Double, but this takes an Integer. Both pass through the same
     * short-string formatting.
     */
    public void updateLabelQuantity(Integer quantity){
        labelQuantity.setText(Util.convertMoneyToShortString(quantity));
    }

    /**
     * The tint uses the group's colour, which multiplies into how the children are drawn.
     */
    public void disable() {
        setTouchable(Touchable.disabled);
        setColor(Config.COLOR_DISABLE);
    }

    public void enable() {
        setTouchable(Touchable.enabled);
        setColor(Config.COLOR_WHITE);
    }
}
