/*
 * Builds a close button as a group holding a pad image with a close icon placed over it. The
 * group's reported size is taken from the pad image.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BImage;

public class BButtonClose extends Group {
    BImage imgClose;
    BImage imgPad;

    public BButtonClose() {
        init();
    }

    /**
     * The pad is added before the icon so that it is drawn underneath. The icon's centre is raised
     * 5 units.
     */
    public void init() {
        imgPad = new BImage(Assets.common.findRegion("padRight"));
        addActor(imgPad);

        imgClose = new BImage(Assets.common.findRegion("btnClose"));
        imgClose.setPosition(0, 5, Align.center);
        addActor(imgClose);
    }

    /**
     * These getters report the pad's size, which BDialog uses to place this button in a corner.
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
