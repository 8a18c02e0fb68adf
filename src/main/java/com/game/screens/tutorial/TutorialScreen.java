/*
 * Runs the in-game tutorial: on construction it resets the board config for tutorial play, builds
 * the background, the top bar with Skip and Settings buttons, the settings overlay and the
 * tutorial text box, then shows the first tutorial text. Each tap on the box advances its step
 * until every text has been shown, after which a completion dialog is added to the stage. The Skip
 * button and the dialog's buttons leave through the IScreenProxy, keyed on the stored
 * isCompleteTutorial flag: to the playing screen the first time and to the home screen afterwards.
 * The shared BoardConfig.isPause flag freezes the main stage while the settings overlay is open.
 */
package com.game.screens.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonSetting;
import com.game.classes.commongroups.GroupHowToPlay;
import com.game.management.BackgroundManager;
import com.game.screens.base.BScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.data.SessionData;
import com.game.screens.tutorial.classes.GroupCompleteTutorial;
import com.game.screens.tutorial.classes.GroupTutorialBox;
import com.game.screens.tutorial.classes.GroupTutorialSettings;
import com.game.screens.tutorial.classes.TutorialHandler;
import com.game.storage.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

/**
 * Tutorial screen. Actors sit on stage (completion dialog), backLayer (background, top buttons),
 * frontLayer (tutorial box) and overlayStage (settings).
 */
public class TutorialScreen extends BScreen {
    public BGroup groupTop;
    public BButton btnSkip;
    public BButtonSetting btnSetting;
    public IScreenProxy game;
    /**
     * Set to 0 in init and not advanced in this class; progress is tracked by
     * groupTutorialBox.step instead.
     */
    public Integer tutorialStep;
    GroupTutorialBox groupTutorialBox;
    TutorialHandler tutorialHandler;
    GroupTutorialSettings groupTutorialSettings;
    GroupHowToPlay groupHowToPlay;

    public TutorialScreen(IScreenProxy game) {
        this.game = game;
        init();
    }

    public void init() {
        //cập nhật config game cho playing
        BoardConfig.resetDataForTutorial();

        //khởi tạo stage
        initBackground();
        initGroupTop();
        initGroupSettings();
        initGroupBoxTutorial();
        initHandler();

        tutorialStep = 0;
        // The tutorial box must already exist here; this call moves it from step 0 to step 1 and
        // makes it visible.
        groupTutorialBox.nextStep();
    }

    public void initBackground(){
        // Sized 10 px larger than the viewport in each dimension and centered, so it overlaps
        // every screen edge by 5 px.
        Image bg = GUI.createImage(BackgroundManager.backgrounds.get("bg10"), Config.WIDTH + 10, Config.HEIGHT + 10);
        bg.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(bg);

    }

    public void initGroupBoxTutorial(){
        groupTutorialBox = new GroupTutorialBox();
        frontLayer.addActor(groupTutorialBox);
        // A tap on the box shows its next text; a tap on the last one ends the tutorial.
        Events.touch(groupTutorialBox, new RunnableAction(){
            @Override
            public void run() {
                // With 14 positions, taps on steps 1 through 13 advance; a tap while on step 14
                // opens the completion dialog, because nextStep would then index past the list.
                if(groupTutorialBox.step < groupTutorialBox.positions.size()){
                    groupTutorialBox.nextStep();
                }else{
                    fireShowGroupCompleteTutorialEvent();
                }
            }
        });
    }

