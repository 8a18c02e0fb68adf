/*
 * Base for the game's screens. It builds one fit viewport shared by a main stage and an overlay
 * stage, routes input to both through a multiplexer, and stacks four layer groups on the main
 * stage. Each frame, draw acts on and draws the main stage first and the overlay stage second, so
 * overlay actors appear on top. addActorToScreen places an actor by LAYERS value, and the reward
 * helpers put a claim-reward popup on the overlay stage that refreshes the user bar when it
 * finishes.
 */
package com.game.screens.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.BGame;
import com.game.Config;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupUser;
import com.game.screens.LoadingScreen;
import com.game.screens.home.HomeScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.privacypolicy.PrivacyPolicyScreen;

import core.sdk.component.BGroup;

import java.util.List;

public abstract class BScreen extends ScreenAdapter {
    public Viewport viewport;
    public Stage stage;
    public BStageOverNotAllowInputThrough overlayStage;
    public BGroup frontLayer, middleLayer, backLayer, overlayLayer;
    public InputMultiplexer multiplexer;

    public SequenceAction asyncActions;

    public enum LAYERS {
        OVERLAY_STAGE, STAGE, OVERLAY_LAYER, FRONT_LAYER, MIDDLE_LAYER, BACK_LAYER,
    }

    /**
     * The order matters: the multiplexer must exist before initDeviceNavigatorEvent adds to it,
     * and initLayers must run before initAsyncActions, which uses overlayLayer. The screen
     * registers itself as current here, before any subclass constructor body runs.
     */
    public BScreen() {
        viewport = new FitViewport(Config.WIDTH,Config.HEIGHT);
        stage = new Stage(viewport);
        overlayStage = new BStageOverNotAllowInputThrough(viewport);
        multiplexer = new InputMultiplexer();
        // The overlay stage is added before the main stage so it sees input first; a touch on one
        // of its actors returns true there and never reaches the main stage.
        multiplexer.addProcessor(overlayStage);
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);
        initDeviceNavigatorEvent();
        BGame.getInstance().setCurrentScreen(this);
        initLayers();
        initAsyncActions();
    }



    public void initDeviceNavigatorEvent() {
        InputAdapter androidNavigationInput = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if(keycode == Input.Keys.BACK){
                    // On the home, loading and privacy screens Back does nothing, but it is still
                    // consumed so no later processor acts on it.
                    Class<?> screen = BGame.getInstance().getCurrentScreen().getClass();
                    // Exact classes are compared, so a subclass of one of these screens would
                    // count as another screen.
                    if(screen != HomeScreen.class && screen != LoadingScreen.class && screen != PrivacyPolicyScreen.class){
                        // Clears the board's pause flag before leaving for the home screen.
                        BoardConfig.isPause = false;
                        BGame.getInstance().goHomeScreen();
                    }
                    return true;
                }
                return false;
            }
        };
        // Catching Back keeps the system from handling the key itself, so this listener receives
        // it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Inserted at index 0, ahead of both stages, because the overlay stage's keyDown always
        // returns true and would otherwise consume Back.
        multiplexer.addProcessor(0, androidNavigationInput);
    }

    public void resize(int width, int height) {
        // The true argument re-centres the camera on the fixed Config.WIDTH by Config.HEIGHT world
        // after each resize.
        viewport.update(width, height, true);
    }

    public void render(float delta){
        update();
        draw();
    }

    public void update(){

    }

    public void draw(){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // The overlay stage acts and draws after the main stage, so its actors cover everything on
        // the main stage.
        overlayStage.act(Gdx.graphics.getDeltaTime());
        overlayStage.draw();
    }

    public void pause(){

    }

    public void initLayers() {
        backLayer = new BGroup();
        middleLayer = new BGroup();
        frontLayer = new BGroup();
        overlayLayer = new BGroup();


        // With childrenOnly the layer groups never take hits themselves, so their bounds don't
        // matter; only frontLayer is given a full-screen size.
        backLayer.setTouchable(Touchable.childrenOnly);
        middleLayer.setTouchable(Touchable.childrenOnly);
        overlayLayer.setTouchable(Touchable.childrenOnly);
        frontLayer.setTouchable(Touchable.childrenOnly);
        frontLayer.setSize(Config.WIDTH, Config.HEIGHT);
        frontLayer.setPosition(0, 0);
        // Adding order sets drawing order: back, then middle, then front, with overlayLayer drawn
        // on top of the other three.
        stage.addActor(backLayer);
        stage.addActor(middleLayer);
        stage.addActor(frontLayer);
        stage.addActor(overlayLayer);
    }

    public void initAsyncActions(){
        // A single SequenceAction attached to overlayLayer, so actions added to it run one after
        // another while the stage acts.
        asyncActions = new SequenceAction();
        overlayLayer.addAction(asyncActions);
    }

    public Stage getOverlayStage() {
        return overlayStage;
    }

    public Stage getStage() {
        return stage;
    }

    public Group getFrontLayer(){
        return frontLayer;
    }

    public Group getMiddleLayer(){
        return middleLayer;
    }

    public Group getBackLayer(){
        return backLayer;
    }

    /**
     * Object parameters let this be called by name through BGame.callCurrentScreenMethod. A
     * non-Actor or non-LAYERS argument throws ClassCastException, and a null layer fails in the
     * switch. LAYERS.STAGE falls to the default branch and adds straight to the main stage.
     */
    public void addActorToScreen(Object actor,Object layer){
        Actor a = (Actor)actor;
        LAYERS l = (LAYERS)layer;
        switch (l){
            case BACK_LAYER: backLayer.addActor(a);break;
            case MIDDLE_LAYER: middleLayer.addActor(a);break;
            case FRONT_LAYER: frontLayer.addActor(a);break;
            case OVERLAY_LAYER:overlayLayer.addActor(a);break;
            case OVERLAY_STAGE:overlayStage.addActor(a);break;
            default: stage.addActor(a);
        }
    }

    /**
     * Expects a String and a Double. When the popup's runnable fires, only "DIAMOND" or "COIN"
     * refreshes the matching counter in the user bar; any other type refreshes nothing.
     */
    public void showGroupClaimReward(Object rewardType,Object value){
        final String reward = (String) rewardType;
        showGroupClaimReward(reward,(Double) value, new Runnable() {
            @Override
            public void run() {
                if(reward.equals("DIAMOND")) GroupUser.getInstance().updateUserDiamond();
                if(reward.equals("COIN")) GroupUser.getInstance().updateUserCoin();
            }
        });
    }

    /**
     * List form of the method above: a list holding both "DIAMOND" and "COIN" refreshes both
     * counters.
     */
    public void showGroupClaimRewards(Object rewardType,Object value){
        final List<String> reward = (List<String>) rewardType;
        showGroupClaimRewards(reward,(List<Double>) value, new Runnable() {
            @Override
            public void run() {
                if(reward.contains("DIAMOND")) GroupUser.getInstance().updateUserDiamond();
                if(reward.contains("COIN")) GroupUser.getInstance().updateUserCoin();
            }
        });
    }

    /**
     * Both overloads put the popup on the overlay stage, so while it is shown it blocks touches to
     * the main stage.
     */
    void showGroupClaimReward(String rewardType, Double value, Runnable runnable){
        addActorToScreen(new GroupClaimReward(rewardType,value,runnable), LAYERS.OVERLAY_STAGE);
    }

    void showGroupClaimRewards(List<String> rewardType, List<Double> value, Runnable runnable){
        addActorToScreen(new GroupClaimReward(rewardType,value,runnable), LAYERS.OVERLAY_STAGE);
    }
}
