/*
 * Builds the diamond shop button from three stacked atlas images with a flicker effect, and keeps
 * the bottom layer pulsing. Actors draw in the order they are added, so diamondShopBtn2 sits
 * behind diamondShopBtn1 and the diamondShop icon.
 */
package com.game.iap.classes;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.iap.services.assets.IAPAssets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class BButtonDiamondShop extends BGroup {

    public BButtonDiamondShop() {
        BImage diamondShopBtn2 = new BImage(IAPAssets.atlas.findRegion("diamondShopBtn2"));
        diamondShopBtn2.setPosition(0, 3, Align.center);
        addActor(diamondShopBtn2);

        BImage diamondShopBtn1 = new BImage(IAPAssets.atlas.findRegion("diamondShopBtn1"));
        addActor(diamondShopBtn1);

        BImage diamondShop = new BImage(IAPAssets.atlas.findRegion("diamondShop"));
        addActor(diamondShop);

        IAPAssets.showSmallFlickerEffect(this, 0, 0);

        // Each loop shrinks the layer to 90% over one second and grows it back over one second, a
        // two-second pulse with no end.
        diamondShopBtn2.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 1),
                Actions.scaleTo(1, 1, 1)
        )));
    }
}
