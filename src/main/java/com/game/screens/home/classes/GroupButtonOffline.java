/*
 * Shows the play-offline image as a group; the public static ButtonWidth and ButtonHeight (330 by
 * 140) are not read by this class.
 */
package com.game.screens.home.classes;

import com.game.Assets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupButtonOffline extends BGroup {

    BImage imgBackground;
    BLabel labelOffline;
    public static float ButtonHeight = 140f;
    public static float ButtonWidth = 330f;

    public GroupButtonOffline() {
        initElements();
    }

    public void initElements() {
        imgBackground = new BImage(Assets.home.findRegion("playOffline"));
        addActor(imgBackground);
    }
}
