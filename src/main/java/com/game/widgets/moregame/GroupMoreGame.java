/*
 * Shows a dialog with a localized title, a hint label and one icon per listed game. Touching an
 * icon logs an analytics event and opens that game's Play Store page. The constructor fills three
 * parallel lists from DataConfig and then builds the widgets. Each touch handler reads those lists
 * by the icon's index.
 */
package com.game.widgets.moregame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.management.DataConfig;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

import java.util.List;

public class GroupMoreGame extends BDialog {

    BGroup groupIconGame;

    final Integer MAX_ICON_PER_ROW = 3;


    public GroupMoreGame(){
        super(Assets.common.findRegion("dialogShort"));
        initData();
        initContent();
    }

    /**
     * Must run before initContent, whose loop reads all three lists by index. The name and icon
     * lists need at least as many entries as the ID list.
     */
    void initData(){
        LIST_OF_GAME_ID = DataConfig.LIST_OF_GAME_ID;
        LIST_OF_GAME_NAME = DataConfig.LIST_OF_GAME_NAME;
        LIST_OF_GAME_ICON = DataConfig.LIST_OF_GAME_ICON;
    }

    void initContent(){
        labelTitle.setText(Util.getTextLocale("moreGameTitle"));
        Label labelDescription = GUI.createLabel(Assets.font, Util.getTextLocale("moreGameTouchIcon"), Config.COLOR_YELLOW, 0.5f);
        labelDescription.setPosition(0,dialog.getHeight() * 0.2f, Align.center);
        container.addActor(labelDescription);

        groupIconGame = new BGroup();
        container.addActor(groupIconGame);

        for (int i = 0 ; i < LIST_OF_GAME_ID.size(); i++){
            BImage iconGame = new BImage(Assets.moregame.findRegion(LIST_OF_GAME_ICON.get(i)), 140f, 140f);
            // Centers the row on x = 0 with 150 px between icon centers. For three games, i = 0,
            // 1, 2 gives (i - 1.5 + 0.5) * 150 = -150, 0 and 150.
            iconGame.setPosition((i - LIST_OF_GAME_ID.size() / 2.0f + 0.5f)* 150f,-dialog.getHeight() * 0.05f, Align.center);
            groupIconGame.addActor(iconGame);

            // The anonymous class can only capture effectively final variables, so the changing
            // loop counter is copied into a local.
            int gameIndex = i;
            Events.touch(iconGame, new RunnableAction() {
                @Override
                public void run() {
                    // track custom analytics event
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("more_game_" + LIST_OF_GAME_NAME.get(gameIndex));
                    openStore(LIST_OF_GAME_ID.get(gameIndex));
                }
            });
        }
    }

    /**
     * Builds the Play Store details URL from the package id. Any exception while opening it is
     * printed and otherwise ignored, so the dialog stays open.
     */
    void openStore(String gameId){
        try{
            Gdx.net.openURI(String.format("https://play.google.com/store/apps/details?id=%s", gameId));
        }catch (Exception e){
            System.out.println("Can not open store");
        }
    }

    List<String> LIST_OF_GAME_ID;
    List<String> LIST_OF_GAME_NAME;
    List<String> LIST_OF_GAME_ICON;
}
