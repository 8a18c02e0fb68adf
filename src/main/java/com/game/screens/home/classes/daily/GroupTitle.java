/*
 * Draws a title row: a label with the same line image on each side, anchored at 0.6 of the screen
 * width to the left and right of the group's origin.
 */
package com.game.screens.home.classes.daily;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupTitle extends BGroup {
    BImage imgTitleLineLeft, imgTitleLineRight;
    BLabel labelTitle;

    public GroupTitle(String text) {
        imgTitleLineLeft = new BImage(Assets.dailyreward.findRegion("titleLine"));
        imgTitleLineLeft.setPosition(-Config.WIDTH * 0.6f, 0, Align.left);
        addActor(imgTitleLineLeft);


        imgTitleLineRight = new BImage(Assets.dailyreward.findRegion("titleLine"));
        // The negative x scale mirrors the right-hand copy of the line image.
        imgTitleLineRight.setScaleX(-1);
        imgTitleLineRight.setPosition(Config.WIDTH * 0.6f, 0, Align.right);
        addActor(imgTitleLineRight);

        labelTitle = new BLabel(Assets.font, text, 0.5f);
        addActor(labelTitle);
    }

    /**
     * Lets owners change the text without rebuilding the lines.
     */
    public void updateLabelTitle(String text) {
        labelTitle.setText(text);
    }
}
