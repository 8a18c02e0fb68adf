/*
 * Builds a wallet display: a background box, a 60 by 60 icon at the box's right end and an amount
 * label. The text can be replaced plainly, with a group scale-up action, or with a short pulse on
 * the icon and label when a reward is claimed.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.BActions;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BWallet extends BGroup {
    public BImage walletBox, walletIcon;
    public BLabel labelAmount;

    /**
     * The background goes first, because initLabel positions the label using the icon's width.
     */
    public BWallet(AtlasRegion background, AtlasRegion iconImg, String amount) {
        initBackground(background, iconImg);
        initLabel(amount, Color.WHITE);
    }

    public BWallet(AtlasRegion background, AtlasRegion iconImg, String amount, Color color) {
        initBackground(background, iconImg);
        initLabel(amount, color);
    }

    void initBackground(AtlasRegion background, AtlasRegion iconImg) {
        walletBox = new BImage(background);
        addActor(walletBox);

        walletIcon = new BImage(iconImg, 60, 60);
        // The icon's centre is half an icon width in from the box's right half-width. For a
        // 200-wide box that is x = 70, so the icon's right edge sits at 100.
        walletIcon.setPosition(walletBox.getWidth() / 2 - walletIcon.getWidth() / 2, 0, Align.center);
        addActor(walletIcon);
    }

    void initLabel(String amount, Color color) {
        labelAmount = new BLabel(Assets.font, amount, color, .4f);
        // The label is centred half an icon width left of the origin, at x = -30 for a 60-wide
        // icon.
        labelAmount.setPosition(-walletIcon.getWidth()/2, 0, Align.center);
        addActor(labelAmount);
    }

    public void setText(String text){
        labelAmount.setText(text);
    }

    /**
     * The whole group runs the scale action from BActions after the new text is set.
     */
    public void setTextWithAnimation(String value) {
        setText(value);
        addAction(BActions.updateScaleUp());
    }

    /**
     * Only the icon and label pulse here. Each grows to 1.2 over 0.1 s and shrinks back over 0.1
     * s, so the pulse takes 0.2 s in total.
     */
    public void setTextWhenClaimReward(String value) {
        labelAmount.setText(value);
        walletIcon.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        labelAmount.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
    }
}
