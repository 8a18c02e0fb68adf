/*
 * Builds the in-game item bar: a sort button and three item buttons (hint, undo, eye) in one row,
 * 100 units apart at x = -150, -50, 50 and 150 around the group's origin. Touch handlers pass work
 * to HandlerSingleton. Sort changes how the main player's cards are ordered. Each item button logs
 * an analytics event, then opens a use-confirmation if GameData holds more than zero of that item,
 * or otherwise a purchase dialog keyed by the item's type string. The type strings "HINT", "UNDO"
 * and "EYE" also pick the button and the stored count in the helper methods. Every button starts
 * disabled, so the owner must enable them before the bar reacts, and must call updateItemQuantity
 * after a count changes in GameData.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.storage.GameData;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupButtonFeature extends BGroup {
    BImage imgItemBar;
    BImage btnSort;
    ButtonFeature btnItemHint;
    ButtonFeature btnItemUndo;
    ButtonFeature btnItemEye;

    List<ButtonFeature> listOfButtonFeature;

    public GroupButtonFeature() {
        // The bar image is added first so that it draws behind every button added after it.
        imgItemBar = new BImage(Assets.play.findRegion("itemBar"));
        addActor(imgItemBar);

        btnSort = new BImage(Assets.play.findRegion("sort"));
        btnSort.setPosition(-150, 0, Align.center);
        addActor(btnSort);

        // The count given here is only the value at construction time. Later changes in GameData
        // show on the button only after updateItemQuantity.
        btnItemHint = new ButtonFeature(Assets.play.findRegion("hint"), GameData.getInstance().userItemsData.itemHint);
        btnItemHint.setPosition(-50, 0, Align.center);
        addActor(btnItemHint);

        btnItemUndo = new ButtonFeature(Assets.play.findRegion("undo"), GameData.getInstance().userItemsData.itemUndo);
        btnItemUndo.setPosition(50, 0, Align.center);
        addActor(btnItemUndo);

        btnItemEye = new ButtonFeature(Assets.play.findRegion("eye"), GameData.getInstance().userItemsData.itemEye);
        btnItemEye.setPosition(150, 0, Align.center);
        addActor(btnItemEye);

        listOfButtonFeature = new ArrayList<>();
        listOfButtonFeature.add(btnItemHint);
        listOfButtonFeature.add(btnItemUndo);
        listOfButtonFeature.add(btnItemEye);

        initListeners();
        // Runs last, so the bar stays inert until the playing screen enables it.
        disableClickOfAllButtons();
    }

    void initListeners() {
        Events.touch(btnSort, new RunnableAction() {
            @Override
            public void run() {
                HandlerSingleton.getInstance().changeSortCardsTypeOfMainPlayer();
            }    
        });

        Events.touch(btnItemHint, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("click_ITEM_HINT");
                // Checks the live count in GameData at click time, not the number on the label, so
                // a stale label cannot open the wrong dialog.
                if(GameData.getInstance().userItemsData.itemHint > 0){
                    HandlerSingleton.getInstance().showGroupConfirmUseItemHint();
                } 
                else{
                    HandlerSingleton.getInstance().showGroupBuyItem("HINT");
                }
            }
        });

        Events.touch(btnItemUndo, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("click_ITEM_UNDO");
                if(GameData.getInstance().userItemsData.itemUndo > 0){
                    HandlerSingleton.getInstance().showGroupConfirmUseItemUndo();
                } 
                else{
                    HandlerSingleton.getInstance().showGroupBuyItem("UNDO");
                }
            }
        });

        Events.touch(btnItemEye, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("click_ITEM_EYE");
                if(GameData.getInstance().userItemsData.itemEye > 0){
                    HandlerSingleton.getInstance().showGroupConfirmUseItemEye();
                } 
                else{     
                    HandlerSingleton.getInstance().showGroupBuyItem("EYE");
                }
            }
        });
    }

    public void disableClickOfAllButtons() {
        setTouchableBtnItem("UNDO", false);
        setTouchableBtnItem("HINT", false);
        setTouchableBtnItem("EYE", false);
        setTouchableBtnSort(false);
    }

    public void enableClickOfAllButtons() {
        setTouchableBtnItem("UNDO", true);
        setTouchableBtnItem("HINT", true); 
        setTouchableBtnItem("EYE", true);
        setTouchableBtnSort(true);
    }

    /**
     * Disabling both blocks input and tints the button with Config.COLOR_DISABLE. Enabling
     * restores white, so the look always matches whether the button can be touched.
     */
    public void setTouchableBtnSort(Boolean isTouchable) {
        if(isTouchable){
            btnSort.setTouchable(Touchable.enabled);
            btnSort.setColor(Config.COLOR_WHITE);
        }
        else{
            btnSort.setTouchable(Touchable.disabled);
            btnSort.setColor(Config.COLOR_DISABLE);
        }
    }

    /**
     * A type that matches none of the cases falls back to the hint button. A misspelled type
     * therefore silently acts on hint.
     */
    ButtonFeature getBtnItem(String type) {
        switch (type) {
            case "HINT":
                return btnItemHint;
            case "UNDO":
                return btnItemUndo;
            case "EYE":
                return btnItemEye;
        }
        return btnItemHint;
    }

    /**
     * Uses the same fallback to hint as getBtnItem, so the count and the button chosen for one
     * type string stay paired.
     */
    Integer getItemQuantity(String type) {
        switch (type) {
            case "HINT":
                return GameData.getInstance().userItemsData.itemHint;
            case "UNDO":
                return GameData.getInstance().userItemsData.itemUndo;
            case "EYE":
                return GameData.getInstance().userItemsData.itemEye;
        }
        return GameData.getInstance().userItemsData.itemHint;
    }
   
    public void setTouchableBtnItem(String type, Boolean isTouchable) {
        ButtonFeature btn = getBtnItem(type);
        if(isTouchable){
            btn.enable();
        }
        else {
            btn.disable();
        }
    }

    /**
     * Re-reads the count from GameData instead of taking a value, so the label shows whatever
     * GameData holds when this is called.
     */
    public void updateItemQuantity(String type) {
        ButtonFeature btn = getBtnItem(type);
        btn.updateLabelQuantity(getItemQuantity(type));
    }

}
