/*
 * Builds the in-game screen and routes game flow through it. The back layer holds the background
 * and the bet display, the overlay stage holds the settings and quit dialogs, and a Handler
 * receives this screen and is advanced once per frame through update. Popups such as the shop,
 * table selection, tutorial and reward claims are created on demand, and several are reused across
 * calls. The screen is left through the IScreenProxy, sometimes after an interstitial ad. The
 * static BoardConfig.isPause flag is shared with dialogs: while it is true, draw stops advancing
 * the main stage but keeps the overlay stage running.
 */
package com.game.screens.playing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupHowToPlay;
import com.game.classes.commongroups.GroupSettings;
import com.game.management.AdsManager;
import com.game.management.BackgroundManager;
import com.game.screens.base.BScreen;
import com.game.screens.home.classes.selecttable.GroupSelectTable;
import com.game.screens.playing.classes.GroupBackToHome;
import com.game.screens.playing.classes.GroupSuggestRating;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.data.SessionData;
import com.game.screens.playing.services.Handler;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.screens.shop.classes.GroupShop;
import com.game.storage.GameData;

import core.classes.ActorParticleEffect;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

public class PlayingScreen extends BScreen  {

    /**
     * game is assigned before init runs, so it is already set when the Handler receives this
     * screen.
     */
    public PlayingScreen(IScreenProxy game) {
        this.game = game;
        init();
    }

    public IScreenProxy game;

    /**
     * The Handler is built last, when every widget field assigned by the earlier steps already
     * holds its actor.
     */
    public void init(){
        initBackground();
        initGroupGameInfo();
        initButtonSetting();
        initGroupSettings();
        initGroupBackToMenu();
        initHandler();
    }

    public BImage imgBackground;

    public void initBackground(){
        // Uses the background the user has equipped, looked up in BackgroundManager by the stored
        // key.
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        // Ten pixels larger than the viewport and centered, so it overhangs each edge by 5 pixels
        // and no border shows.
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(imgBackground);

        ActorParticleEffect effect = new ActorParticleEffect(Assets.flickerEffect, true);
        effect.setPosition(Config.CENTER.x, Config.CENTER.y);
        backLayer.addActor(effect);
    }

    public void initGroupGameInfo(){
        BGroup groupInfo = new BGroup();
        // The group's top-left corner sits one padding inset from the screen's top-left, and its
        // children use negative y to hang below that point.
        groupInfo.setPosition(Config.PADDING.x, Config.HEIGHT - Config.PADDING.y, Align.topLeft);
        backLayer.addActor(groupInfo);

        BImage imgBack = new BImage(Assets.play.findRegion("betMoneyBox"));
        imgBack.setPosition(0,0, Align.topLeft);
        groupInfo.addActor(imgBack);

        BImage imgCoin = new BImage(Assets.common.findRegion("coin"), 35, 35);
        // A y of minus half the box height puts the coin and the amount on the box's vertical
        // middle.
        imgCoin.setPosition(15, -imgBack.getHeight() / 2f, Align.left);
        groupInfo.addActor(imgCoin);

        // The bet is read once here, so the label shows BoardConfig.betMoney as it was when the
        // screen was built.
        BLabel labelMoney = new BLabel(Assets.font, Util.convertMoneyToShortString(BoardConfig.betMoney.doubleValue()), Config.COLOR_YELLOW, 0.35f);
        labelMoney.setPosition(65, - imgBack.getHeight() / 2f, Align.left);
        labelMoney.setAlignment(Align.left);
        groupInfo.addActor(labelMoney);
    }

    public void initButtonSetting(){
        BImage btnSettings = new BImage(Assets.common.findRegion("btnSetting"), 40, 40);
        // Offsetting by half the button size with center alignment puts the button's bottom-left
        // corner exactly at the padding inset.
        btnSettings.setPosition(Config.PADDING.x + btnSettings.getWidth() / 2f, Config.PADDING.y + btnSettings.getHeight() / 2f, Align.center);
        backLayer.addActor(btnSettings);

        Events.touch(btnSettings, new RunnableAction(){
            public void run(){
                // Dispatch is by method-name string, so renaming showGroupSettings would stop this
                // button from reaching it.
                BGame.getInstance().callCurrentScreenMethod("showGroupSettings");
            }
        });
    }

    public GroupSettings groupSettings;
    public void initGroupSettings(){
        groupSettings = new GroupSettings(false);
        overlayStage.addActor(groupSettings);
    }

    public GroupBackToHome groupBackToHome;
    public void initGroupBackToMenu(){
        groupBackToHome = new GroupBackToHome();
        overlayStage.addActor(groupBackToHome);
    }

    public Handler handler;
    public void initHandler(){
        handler = new Handler(this);
    }

    GroupHowToPlay groupHowToPlay;
    public void showGroupHowToPlay(){
        // Created and added to the overlay stage on first use only; later calls reuse the same
        // instance.
        if(groupHowToPlay == null) {
            groupHowToPlay = new GroupHowToPlay();
            overlayStage.addActor(groupHowToPlay);
        }
        groupHowToPlay.show();

        PlatformProxy.getInstance().analyticsController.trackCustomEvent("show_tutorial");
    }

