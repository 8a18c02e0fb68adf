/*
 * Builds a close button as a group that stacks the close icon over the pad image, with the icon
 * centred 5 units above the group's origin. Width and height report the pad's size, so callers
 * such as BDialog place it by the pad.
 */
package com.game.iap.dependencies;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BImage;

public class BButtonClose extends Group {
    BImage imgPad;
    BImage imgClose;

    public BButtonClose() {
        init();
    }
    public void init() {
        addActor(imgPad = new BImage(Assets.common.findRegion("padRight")));
        imgClose = new BImage(Assets.common.findRegion("btnClose"));
        imgClose.setPosition(0,5, Align.center);
        addActor(imgClose);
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
