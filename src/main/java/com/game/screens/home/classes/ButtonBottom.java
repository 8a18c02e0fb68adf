/*
 * Builds a bottom-bar button as a group of a highlight pad background, the given icon above
 * centre, a name label below it and a red reward dot that starts hidden. Callers switch the dot on
 * and off with the show and hide methods.
 */
package com.game.screens.home.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class ButtonBottom extends BGroup {

    BImage imgBackground, imgIcon, imgRewardAvailable;
    BLabel labelName;

    public ButtonBottom(TextureAtlas.AtlasRegion imgIconRegion, String name) {
        // background
        imgBackground = new BImage(Assets.home.findRegion("padHighlight"));
        addActor(imgBackground);

        // img icon
        imgIcon = new BImage(imgIconRegion);
        imgIcon.setPosition(0, 35, Align.center);
        addActor(imgIcon);

        // label name
        labelName = new BLabel(Assets.font, name, 0.5f);
        labelName.setPosition(0, -35, Align.center);
        addActor(labelName);

        imgRewardAvailable = new BImage(Assets.common.findRegion("dotRed"));
        // The dot is offset by 45% of the background's width and height, and it stays hidden until
        // showDotRewardAvailable is called.
        imgRewardAvailable.setPosition(imgBackground.getWidth()*0.45f, imgBackground.getHeight()*0.45f, Align.center);
        imgRewardAvailable.setVisible(false);
        addActor(imgRewardAvailable);
    }

    public void showDotRewardAvailable(){
        imgRewardAvailable.setVisible(true);
    }

    public void hideDotRewardAvailable(){
        imgRewardAvailable.setVisible(false);
    }
}
