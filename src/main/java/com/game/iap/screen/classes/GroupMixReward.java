/*
 * Draws a badge listing hint, undo and eye counts stacked top to bottom beside a shared background
 * image.
 */
package com.game.iap.screen.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupMixReward extends BGroup {
    /**
     * The parameters come in undo, hint, eye order, which differs from the on-screen order of hint
     * at y 50, undo at 0 and eye at -50.
     */
    public GroupMixReward(double undoValue, double hintValue, double eyeValue) {
        BImage imgBG = new BImage(IAPAssets.atlas.findRegion("mixItem"));
        addActor(imgBG);

        // Values are cast to int, so 3.9 hints shows as "x3 hint".
        BLabel lblHint = new BLabel(IAPAssets.font, String.format("x%s hint", (int) hintValue), new Color(0xFF55FCFF), IAPConfig.FONT_SCALE_NORMAL);
        lblHint.setPosition(10 + imgBG.getWidth() / 2, 50, Align.left);
        lblHint.setAlignment(Align.left);
        addActor(lblHint);

        BLabel lblUndo = new BLabel(IAPAssets.font, String.format("x%s undo", (int) undoValue), new Color(0x0AFD03FF), IAPConfig.FONT_SCALE_NORMAL);
        lblUndo.setPosition(10 + imgBG.getWidth() / 2, 0, Align.left);
        lblUndo.setAlignment(Align.left);
        addActor(lblUndo);

        BLabel lblEye = new BLabel(IAPAssets.font, String.format("x%s eye", (int) eyeValue), new Color(0x00FEFBFF), IAPConfig.FONT_SCALE_NORMAL);
        lblEye.setPosition(10 + imgBG.getWidth() / 2, -50, Align.left);
        lblEye.setAlignment(Align.left);
        addActor(lblEye);


    }
}
