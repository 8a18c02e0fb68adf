/*
 * Holds the one texture atlas for the casino model skeleton, loaded on first class use.
 */
package com.game.widgets.casinomodels;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetsGirlModel {
    public static TextureAtlas atlas = new TextureAtlas("images/casinomodels/model2.atlas");
}
