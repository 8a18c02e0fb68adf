/*
 * Game-over dialog that shows a win or lose message carrying the bet amount, plus a continue
 * button. The constructor stores its arguments, builds the content, wires the button and then
 * shows the dialog at once. Pressing continue hides the dialog and hands callbackOnDone to hide.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;

public class GroupSummaryGame extends PlayingDialog {
    BLabel labelMessage;
    BButton btnDone;

    Boolean isGameWinner;
    Runnable callbackOnDone;

    /**
     * Both fields must be set before initContent runs, because it reads isGameWinner; a null
     * Boolean would fail when it is unboxed there.
     */
    public GroupSummaryGame(Boolean isGameWinner, Runnable callbackOnDone) {
        this.isGameWinner = isGameWinner;
        this.callbackOnDone = callbackOnDone;

        initContent();
        initListeners();

        show();
    }

    void initContent() {
        // The localized template is expected to take one string argument, the bet formatted by
        // convertMoneyToShortString.
        String str = String.format(
                Util.getTextLocale(isGameWinner ? "playTeamWinGame" : "playTeamLoseGame"),
                Util.convertMoneyToShortString(BoardConfig.betMoney.doubleValue()));

        labelMessage = new BLabel(Assets.font, str, Config.COLOR_GREEN, 0.5F);
        labelMessage.setPosition(0, 0, Align.center);
        container.addActor(labelMessage);

        btnDone =
                new BButton(Assets.common.findRegion("btnGreen"),
                        Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                        Util.getTextLocale("playContinue"), Assets.font, 0.55F);
        btnDone.setPosition(0, -dialog.getHeight() * 0.35F, Align.center);
        container.addActor(btnDone);
    }

    void initListeners() {
        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                // The callback is handed to hide rather than run here.
                hide(callbackOnDone);
            }
        });
    }
}
