/*
 * Dialog that offers to resume an auto-saved board or to abandon it for a new table. The saved bet
 * is read once at construction, shown as a negative coin amount above the new-game button, and
 * passed on when the player gives up. Each button first hides the dialog, and only in the hide
 * callback asks the current screen, by method name, to continue or to give up.
 */
package com.game.screens.home.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.classes.commongroups.BLabelCurrency;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

public class GroupContinueOrNewGame extends BDialog {

    BLabel labelAlertLoseCoin, labelMessage;
    BLabelCurrency labelCurrency;
    BButton btnContinue, btnNewGame;

    /**
     * Bet of the auto-saved board, captured when the dialog is built; later changes to the saved
     * data are not reflected.
     */
    Double oldBet;

    public GroupContinueOrNewGame() {
        super(Assets.common.findRegion("dialogShort"));

        initData();
        initContent();
        initListeners();
    }

    void initData() {
        oldBet = GameData.getInstance().boardAutoSavedData.betMoney;
    }

    void initContent() {
        // title
        labelTitle.setText(Util.getTextLocale("playContinueGame"));

        // message
        labelMessage = new BLabel(Assets.font, Util.getTextLocale("playContinueOrNewGame"), 0.5f);
        labelMessage.setWidth(dialog.getWidth() * 0.9f);
        labelMessage.setPosition(0, dialog.getHeight() * 0.2f, Align.center);
        container.addActor(labelMessage);

        // alert lose coin
        labelAlertLoseCoin = new BLabel(Assets.font, Util.getTextLocale("playLoseCoin"), Config.COLOR_RED, 0.35f);
        labelAlertLoseCoin.setWidth(dialog.getWidth() * 0.9f);
        // The warning is kept to 90% of the dialog width like the message, but it is given no
        // explicit position.
        container.addActor(labelAlertLoseCoin);

        // btn new game
        btnNewGame = new BButton(Assets.common.findRegion("btnYellow"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("playNewGame"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        // The two buttons sit 125 units left and right of centre, 35% of the dialog height below
        // it.
        btnNewGame.setPosition(-125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnNewGame);

        // btn continue
        btnContinue = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("playContinue"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnContinue.setPosition(125, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnContinue);

        // label currency
        labelCurrency = new BLabelCurrency("COIN", -oldBet, 0.8f, Config.COLOR_YELLOW, false);
        labelCurrency.setPosition(btnNewGame.getX(Align.center), btnNewGame.getY(Align.center) + 75f, Align.center);
        container.addActor(labelCurrency);
    }

    void initListeners() {
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                hide(new Runnable() {
                    @Override
                    public void run() {
                        BGame.getInstance().callCurrentScreenMethod("continueGameSaved");
                    }
                });
            }
        });

        Events.touch(btnNewGame, new RunnableAction() {
            @Override
            public void run() {
                hide(new Runnable() {
                    @Override
                    public void run() {
                        // Tracked inside the hide callback, so the event fires only after the
                        // dialog closes, just before the screen abandons the saved match with the
                        // stored bet.
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("giveup_match_saved");
                        BGame.getInstance().callCurrentScreenMethod("giveUpGameSavedAndSelectNewTable", oldBet);
                    }
                });
            }
        });
    }
}
