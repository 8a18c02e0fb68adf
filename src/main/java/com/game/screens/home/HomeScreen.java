/*
 * Builds the home menu. It draws a background, a top bar with the shared user avatar, settings and
 * reward buttons, a centre block with the logo and the offline play button, and a bottom bar with
 * shop, achievement, leaderboard, spin and purchase buttons. The online-reward, settings, spinner
 * and daily-reward dialogs are created during init; the others are created on first show and then
 * reused. About once a second, update refreshes the buttons' reward dots from GameData and
 * AdsManager. The public methods that take Object arguments cast them, set up BoardConfig or saved
 * data, and navigate through the IScreenProxy.
 */
package com.game.screens.home;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonSetting;
import com.game.classes.commongroups.GroupHowToPlay;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.classes.commongroups.GroupSettings;
import com.game.classes.commongroups.GroupUser;
import com.game.iap.services.IAPManager;
import com.game.management.AdsManager;
import com.game.management.BackgroundManager;
import com.game.screens.achievements.services.AchievementsNotifier;
import com.game.screens.base.BScreen;
import com.game.screens.home.classes.ButtonBottom;
import com.game.screens.home.classes.ButtonTop;
import com.game.screens.home.classes.GroupButtonOffline;
import com.game.screens.home.classes.GroupContinueOrNewGame;
import com.game.screens.home.classes.GroupOnlineReward;
import com.game.screens.home.classes.daily.GroupDailyReward;
import com.game.screens.home.classes.selecttable.GroupSelectTable;
import com.game.screens.playing.data.BoardConfig;
import com.game.storage.GameData;
import com.game.widgets.luckyspinner.GroupLuckySpinner;
import com.game.widgets.moregame.GroupMoreGame;

import core.classes.ActorParticleEffect;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

public class HomeScreen extends BScreen {
    IScreenProxy game;
    BImage imgBackground, imgLogo;
    BGroup groupTop, groupCenter, groupBottom;

    /**group bottom */
    ButtonBottom btnAchievement, btnLeaderBoard, btnShop, btnSpin;
    BGroup btnMoreGame;

    /**group center */
    GroupButtonOffline btnOffline;

    /**group top*/
    ButtonTop btnDailyReward, btnOnlineReward;


    /**group other*/
    GroupMoreGame groupMoreGame;
    GroupOnlineReward groupOnlineReward;

    GroupContinueOrNewGame groupContinueOrNewGame;
    GroupSelectTable groupSelectTable;
    GroupLuckySpinner groupLuckySpinner;
    GroupHowToPlay groupHowToPlay;
    GroupLanguageSelector groupLanguageSelector;
    GroupSettings groupSettings;

    GroupDailyReward groupDailyReward;

    /**
     * Starts at 0 so the first update call already passes the one-second check.
     */
    Long lastTimeCheckRewardAvailable = 0L;

    /**
     * The BScreen constructor has already built the stages and layers, so init can add to
     * backLayer and frontLayer.
     */
    public HomeScreen(IScreenProxy _game) {
        game = _game;
        init();
    }

    /**
     * checkConditionToShowGroupDailyReward must come after initGroupDailyReward because it uses
     * groupDailyReward. The buttons made earlier read their dialog fields only when tapped, after
     * all of init has run.
     */
    public void init() {
        getPurchaseRemoteConfig();
        initBackground();
        initGroupTop();
        initGroupCenter();
        initGroupBottom();
        initGroupOnlineReward();
        initGroupSettings();
        initGroupLuckySpinner();
        initGroupDailyReward();
        checkConditionToShowGroupDailyReward();
    }

    public void getPurchaseRemoteConfig() {
        IAPManager.getIAPContentStatus();
    }

    public void initBackground() {
        // The equipped background value indexes BackgroundManager.backgrounds.
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        // Ten units larger than the world and centred, so the image overlaps each edge by 5 units.
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(imgBackground);

        ActorParticleEffect groupParticleEffect = new ActorParticleEffect(Assets.flickerEffect, true);
        groupParticleEffect.setPosition(Config.CENTER.x, Config.CENTER.y);
        backLayer.addActor(groupParticleEffect);
    }

