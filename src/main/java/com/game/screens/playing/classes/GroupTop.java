/*
 * Builds the top bar of the play screen. The group itself sits at the top centre of the screen, so
 * its children use negative y to go down and ±WIDTH/2 to reach the edges. A bet-money box with a
 * coin and the formatted bet sits at the top-left, and a settings button sits at the top-right.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupTop extends BGroup {
    public BImage btnSetting;
    public BImage imgCoin;
    public BImage imgBgGameInfo;

    public BGroup groupBetMoney;
    public BLabel labelCoin;

    public GroupTop() {
        init();
    }

    public void init() {
        // The group origin is the top edge at the horizontal centre; the children below are placed
        // relative to it.
        setPosition(Config.CENTER.x, Config.HEIGHT);

        initSetting();
        initGroupGameInfo();
    }

    public void initGroupGameInfo() {
        groupBetMoney = new BGroup();
        // The box is pinned by its top-left corner at the screen's left edge, inset by the padding
        // on both axes.
        groupBetMoney.setPosition(-Config.WIDTH/2f + Config.PADDING.x, -Config.PADDING.y, Align.topLeft);
        addActor(groupBetMoney);

        imgBgGameInfo = new BImage(Assets.play.findRegion("betMoneyBox"));
        imgBgGameInfo.setPosition(0, 0, Align.topLeft);
        groupBetMoney.addActor(imgBgGameInfo);

        imgCoin = new BImage(Assets.common.findRegion("coin"), 35, 35);
        // The coin and the label share y = -height / 2, which centres both vertically inside the
        // box.
        imgCoin.setPosition(35, -imgBgGameInfo.getHeight()/2, Align.center);
        groupBetMoney.addActor(imgCoin);

        labelCoin = new BLabel(Assets.font, Util.convertMoneyToShortString(BoardConfig.betMoney.doubleValue()), Config.COLOR_YELLOW, 0.35f);
        labelCoin.setPosition(65, -imgBgGameInfo.getHeight()/2, Align.left);
        labelCoin.setAlignment(Align.left);
        groupBetMoney.addActor(labelCoin);
    }

    public void initSetting() {
        btnSetting = new BImage(Assets.common.findRegion("btnSetting"));
        // Subtracting half the button size puts its right and top edges exactly one padding from
        // the screen corner.
        btnSetting.setPosition(Config.WIDTH/2f - Config.PADDING.x - btnSetting.getWidth()/2f , -Config.PADDING.y - btnSetting.getHeight()/2f, Align.center);
        addActor(btnSetting);
        Events.touch(btnSetting, new RunnableAction() {
            @Override
            public void run() {
                // The settings screen is reached by method name through BGame, so the current
                // screen must have a method called "showGroupSettings".
                BGame.getInstance().callCurrentScreenMethod("showGroupSettings");
            }
        });
    }

}
