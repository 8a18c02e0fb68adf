/*
 * End-of-hand dialog that stacks three things vertically: a message saying whether the bidding
 * team made its bid, the team score table scaled by 1.5, and a continue button. The constructor
 * stores its arguments, builds the content, wires the button and shows the dialog. Pressing
 * continue hides the dialog and hands callbackOnDone to hide.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;

public class GroupSummaryScore extends PlayingDialog {
    BLabel labelMessage;
    GroupStatisticEndGame groupStatistic;
    BButton btnDone;

    String teamBidWin;
    Boolean isCompleteBid;
    Runnable callbackOnDone;

    public GroupSummaryScore(String teamBidWin, Boolean isCompleteBid, Runnable callbackOnDone) {
        this.teamBidWin = teamBidWin;
        this.isCompleteBid = isCompleteBid;
        this.callbackOnDone = callbackOnDone;

        initContent();
        initListeners();

        show();
    }

    void initContent() {
        // The localized template takes teamBidWin as its single argument; isCompleteBid picks
        // between the completed and the failed wording.
        String str = String.format(Util.getTextLocale(isCompleteBid ? "playTeamCompleteBid" : "playTeamNotCompleteBid"), teamBidWin);
        labelMessage = new BLabel(Assets.font, str, Config.COLOR_WHITE, 0.5F);
        labelMessage.setPosition(0, dialog.getHeight() * 0.38F, Align.center);
        container.addActor(labelMessage);

        // The table reads team scores from HandlerSingleton when it is constructed, so all scoring
        // for the hand must be done before this dialog is created.
        groupStatistic = new GroupStatisticEndGame();
        // The table's rows span y = -75 to 75 before scaling, about -112 to 112 after it, which
        // fits between the message at +0.38 and the button at -0.38 of the dialog height.
        groupStatistic.setScale(1.5F);
        container.addActor(groupStatistic);

        btnDone =
                new BButton(Assets.common.findRegion("btnGreen"),
                        Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                        Util.getTextLocale("playContinue"), Assets.font, 0.55F);
        btnDone.setPosition(0, -dialog.getHeight() * 0.38F, Align.center);
        container.addActor(btnDone);
    }

    void initListeners() {
        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                hide(callbackOnDone);
            }
        });
    }
}
