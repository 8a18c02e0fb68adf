/*
 * Shows a money amount next to its currency icon, with the icon on either the left or the right.
 * The icon and label sit in an inner container that is scaled as one. The pair is centred on the
 * group origin, using the label's text width plus the icon width plus a 10-unit gap.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.management.CurrencyManager;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BLabelCurrency extends BGroup {
    BGroup container;
    BLabel labelValue;
    BImage imgIcon;
    /**
     * This is the yellow colour used when the caller gives no colour. It is parsed as RGBA with
     * full alpha.
     */
    static Color defaultColor = new Color(0xffeb00ff);
    Float defaultFontScale = 0.95f;
    Float defaultIconScale = 1f;


    /**
     * initContent must run first, because the width below reads the icon and label it creates.
     */
    public BLabelCurrency(String currencyCode, Double value, Float scale, Color color, Boolean iconOnLeft) {
        initContent(currencyCode, value, scale, color);
        // For example, a label 80 wide and an icon 40 wide give 130. The pair then spans -65 to 65
        // around the origin.
        float contentWidth = labelValue.getLabel().getWidth() + imgIcon.getWidth() + 10;
        //set default label align
        if (iconOnLeft) {
            // With the icon on the left, the icon's left edge is at -65 and the label's right edge
            // is at 65 in the example above. Right-aligning the text keeps it pinned to that edge.
            imgIcon.setPosition(-contentWidth/2, 0, Align.left);
            labelValue.setPosition(contentWidth / 2, 0, Align.right);
            labelValue.setAlignment(Align.right);
        }
        else {
            // This mirrors the left case: the icon's right edge is at the positive end and the
            // label starts at the negative end, left-aligned.
            imgIcon.setPosition(contentWidth/2, 0, Align.right);
            labelValue.setPosition(-contentWidth / 2, 0, Align.left);
            labelValue.setAlignment(Align.left);
        }
    }

    public BLabelCurrency(String currencyCode, Double value) {
        this(currencyCode, value, 1f, defaultColor);
    }

    public BLabelCurrency(String currencyCode, Double value, Float scale, Color color) {
        this(currencyCode, value, scale, color, true);
    }

    public BLabelCurrency(String currencyCode, Double value, Float scale) {
        this(currencyCode, value, scale, defaultColor, true);
    }


    void initContent(String currencyCode, Double value, Float scale, Color color){
        addActor(container = new BGroup());

        imgIcon = CurrencyManager.getCurrencyImage(currencyCode, defaultIconScale);
        container.addActor(imgIcon);

        labelValue = new BLabel(Assets.font, Util.convertMoneyToShortString(value), color, defaultFontScale);
        container.addActor(labelValue);

        // The scale applies to the inner container, after the children are placed. The layout is
        // therefore worked out at unit scale and the whole pair grows or shrinks around its
        // origin.
        container.setScale(scale);
    }


}
