/*
 * A screen that shows the diamond shop overlay on its stage and wires the overlay's back action to
 * return to the home screen.
 */
package com.game.iap.screen;

import com.game.iap.screen.classes.DiamondShopOverlay;
import com.game.screens.base.BScreen;

import core.sdk.screens.IScreenProxy;

public class DiamondShopScreen extends BScreen {
    DiamondShopOverlay diamondShopOverlay;
    IScreenProxy game;

    public DiamondShopScreen(final IScreenProxy game) {
        this.game = game;
        diamondShopOverlay = new DiamondShopOverlay(new Runnable() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
        stage.addActor(diamondShopOverlay);
    }

    /**
     * Rebuilds the pack list so that purchase state changes, such as a bought newbie pack, show up
     * on screen.
     */
    public void reloadMoneyPack() {
        diamondShopOverlay.reloadGroupItems();
    }

}
