/*
 * Confirms leaving a match with two buttons. Quit asks the current screen, by method name, to run
 * backToHome. Keep playing hides the dialog and clears the shared BoardConfig.isPause flag through
 * the hide callback. Texts come from locale keys, and the layout is relative to the inherited
 * dialog image inside the inherited container.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.screens.playing.data.BoardConfig;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;

public class GroupBackToHome extends BDialog {

    public BLabel labelMessage;
    public BButton btnQuit;
    public BButton btnContinue;

    public GroupBackToHome() {
        super(Assets.common.findRegion("dialogShort"), false, true);

        initContent();
        initListeners();
    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("playBackToHomeTitle"));

        labelMessage = new BLabel(Assets.font, Util.getTextLocale("playQuitMessage"), Color.WHITE, 0.5f);
        labelMessage.setWidth(dialog.getWidth() * 0.9f);
        // The message sits 10% of the dialog height above center, and its width is limited to 90%
        // of the dialog.
        labelMessage.setPosition(0, dialog.getHeight() * 0.1f, Align.center);
        container.addActor(labelMessage);

        btnQuit = new BButton(Assets.common.findRegion("btnRed"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("playQuit"), Assets.font,0.55f);
        // The two buttons sit 125 pixels left and right of center, 35% of the dialog height below
        // it.
        btnQuit.setPosition(-125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnQuit);

        btnContinue = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("playKeepPlay"),  Assets.font,0.55f);
        btnContinue.setPosition(125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnContinue);
    }

    public void initListeners(){
        Events.touch(btnQuit, new RunnableAction(){
            @Override
            public void run() {
                // Name-based dispatch: the current screen must expose a public backToHome method.
                BGame.getInstance().callCurrentScreenMethod("backToHome");
            }
        });
        Events.touch(btnContinue, new RunnableAction(){
            @Override
            public void run() {
                // Unpausing is handed to the hide callback instead of being done before hiding.
                hide(new Runnable() {
                    @Override
                    public void run() {
                        BoardConfig.isPause = false;
                    }
                });
            }
        });
    }
}
