/*
 * A wheel slice label showing a money amount as short text, with a gold image chosen by its
 * position. It is rotated 45 degrees clockwise per position around its centre. init runs
 * initElements, initEvents and initData in that order; only initElements does any work.
 */
package com.game.widgets.luckyspinner;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;
import core.sdk.component.BGroup;

public class GroupMoneyTag extends BGroup implements IGroupCommon {
    public int position;
    public Double money;
    public Image image;
    public Label label;

    public GroupMoneyTag(Double money, int position) {
        this.money = money;
        this.position = position;
        this.init();
    }

    @Override
    public void init() {
        this.initElements();
        this.initEvents();
        this.initData();
    }

    @Override
    public void initElements() {
        this.label = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(this.money));
        this.label.setFontScale(0.5f);
        this.label.setOrigin(Align.center);
        // The label sits 120 units above the centre and the image 180 above, so both point outward
        // along the slice after rotation.
        this.label.setPosition(0, 120, Align.center);
        this.addActor(this.label);

        // The region name is "gold" followed by the position, for example "gold3".
        this.image = GUI.createImage(Assets.luckyspinner.findRegion("gold" + String.valueOf(this.position)));
        this.image.setPosition(0, 180, Align.center);
        this.addActor(this.image);

        this.setPosition(0, 0, Align.center);
        this.setOrigin(Align.center);
        // A negative rotation turns clockwise; position 2 gives -90.
        this.setRotation(this.position * -45);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
