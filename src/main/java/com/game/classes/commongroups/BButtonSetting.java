/*
 * Builds a settings button as a group holding a pad image with a settings icon placed over it. The
 * group's reported size is taken from the pad image.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BImage;

public class BButtonSetting extends Group {
    BImage imgSetting;
    BImage imgPad;

    public BButtonSetting() {
        init();
    }

    /**
     * The pad is drawn first and the settings icon sits over it, centred 5 units above the origin.
     */
    public void init() {
        imgPad = new BImage(Assets.common.findRegion("padRight"));
        addActor(imgPad);

        imgSetting = new BImage(Assets.common.findRegion("btnSetting"));
        imgSetting.setPosition(0, 5, Align.center);
        addActor(imgSetting);
    }

    /**
     * The size comes from the pad image because the group's own width and height are never set.
     */
    @Override
    public float getWidth() {
        return imgPad.getWidth();
    }

    @Override
    public float getHeight() {
        return imgPad.getHeight();
    }
}
