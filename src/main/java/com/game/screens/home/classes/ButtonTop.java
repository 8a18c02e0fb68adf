/*
 * Builds a top-bar button group from a rectangular background, the given icon, a smaller name
 * label and a hidden red reward dot. Besides toggling the dot, callers can start a shake-and-jump
 * animation on the icon and stop it again. The group reports the background's size as its own.
 */
package com.game.screens.home.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.BActions;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class ButtonTop extends BGroup {

    BImage imgBackground, imgIcon, imgRewardAvailable;
    BLabel labelName;

    public ButtonTop(TextureAtlas.AtlasRegion imgIconRegion, String name) {
        // background
        imgBackground = new BImage(Assets.home.findRegion("rectBackground"));
        addActor(imgBackground);

        // img icon
        imgIcon = new BImage(imgIconRegion);
        imgIcon.setPosition(0, 10, Align.center);
        addActor(imgIcon);

        // label name
        labelName = new BLabel(Assets.font, name, 0.35f);
        labelName.setPosition(0, -40, Align.center);
        addActor(labelName);

        imgRewardAvailable = new BImage(Assets.common.findRegion("dotRed"));
        imgRewardAvailable.setPosition(imgBackground.getWidth()*0.45f, imgBackground.getHeight()*0.45f, Align.center);
        imgRewardAvailable.setVisible(false);
        addActor(imgRewardAvailable);
    }

    public void effectShake() {
        imgIcon.addAction(BActions.shakeAndJump());
    }

    public void removeEffectShake() {
        // Clearing the actions can stop the shake mid-swing, so the rotation is reset to leave the
        // icon upright.
        imgIcon.clearActions();
        imgIcon.setRotation(0);
    }

    public void showDotRewardAvailable(){
        imgRewardAvailable.setVisible(true);
    }

    public void hideDotRewardAvailable(){
        imgRewardAvailable.setVisible(false);
    }

    /**
     * Width and height come from the background image rather than the group's own bounds, so
     * layout code sizes the button by its background.
     */
    @Override
    public float getWidth() {
        return imgBackground.getWidth();
    }

    @Override
    public float getHeight() {
        return imgBackground.getHeight();
    }
}
