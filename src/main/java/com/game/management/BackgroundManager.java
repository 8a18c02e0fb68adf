/*
 * Declares a shared static map of background textures keyed by string, null until something
 * assigns it.
 */
package com.game.management;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class BackgroundManager {
    public static HashMap<String, Texture> backgrounds;
}
