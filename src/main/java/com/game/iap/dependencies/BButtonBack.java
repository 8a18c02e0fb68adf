/*
 * Builds a back button as a group that stacks the back icon over the pad image, with the icon
 * centred 5 units above the group's origin. Width and height report the pad's size, so layout code
 * positions the button by the pad.
 */
package com.game.iap.dependencies;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BImage;

public class BButtonBack extends Group {
    BImage imgPad;
    BImage imgBack;

    public BButtonBack() {
        init();
    }
    public void init() {
        addActor(imgPad = new BImage(Assets.common.findRegion("padRight")));
        imgBack = new BImage(Assets.common.findRegion("btnBack"));
        imgBack.setPosition(0,5, Align.center);
        addActor(imgBack);
    }

    @Override
    public float getWidth() {
        return imgPad.getWidth();
    }

    @Override
    public float getHeight() {
        return imgPad.getHeight();
    }

}
