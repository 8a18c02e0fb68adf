/*
 * Tells which libGDX backend is running by comparing Gdx.app.getType() with Desktop, Android or
 * iOS; on any other backend all three return false.
 */
package com.game.management;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class PlatformManager {
    public static boolean isDesktopLauncher () {
        return Gdx.app.getType() == Application.ApplicationType.Desktop;
    }

    public static boolean isAndroidLauncher () {
        return Gdx.app.getType() == Application.ApplicationType.Android;
    }

    public static boolean isIOSLauncher() {
        return Gdx.app.getType() == Application.ApplicationType.iOS;
    }
}