    public void showGroupSettings(){
        // Pausing here freezes the main stage in draw, while the settings dialog on the overlay
        // stage keeps animating.
        BoardConfig.isPause = true;
        groupSettings.show();
    }

    public void showGroupBackToHome(){
        groupBackToHome.show();
    }

    public void backToHome(){
        // The event name carries the session counter, for example back_home_3 when the counter is
        // 3.
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("back_home_" + SessionData.gamePlayedCounter);

        // Cleared before leaving, so the shared static flag does not carry a paused state into the
        // next screen.
        BoardConfig.isPause = false;
        fireCheckConditionShowInterstitial();
        game.goHomeScreen();
    }

    public void showGroupSuggestRating(){
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("show_suggest_rating");

        // Unlike the other popups, a new rating dialog is created and added to the main stage on
        // every call.
        GroupSuggestRating groupSuggestRating = new GroupSuggestRating();
        stage.addActor(groupSuggestRating);
        groupSuggestRating.show();
    }

    GroupShop groupShop;
    public void showGroupShop(){
        if(groupShop == null){
            // The close callback only hides the shop and keeps it on the stage, so the null check
            // above reuses it.
            groupShop = new GroupShop(new Runnable() {
                @Override
                public void run() {
                    groupShop.setVisible(false);
                }
            });
            groupShop.setVisible(false);
            stage.addActor(groupShop);
        }

        groupShop.setVisible(true);
    }

    GroupSelectTable groupSelectTable;
    public void showGroupSelectTable(){
        if(groupSelectTable == null){
            groupSelectTable = new GroupSelectTable();
            stage.addActor(groupSelectTable);
        }
        groupSelectTable.show();
    }

    /**
     * The parameters are Object and are cast to Integer and Double, so callers must pass boxed
     * values of exactly these types or a ClassCastException is thrown.
     */
    public void startNewGame(Object betMoneyIndex, Object betMoney){
        BoardConfig.setDataForNewGame((Integer) betMoneyIndex, (Double) betMoney);

        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_game_" + GameData.getInstance().userPlayingData.gamePlayed);
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_match_" + GameData.getInstance().userPlayingData.matchPlayed);

        game.goPlaying();
    }

    public void continueGameSaved(){
        // Unlike startNewGame, resuming a saved game checks for an interstitial before it loads
        // the saved data and switches screens.
        fireCheckConditionShowInterstitial();
        BoardConfig.setDataForContinueGame();

        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_match_" + GameData.getInstance().userPlayingData.matchPlayed);
        game.goPlaying();
    }

    public Boolean isViewRewardAds = false;

    public void fireCheckConditionShowInterstitial(){
        // Skipped once a rewarded ad has been watched on this screen; otherwise a session counter
        // of 1 forces an interstitial, and any other value uses the regular call.
        if(isViewRewardAds) return;

        if(SessionData.gamePlayedCounter == 1) AdsManager.forceShowInterstitialAds();
        else AdsManager.showInterstitialAds();
    }

    public void updateUserWallet(){
    }

    public void showGroupClaimItemAfterBought(Object itemType, Object gem){
        // The local copy is final so the anonymous Runnable can capture it.
        final String type = (String) itemType;
        showGroupClaimReward(type, (Double) gem, new Runnable() {
            @Override
            public void run() {
                // On claim, the game unpauses and the feature button for this item type refreshes
                // its count.
                BoardConfig.isPause = false;
                HandlerSingleton.getInstance().groupButtonFeature.updateItemQuantity(type);
            }
        }, true);
    }

    public void showGroupClaimReward(String type, Double gem, Runnable onClaimed, Boolean isMainMenuScreen){
        GroupClaimReward groupClaimReward = new GroupClaimReward(type, gem, onClaimed, isMainMenuScreen);
        // Added to the overlay stage so it keeps acting while the main stage is paused.
        addActorToScreen(groupClaimReward, LAYERS.OVERLAY_STAGE);
    }

    public void showGroupClaimRewardAfterCompleteGame(Object type, Object gem){
        final String rewardType = (String) type;
        showGroupClaimReward(rewardType, (Double) gem, new Runnable() {
            @Override
            public void run() {
                // After an end-of-game claim, the completed-game panel refreshes the currency of
                // the claimed type.
                handler.groupCompleteGame.updateUserCurrency(rewardType);
            }
        }, false);
    }

    public void watchCompleteGameAds(){
        // Only sets the flag that makes fireCheckConditionShowInterstitial skip its interstitial.
        isViewRewardAds = true;
    }

    @Override
    public void update() {
        handler.update();
    }

    @Override
    public void draw() {
        // The overlay stage is drawn after the main stage, so its dialogs appear on top.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // While paused, the main stage is still drawn but its actors, including any ActorTimer,
        // get no act calls and so stop.
        if(!BoardConfig.isPause) stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // The overlay always advances, so dialogs shown during a pause still animate and respond.
        overlayStage.act(Gdx.graphics.getDeltaTime());
        overlayStage.draw();
    }
}