    public void initGroupTop() {
        groupTop = new BGroup();
        // The group's origin sits on the top edge at the horizontal centre, so its children use
        // negative y to go down and x of about ±WIDTH/2 to reach the sides.
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        backLayer.addActor(groupTop);

        /**Avatar*/
        // The bar is shared between visits to Home; coins, diamonds and frame may have changed
        // elsewhere (a game, the shop) since it was built.
        GroupUser.getInstance().updateInfo();
        // The centre is AVATAR_SIZE/2 below -PADDING.y, so the avatar's top edge lies PADDING.y
        // below the top of the screen.
        GroupUser.getInstance().setPosition(0, -Config.PADDING.y - GroupUser.AVATAR_SIZE / 2, Align.center);
        GroupUser.getInstance().initEventOnClickToAvatar(new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_user_info");
                game.goUserInfo();
            }
        });
        // The avatar is a singleton shared between screens; scene2d's addActor first detaches it
        // from any previous parent.
        groupTop.addActor(GroupUser.getInstance());


        /**Settings Button*/
        BButtonSetting btnSetting = new BButtonSetting();
        // x = WIDTH/2 - width/2 with centre alignment puts the button's right edge on the screen's
        // right edge.
        btnSetting.setPosition(Config.WIDTH / 2 - btnSetting.getWidth() / 2, -Config.PADDING.y - btnSetting.getHeight() / 2, Align.center);
        Events.touch(btnSetting, new RunnableAction() {
            @Override
            public void run() {
                groupSettings.show();
            }
        });
        groupTop.addActor(btnSetting);


        /**Daily Reward Button*/
        btnDailyReward = new ButtonTop(Assets.home.findRegion("dailyReward"), Util.getTextLocale("homeDaily"));
        // The daily-reward button sits 100 units below the padding line and the online-reward
        // button 240 units below it, both inset PADDING.x from the right edge.
        btnDailyReward.setPosition(Config.WIDTH / 2 - Config.PADDING.x - btnDailyReward.getWidth() / 2, -Config.PADDING.y - 100 - btnDailyReward.getHeight() / 2, Align.center);
        groupTop.addActor(btnDailyReward);
        Events.touch(btnDailyReward, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_daily_reward");
                groupDailyReward.show();
            }
        });

        btnOnlineReward = new ButtonTop(Assets.home.findRegion("freeCoin"), Util.getTextLocale("homeOnline"));
        btnOnlineReward.setPosition(Config.WIDTH / 2 - Config.PADDING.x - btnOnlineReward.getWidth() / 2, -Config.PADDING.y - 240 - btnOnlineReward.getHeight() / 2, Align.center);
        groupTop.addActor(btnOnlineReward);
        Events.touch(btnOnlineReward, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_online_reward");
                groupOnlineReward.show();
            }
        });
    }

    public void initGroupCenter() {
        groupCenter = new BGroup();
        groupCenter.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(groupCenter);

        /**Logo Game */
        Assets.logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imgLogo = new BImage(Assets.logo);
        imgLogo.setPosition(0, Config.HEIGHT * 0.18f, Align.center);
        groupCenter.addActor(imgLogo);

        /**Offline Button*/
        btnOffline = new GroupButtonOffline();
        btnOffline.setPosition(0, -120, Align.center);
        groupCenter.addActor(btnOffline);
        Events.touch(btnOffline, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_offline");
                // A saved game in progress offers continue-or-new first; otherwise the table
                // selection opens directly.
                if (GameData.getInstance().boardAutoSavedData.gameInProgress)
                    showGroupContinueOrNewGame();
                else
                    showGroupSelectTable();
            }
        });
    }

    public void initGroupBottom() {
        groupBottom = new BGroup();
        groupBottom.setPosition(Config.CENTER.x, 0, Align.center);
        frontLayer.addActor(groupBottom);

        /** Create Bottom Pad */
        BImage imgBottomPad = new BImage(Assets.home.findRegion("padBottom"), Config.WIDTH, Config.HEIGHT * 0.075f);
        imgBottomPad.setPosition(0, 0, Align.bottom);
        groupBottom.addActor(imgBottomPad);


        /** Create ShopButton */
        btnShop = new ButtonBottom(Assets.home.findRegion("shop"), Util.getTextLocale("homeShop"));
        // The four bottom buttons are 90 units above the bottom: shop 100 units in from the left
        // edge, achievements at -85, leaderboard at +85, spin 100 units in from the right edge.
        btnShop.setPosition(-Config.WIDTH / 2 + 100, 90, Align.center);
        groupBottom.addActor(btnShop);
        Events.touch(btnShop, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_shop");
                BGame.getInstance().goShopScreen();
            }
        });

        /** Create Achievement Button */
        btnAchievement = new ButtonBottom(Assets.home.findRegion("achieve"), Util.getTextLocale("homeAchieve"));
        btnAchievement.setPosition(-85, 90, Align.center);
        groupBottom.addActor(btnAchievement);
        Events.touch(btnAchievement, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_achievement");
                BGame.getInstance().goAchievements();
            }
        });

        /** Create LeaderBoard Button */
        btnLeaderBoard = new ButtonBottom(Assets.home.findRegion("topPlayer"), Util.getTextLocale("homeLeaderBoard"));
        btnLeaderBoard.setPosition(85, 90, Align.center);
        groupBottom.addActor(btnLeaderBoard);
        Events.touch(btnLeaderBoard, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_top_100");
                game.goLeaderboard();
            }
        });

        /** Spin Button */
        btnSpin = new ButtonBottom(Assets.home.findRegion("spin"), Util.getTextLocale("homeWidget"));
        btnSpin.setPosition(Config.WIDTH / 2 - 100, 90, Align.center);
        groupBottom.addActor(btnSpin);
        Events.touch(btnSpin, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_spin");
                groupLuckySpinner.show();
            }
        });

        /** Other */
        initGroupBtnMoreGame();
        initGroupBtnNoAds();
        initGroupBtnDiamondShop();

    }

    void initGroupBtnMoreGame(){
        /** More Game Button */
        btnMoreGame = new BGroup();
        // HEIGHT/2/2 places the button a quarter of the screen height above the bottom, on the
        // same x as the spin button.
        btnMoreGame.setPosition(Config.WIDTH / 2 - 100, Config.HEIGHT / 2 / 2, Align.center);
        groupBottom.addActor(btnMoreGame);


        BImage btnMoreGame_Effect = new BImage(Assets.moregame.findRegion("cirle_background_effect"));
        btnMoreGame.addActor(btnMoreGame_Effect);

        BImage btnMoreGame_Icon = new BImage(Assets.moregame.findRegion("moreGameIcon"));
        btnMoreGame.addActor(btnMoreGame_Icon);

        // Each cycle scales to 1.2 over 1 s and then to 1.1 over 1 s while rotating 90 degrees
        // over 2 s. After the first cycle the scale keeps moving between 1.1 and 1.2.
        btnMoreGame_Effect.addAction(Actions.forever(
                Actions.parallel(
                        Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1f), Actions.scaleTo(1.1f, 1.1f, 1f)),
                        Actions.rotateBy(90, 2f)
                )));
        Events.touch(btnMoreGame, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_more_game");
                showGroupMoreGame();
            }
        });
    }

    void initGroupBtnNoAds() {
        // The no-ads button sits 150 units above the more-game button; the diamond-shop button
        // below mirrors the more-game button on the left side.
        Vector2 position = new Vector2(Config.WIDTH / 2 - 100, Config.HEIGHT / 2 / 2 + 150);
        IAPManager.initBtnNoAds(groupBottom, position);
    }

    void initGroupBtnDiamondShop() {
        Vector2 position = new Vector2(-Config.WIDTH / 2 + 100, Config.HEIGHT / 2 / 2);
        IAPManager.initBtnDiamondShop(groupBottom, position);
    }

    /**
     * Other
     */
    void showGroupContinueOrNewGame() {
        // Created and added to frontLayer only on the first call, then reused by later calls.
        if (groupContinueOrNewGame == null) {
            groupContinueOrNewGame = new GroupContinueOrNewGame();
            frontLayer.addActor(groupContinueOrNewGame);
        }
        groupContinueOrNewGame.show();
    }

    void showGroupSelectTable() {
        if (groupSelectTable == null) {
            groupSelectTable = new GroupSelectTable();
            frontLayer.addActor(groupSelectTable);
        }
        groupSelectTable.show();
    }

    void initGroupLuckySpinner() {
        groupLuckySpinner = new GroupLuckySpinner();
        frontLayer.addActor(groupLuckySpinner);
    }

    void initGroupOnlineReward() {
        groupOnlineReward = new GroupOnlineReward();
        // The online-reward, settings and daily-reward dialogs go straight onto the main stage
        // after the four layers, so they draw above all of them.
        stage.addActor(groupOnlineReward);
    }

    void initGroupSettings(){
        groupSettings = new GroupSettings(true);
        stage.addActor(groupSettings);
    }

    void showGroupMoreGame() {
        if (groupMoreGame == null) {
            groupMoreGame = new GroupMoreGame();
            frontLayer.addActor(groupMoreGame);
        }
        groupMoreGame.show();
    }

    void initGroupDailyReward(){
        groupDailyReward = new GroupDailyReward();
        stage.addActor(groupDailyReward);
    }

    void checkConditionToShowGroupDailyReward(){
        // If today's daily reward is unclaimed, the popup opens after a 1.5 s delay run as an
        // action on the group. Otherwise the queued achievement popups and the newbie pack are
        // shown immediately.
        if (!GameData.getInstance().dailyRewardData.isClaimedRewardToday){
            groupDailyReward.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Events.playSound(Assets.dailyRewardSound);
                    groupDailyReward.show();
                }
            })));
        } else {
            AchievementsNotifier.showNewAchievements();
            IAPManager.showGroupNewbiePackPurchase();
        }
    }

    public void showGroupHowToPlay() {
        if (groupHowToPlay == null) {
            groupHowToPlay = new GroupHowToPlay();
            // Placed on the overlay stage, so it draws above everything on the main stage and
            // takes touches before the main stage does.
            overlayStage.addActor(groupHowToPlay);
        }
        groupHowToPlay.show();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("show_tutorial");
    }

    public void showGroupSelectLanguages() {
        if (groupLanguageSelector == null) {
            groupLanguageSelector = new GroupLanguageSelector(new Runnable() {
                @Override
                public void run() {
                }
            });
            frontLayer.addActor(groupLanguageSelector);
        }
        groupLanguageSelector.show();
    }

    public void removeEffectOfBtnOnlineReward(){
        btnOnlineReward.removeEffectShake();
    }

    public void addEffectOfBtnOnlineReward(){
        btnOnlineReward.effectShake();
    }

    @Override
    public void update() {
        // Throttles the checks below to about one run per second, not one per frame.
        if ((System.currentTimeMillis() - lastTimeCheckRewardAvailable) > 1000){
            lastTimeCheckRewardAvailable = System.currentTimeMillis();
            // Because && binds tighter than ||, the dot hides when the countdown is still running
            // and no ad reward is available, or when isRewardOver is set. For example, with a
            // reward claimed at time T and a countdown C, the dot stays hidden until T + C unless
            // an ad reward becomes available.
            if(System.currentTimeMillis() <= (GameData.getInstance().onlineRewardData.claimRewardAt + GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN) && !AdsManager.checkAdsRewardAvailable() || GameData.getInstance().onlineRewardData.isRewardOver) {
                btnOnlineReward.hideDotRewardAvailable();
            } else {
                btnOnlineReward.showDotRewardAvailable();
            }

            // The daily dot hides only when today's reward is claimed and either the ad bonus was
            // already watched or no ad reward is available.
            if(GameData.getInstance().dailyRewardData.isClaimedRewardToday && (GameData.getInstance().dailyRewardData.isWatchAds || !AdsManager.checkAdsRewardAvailable())){
                btnDailyReward.hideDotRewardAvailable();
            } else {
                btnDailyReward.showDotRewardAvailable();
            }

            // The same rule as the daily dot, applied to today's spin and its ad spin.
            if(GameData.getInstance().widgetsData.isSpinToday && (GameData.getInstance().widgetsData.isWatchAdsToSpinToday || !AdsManager.checkAdsRewardAvailable())){
                btnSpin.hideDotRewardAvailable();
            } else {
                btnSpin.showDotRewardAvailable();
            }
            // Any positive count of new achievements lights the dot.
            if (GameData.getInstance().achievementsData.numOfNewAchievements > 0) {
                btnAchievement.showDotRewardAvailable();
            } else {
                btnAchievement.hideDotRewardAvailable();
            }
        }
    }

    public void continueGameSaved() {
        // Loads the saved board into BoardConfig before switching to the playing screen.
        BoardConfig.setDataForContinueGame();
        game.goPlaying();
    }

    /**
     * The argument must be a Double. The coin amount is deducted, the user bar is refreshed, and
     * the saved board is dropped before table selection opens.
     */
    public void giveUpGameSavedAndSelectNewTable(Object coinEntryGame) {
        Double coin = (Double) coinEntryGame;
        GameData.getInstance().userData.changeCoin(-coin);
        GroupUser.getInstance().updateUserCoin();
        GameData.getInstance().boardAutoSavedData.unsaveBoard();
        showGroupSelectTable();
    }

    /**
     * level must be an Integer and coinEntry a Double, otherwise the casts throw. The analytics
     * names end with the current counters; for example, gamePlayed = 3 gives "start_game_3".
     */
    public void startNewGame(Object level, Object coinEntry) {
        BoardConfig.setDataForNewGame((Integer) (level), (Double) (coinEntry));
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_game_" + GameData.getInstance().userPlayingData.gamePlayed);
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_match_" + GameData.getInstance().userPlayingData.matchPlayed);
        game.goPlaying();
    }
}
