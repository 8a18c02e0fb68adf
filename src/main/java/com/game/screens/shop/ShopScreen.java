/*
 * Shows the shop by placing a GroupShop on the stage, whose close callback returns to the home
 * screen.
 */
package com.game.screens.shop;

import com.game.screens.base.BScreen;
import com.game.screens.shop.classes.GroupShop;

import core.sdk.screens.IScreenProxy;

public class ShopScreen extends BScreen {
    public IScreenProxy game;

    GroupShop groupShop;

    public ShopScreen(IScreenProxy game) {
        this.game = game;

        GroupShop shop = new GroupShop(new Runnable() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
        stage.addActor(shop);
    }

}
