/*
 * Builds the no-ads button from an effect image drawn behind the button image, and keeps the
 * effect growing and spinning.
 */
package com.game.iap.classes;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.iap.services.assets.IAPAssets;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class BButtonNoAds extends BGroup {
    public BButtonNoAds() {
        BImage noAdsEffect = new BImage(IAPAssets.atlas.findRegion("noAdsEffect"));
        addActor(noAdsEffect);

        BImage noAdsBtn = new BImage(IAPAssets.atlas.findRegion("noAdsBtn"));
        addActor(noAdsBtn);

        // Both branches last two seconds, so each pass turns the effect 90 degrees and the spin
        // never pauses, while its scale settles at 1.1 before rising toward 1.2 again.
        noAdsEffect.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1), Actions.scaleTo(1.1f, 1.1f, 1)),
                Actions.rotateBy(90, 2))));
    }
}
