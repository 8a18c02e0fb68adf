/*
 * Draws a feature button sized to Config.REWARD_ITEM_SIZE, with a red dot badge and a quantity
 * label on top. Callers can update the shown count, and disable or enable touch input and the tint
 * together.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

//represent for feature button in game play and quantity in hand
class ButtonFeature extends BGroup {

    BImage imgButton;
    BImage imgDot;
    BLabel labelQuantity;

    /**
     * Holds the quantity given at construction; updateLabelQuantity changes only the label text,
     * not this field.
     */
    Integer quantity;

    public ButtonFeature(TextureAtlas.AtlasRegion region, Integer quant){
        quantity = quant;

        imgButton = new BImage(region, Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
        addActor(imgButton);

        imgDot = new BImage(Assets.common.findRegion("dotRed"), 35, 35);
        // The dot and the label share the same center, at 40% of the button's width and height.
        // The label is added after the dot, so the count is drawn over it.
        imgDot.setPosition(imgButton.getWidth() * 0.4f, imgButton.getHeight() * 0.4f, Align.center);
        addActor(imgDot);

        labelQuantity = new BLabel(Assets.font, String.valueOf(quant), 0.35f);
        labelQuantity.setPosition(imgButton.getWidth() * 0.4f, imgButton.getHeight() * 0.4f, Align.center);
        addActor(labelQuantity);
    }

    public void updateLabelQuantity(Integer newQuantity){
        labelQuantity.setText(String.valueOf(newQuantity));
    }

    public void disable(){
        // Touchable.disabled on the group also stops its children from receiving touch events.
        setTouchable(Touchable.disabled);
        setColor(Config.COLOR_DISABLE);
    }

    public void enable(){
        setTouchable(Touchable.enabled);
        setColor(Config.COLOR_WHITE);
    }
}
