/*
 * Shows the cards being passed between players in a row above the main player's hand. It reuses
 * the PlayingDialog container but hides its backdrop and dialog image, leaving a status box and
 * two tick buttons. Card slots are stored relative to the container centre. getPositionOfCardIndex
 * and reDrawCards add containerPos to turn them into the coordinates the cards move to. Both ticks
 * start hidden at the same spot, so the owner should show only one at a time. Touching a tick
 * hides it and runs the matching callback given to the constructor.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.CardPass;
import com.game.screens.playing.services.HandlerSingleton;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.ArrayList;
import java.util.List;

public class GroupCardPass extends PlayingDialog {
    List<Vector2> cardsPosition;
    Vector2 containerPos;
    BLabel labelStatus;

    public BImage btnReceive;
    public BImage btnPass;

    Runnable callbackOnMainPlayerReceiveCards;
    Runnable callbackOnMainPlayerPassCards;

    Boolean isMainPlayerBidWin;

    public GroupCardPass(Runnable callbackOnMainPlayerReceiveCards, Runnable callbackOnMainPlayerPassCards) {
        this.callbackOnMainPlayerReceiveCards = callbackOnMainPlayerReceiveCards;
        this.callbackOnMainPlayerPassCards = callbackOnMainPlayerPassCards;

        initData();
        initContent();
        initListeners();

        // The group becomes visible as soon as it is built. toFront moves it to the end of its
        // parent's children, so it draws above actors added earlier.
        show();
        toFront();
    }

    void initData() {
        isMainPlayerBidWin = HandlerSingleton.getInstance().playerWinBidding == BoardConfig.mainPlayerIndex;

        cardsPosition = new ArrayList<>();
        for (int i = 0; i < DataConfig.CARD_PASS_COUNTER; i++) {
            // Slot x = (i - 1.5) * 0.7 * card width. With four cards that gives -1.5, -0.5, 0.5
            // and 1.5 times 0.7 card widths, a row centred on the container. Because the step is
            // less than one card width, neighbouring cards overlap.
            cardsPosition.add(new Vector2((i - 2 + 0.5f) * Config.CARD_SIZE.x * 0.7f, 0));
        }
    }

    void initContent() {
        backgroundOpacity.setVisible(false);

        // The container centre sits 2.3 card heights above the main player's card set,
        // horizontally centred on the screen.
        containerPos = new Vector2(Config.CENTER.x, HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].cardSetPos.y + Config.CARD_SIZE.y * 2.3f);
        container.setPosition(containerPos.x, containerPos.y, Align.center);

        dialog.setVisible(false);

        BGroup groupStatus = new BGroup();
        // The status box sits 0.8 card heights below the container centre, under the row of cards.
        groupStatus.setPosition(0, -Config.CARD_SIZE.y * 0.8f, Align.center);       
        container.addActor(groupStatus);
        groupStatus.addActor(new BImage(Assets.play.findRegion("passCardBox")));
        labelStatus = new BLabel(Assets.font, Util.getTextLocale("playCardsPassedToMainPlayer"), 0.5f);
        groupStatus.addActor(labelStatus);
        
        btnReceive = new BImage(Assets.play.findRegion("tick"));
        // Both ticks sit 2.2 card widths right of centre, just past the row. They overlap, so only
        // one may be visible at a time.
        btnReceive.setPosition(Config.CARD_SIZE.x * 2.2f, 0, Align.center);
        btnReceive.setVisible(false);
        container.addActor(btnReceive);

        btnPass = new BImage(Assets.play.findRegion("tick"));
        btnPass.setPosition(Config.CARD_SIZE.x * 2.2f, 0, Align.center);
        btnPass.setVisible(false);
        container.addActor(btnPass);
    }

    void initListeners() {
        Events.touch(btnReceive, new RunnableAction() {
            @Override
            public void run() {
                // The tick hides before its callback runs, so a second tap cannot start the same
                // step twice.
                btnReceive.setVisible(false);
                callbackOnMainPlayerReceiveCards.run();
            }    
        });

        Events.touch(btnPass, new RunnableAction() {
            @Override
            public void run() {
                btnPass.setVisible(false);
                callbackOnMainPlayerPassCards.run();
            }    
        });
    }

    /**
     * Returns a new vector on each call. The index must be below CARD_PASS_COUNTER, or List.get
     * throws.
     */
    public Vector2 getPositionOfCardIndex(int i) {
        return new Vector2(cardsPosition.get(i).x + containerPos.x, cardsPosition.get(i).y + containerPos.y);        
    }

    public void initStateMainPlayerPassCards() {
        labelStatus.setText(Util.getTextLocale("playSelectCardToPass"));
    }

    public void initStateMainPlayerReceiveCards() {
        labelStatus.setText(Util.getTextLocale("playCardsPassedToMainPlayer"));
    }

    public void reDrawCards(CardPass cardPass) {
        // Each card slides to its slot over 0.1 s, centred on it. cardPass must not hold more
        // cards than there are slots.
        for(int i = 0; i < cardPass.getCards().size(); i++) {
            cardPass.getCard(i).addAction(
                Actions.moveToAligned(cardsPosition.get(i).x + containerPos.x, cardsPosition.get(i).y + containerPos.y, Align.center, 0.1f));
        }
    }
    
}