    public void initGroupTop(){
        groupTop = new BGroup();
        // The group's origin is the screen's top-center, so its children use negative y and x
        // between -WIDTH/2 and WIDTH/2.
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        backLayer.addActor(groupTop);

        btnSkip = new BButton(Assets.common.findRegion("btnRed"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("tutorialSkip"), Assets.font, 0.55f);
        // Places the button's left edge PADDING.x in from the screen's left edge and its top edge
        // PADDING.y below the screen top.
        btnSkip.setPosition(-Config.WIDTH/2f + Config.PADDING.x + Config.BTN_LARGE_SIZE.x/2, -Config.PADDING.y - Config.BTN_LARGE_SIZE.y/2, Align.center);
        groupTop.addActor(btnSkip);
        Events.touch(btnSkip, new RunnableAction(){
            @Override
            public void run() {
                skipTutorial();
            }
        });

        btnSetting = new BButtonSetting();
        // Puts the button's right edge flush with the screen's right edge and its top edge
        // PADDING.y below the screen top.
        btnSetting.setPosition(Config.WIDTH/2f - btnSetting.getWidth()/2, -Config.PADDING.y - btnSetting.getHeight()/2, Align.center);
        groupTop.addActor(btnSetting);
        Events.touch(btnSetting, new RunnableAction(){
            @Override
            public void run() {
                // Pausing stops draw() from advancing the main stage, while the overlay stage that
                // holds the settings keeps running.
                BoardConfig.isPause = true;
                groupTutorialSettings.show();
            }
        });
    }

    public void initGroupSettings(){
        groupTutorialSettings = new GroupTutorialSettings();
        overlayStage.addActor(groupTutorialSettings);
    }

    /**
     * Opened from the settings' How to play; its Done clears the pause the settings set.
     */
    public void showGroupHowToPlay(){
        // Created lazily on the first call and reused on later calls.
        if(groupHowToPlay == null) {
            groupHowToPlay = new GroupHowToPlay();
            overlayStage.addActor(groupHowToPlay);
        }
        groupHowToPlay.show();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("show_tutorial");
    }

    public void initHandler(){
        tutorialHandler = new TutorialHandler(this);
    }

    public void skipTutorial(){
        // First-time players who skip go straight to the playing screen, which also records the
        // tutorial as complete; players replaying it go home after a possible interstitial.
        if(!GameData.getInstance().generalData.isCompleteTutorial){
            fireGoPlayingScreenEvent();
        }else{//đã hoàn thành tutorial rồi , skip lúc chơi lại, tutorial
            fireCheckConditionShowInterstitial();
            fireGoHomeScreenEvent();
        }
    }

    public void fireCheckConditionShowInterstitial() {
        // On the first counted game the interstitial is forced; otherwise the ads controller's
        // regular showInterstitialAds is used.
        if(SessionData.gamePlayedCounter == 1){
            PlatformProxy.getInstance().adsController.forceShowInterstitialAds();
        }else{
            PlatformProxy.getInstance().adsController.showInterstitialAds();
        }
    }

    public void fireShowGroupCompleteTutorialEvent(){
        // Builds a new dialog on each call; its buttons route back to fireGoPlayingScreenEvent or
        // fireGoHomeScreenEvent.
        GroupCompleteTutorial groupCompleteTutorial = new GroupCompleteTutorial(this);
        stage.addActor(groupCompleteTutorial);
    }

    public void fireGoPlayingScreenEvent(){
        // Completion is stored before leaving, so later Skip taps and completion dialogs take the
        // home path; the analytics event that follows names the stored game count, e.g.
        // start_game_3 when gamePlayed is 3.
        GameData.getInstance().generalData.completeTutorial();
        //LOG START GAME PLAYED
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_game_" + GameData.getInstance().userPlayingData.gamePlayed);
        PlatformProxy.getInstance().adsController.showInterstitialAds("COMPLETE_GAME");
        // The first value in the remote table list becomes the bet for the game the tutorial leads
        // into.
        BoardConfig.betMoney = GameData.getInstance().remoteConfigData.LIST_OF_TABLE_VALUE.get(0);
        game.goPlaying();
    }

    public void fireGoHomeScreenEvent(){
        game.goHomeScreen();
    }

    @Override
    public void update() {

    }

    @Override
    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // While paused, stage actors are still drawn but their actions are frozen; the overlay
        // stage always acts, so the settings and how-to-play panels stay live.
        if (!BoardConfig.isPause) stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        overlayStage.act(Gdx.graphics.getDeltaTime());
        overlayStage.draw();
    }
}
