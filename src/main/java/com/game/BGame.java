/*
 * A libGDX Game subclass that serves as the application's navigation hub and is reachable through
 * a static instance. On startup, create() builds the shared SpriteBatch, sizes Config to the
 * screen, and shows a loading screen. The runnable given to that screen loads assets, platform
 * data, saved game data, in-app purchases and Util in that order, then opens the privacy policy or
 * home screen. Each go* method builds a fresh screen and hands it to setScreen. The separately
 * tracked currentScreen is the target of reflective calls by method name.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.iap.screen.DiamondShopScreen;
import com.game.iap.services.IAPManager;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.achievements.AchievementsScreen;
import com.game.screens.base.BScreen;
import com.game.screens.home.HomeScreen;
import com.game.screens.leaderboard.LeaderboardScreen;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.privacypolicy.PrivacyPolicyScreen;
import com.game.screens.shop.ShopScreen;
import com.game.screens.tutorial.TutorialScreen;
import com.game.screens.userinfo.UserInfoScreen;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BGame extends Game implements IScreenProxy {

    /**
     * Assigned in the constructor, so getInstance() returns null until a BGame exists and returns
     * the most recently constructed one afterward.
     */
    private static BGame instance;

    /**
     * Changed only through setCurrentScreen, not by setScreen, so it can point to a different
     * screen than the one libGDX is rendering.
     */
    BScreen currentScreen;

    public SpriteBatch batch;


    public static BGame getInstance() {
        return instance;
    }

    public BGame() {
        instance = this;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        // Runs before any screen is built, so screens constructed afterward see the updated sizes.
        Config.updateSizeBaseOnScreen();

        goLoadingScreen(new Runnable() {
            @Override
            public void run() {
                // Order matters: GameData.load() must precede the read of generalData below, and
                // Assets must be loaded before the chosen screen draws anything.
                Assets.load();
                PlatformProxy.getInstance().initData();
                GameData.load();
                IAPManager.init();
                Util.init();

                // A player who has not yet accepted the privacy policy sees that screen first;
                // only an accepted flag goes straight to home.
                if (!GameData.getInstance().generalData.isAgreePrivacyPolicy) {
                    goPrivacyPolicyScreen();
                } else {
                    goHomeScreen();
                }
            }
        });
    }

    public void setCurrentScreen(BScreen screen) {
        currentScreen = screen;
    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
    }

    public BScreen getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void goLoadingMenu() {
        // Uses the LoadingScreen constructor without a runnable, unlike goLoadingScreen.
        setScreen(new LoadingScreen(this));
    }

    /**
     * Empty body: calling this leaves the current screen unchanged, as do the other empty go*
     * overrides below.
     */
    @Override
    public void goWaitingRoomScreen() {

    }

    @Override
    public void goPlaying() {
        setScreen(new PlayingScreen(this));
    }

    public void goLoadingScreen(Runnable onFinish) {
        setScreen(new LoadingScreen(this, onFinish));
    }

    @Override
    public void goUserInfo() {
        setScreen(new UserInfoScreen(this));
    }

    @Override
    public void goTutorialScreen() {
        setScreen(new TutorialScreen(this));
    }

    @Override
    public void goShopScreen() {
        setScreen(new ShopScreen(this));
    }

    @Override
    public void goDiamondShopScreen() {
        setScreen(new DiamondShopScreen(this));
    }

    @Override
    public void goLeaderboard() {
        setScreen(new LeaderboardScreen(this));
    }

    @Override
    public void goDailyGiftScreen() {

    }

    @Override
    public void goAchievements() {
        setScreen(new AchievementsScreen(this));
    }

    @Override
    public void goSelectBoardScreen() {

    }

    @Override
    public void goPlayWithFriendsScreen() {

    }

    @Override
    public void goShop() {

    }

    @Override
    public void goSelectTableScreen() {

    }

    @Override
    public void goHomeScreen() {
        setScreen(new HomeScreen(this));
    }

    public void goPrivacyPolicyScreen() {
        setScreen(new PrivacyPolicyScreen(this));
    }

    public void goLanguageSelectorScreen(Runnable onFinish) {
        setScreen(new LanguageSelectorScreen(onFinish));
    }

    /**
     * Looks up a public method, inherited ones included, whose single parameter is declared
     * exactly as Object; a method taking, say, a String does not match. Lookup and invocation
     * failures are printed and swallowed, so the caller cannot tell whether anything ran.
     */
    public void callCurrentScreenMethod(String methodName, Object param) {
        if (getCurrentScreen() != null) {
            try {
                Method method = getCurrentScreen().getClass().getMethod(methodName, Object.class);
                method.invoke(getCurrentScreen(), param);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a signature of all Object parameters with the same count as params. For example,
     * ("setScore", a, b) looks up setScore(Object, Object). A null or empty params array invokes
     * nothing, not even a zero-argument method of that name.
     */
    public void callCurrentScreenMethod(String methodName, Object... params) {
        if (getCurrentScreen() != null) {
            if (params != null && params.length > 0) {
                Class<?>[] paramTypes = new Class[params.length];
                for (int i = 0; i < paramTypes.length; i++) {
                    paramTypes[i] = Object.class;
                }
                try {
                    Method method = getCurrentScreen().getClass().getMethod(methodName, paramTypes);
                    method.invoke(getCurrentScreen(), params);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Invokes a public no-argument method of the given name on the tracked screen, and does
     * nothing when no screen has been set.
     */
    public void callCurrentScreenMethod(String methodName) {
        if (getCurrentScreen() != null) {
            try {
                Method method = getCurrentScreen().getClass().getMethod(methodName);
                method.invoke(getCurrentScreen());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }
}
