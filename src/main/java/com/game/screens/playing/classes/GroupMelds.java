/*
 * Shows the meld results as a modal dialog: a background, a title, one PlayerMeld row per player
 * and a continue button. The constructor builds everything and then calls show, and the continue
 * button hides the dialog and passes the caller's callback to hide.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.screens.playing.services.Player;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupMelds extends PlayingDialog {

    BGroup groupPlayersMeld;
    BButton btnContinue;
    Runnable callbackOnDone;

    /**
     * Order matters: initContent creates the dialog image whose size the title, button and rows
     * use, and initListeners then needs btnContinue to exist.
     */
    public GroupMelds(Runnable onDone){
        callbackOnDone = onDone;
        initData();
        initContent();
        initListeners();
    }

//==============================================Initialize==============================================

    void initData(){

    }

    //init player meld
    void initContent(){
        dialog = new BImage(Assets.common.findRegion("dialog"));
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        initTitle();

        //btn continue
        btnContinue = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,  Util.getTextLocale("playContinue"), Assets.font, 0.55f);
        // Puts the button one button-height above the dialog's bottom edge, so it stays inside the
        // dialog for any dialog height.
        btnContinue.setPosition(0, -dialog.getHeight()/2 + Config.BTN_LARGE_SIZE.y, Align.center);
        container.addActor(btnContinue);

        initGroupPlayersMeld();

        show();
    }

    void initTitle(){
        BImage imgBg = new BImage(Assets.common.findRegion("dialogTitle"));
        imgBg.setPosition(0, dialog.getHeight()/2 - 30f, Align.center);
        container.addActor(imgBg);

        BLabel lblTitle = new BLabel(Assets.font, Util.getTextLocale("playMeldTitle"), Config.COLOR_WHITE, 0.5f);
        lblTitle.setPosition(0, dialog.getHeight()/2 - 20f, Align.center);
        container.addActor(lblTitle);
    }

    /**
     * Rows are centred on the group's origin. With four players, the y factors for indexes 0 to 3
     * are 1.5, 0.5, -0.5 and -1.5 card heights, stacking top to bottom with index 0 at the top.
     */
    void initGroupPlayersMeld(){
        groupPlayersMeld = new BGroup();
        groupPlayersMeld.setPosition(0, 50f, Align.center);
        container.addActor(groupPlayersMeld);

        for(Player player : HandlerSingleton.getInstance().players){
            PlayerMeld playerMeld = new PlayerMeld(player);
            playerMeld.setPosition(-dialog.getWidth()/3, (BoardConfig.numOfPlayer/2 - player.index - 0.5f)*Config.CARD_SIZE.y, Align.center);
            groupPlayersMeld.addActor(playerMeld);
        }
    }

//==============================================Listeners==============================================

    void initListeners(){
        // Passing the callback to hide defers it until the hide completes, so the game only
        // resumes after the dialog is dismissed.
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                hide(callbackOnDone);
            }
        });
    }

}
