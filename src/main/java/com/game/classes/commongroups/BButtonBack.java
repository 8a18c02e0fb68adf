/*
 * Builds a back button as a group holding a pad image with a back icon placed over it. The group's
 * reported size is taken from the pad image.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.sdk.component.BImage;

public class BButtonBack extends Group {
    BImage imgBack;
    BImage imgPad;

    public BButtonBack() {
        init();
    }

    /**
     * The pad is added first so that it is drawn under the icon. The icon's centre sits 5 units
     * above the group origin.
     */
    public void init() {
        imgPad = new BImage(Assets.common.findRegion("padRight"));
        addActor(imgPad);

        imgBack = new BImage(Assets.common.findRegion("btnBack"));
        imgBack.setPosition(0, 5, Align.center);
        addActor(imgBack);
    }

    /**
     * Width and height come from the pad image rather than the group's own size, which is never
     * set. Callers that centre the button depend on this.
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
