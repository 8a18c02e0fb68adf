/*
 * Shows the trump-selection dialog after bidding, naming the bid winner and their bid, with one
 * tappable image per suit. When the main player won, tapping a suit picks it; otherwise the
 * constructor schedules the winning bot's own choice after a 1.5 second delay. pickTrump writes
 * the chosen suit value into HandlerSingleton's trumpValue and hides the dialog, passing the
 * caller's callback to hide.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.screens.playing.services.Player;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.ArrayList;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GroupPickTrump extends PlayingDialog {
    BLabel labelMessage1, labelMessage2;
    BImage imgEffect;
    BGroup groupSuits;
    List<BImage> listOfSuit;
    Boolean isMainPlayerPickTrump;
    Player playerWinBid;
    Runnable callbackOnPickTrump;

    public GroupPickTrump(Runnable onPickTrump) {
        callbackOnPickTrump = onPickTrump;
        // Both values come from playerWinBidding, so bidding must be finished before this dialog
        // is built.
        isMainPlayerPickTrump = HandlerSingleton.getInstance().playerWinBidding == BoardConfig.mainPlayerIndex;
        playerWinBid = HandlerSingleton.getInstance().players[HandlerSingleton.getInstance().playerWinBidding];
        initContent();
        show();

        // Runs after show so the bot's delayed pick is queued on an already visible dialog.
        randomSuitOfBot();
    }

    public void initContent(){
        dialog.setScale(0.8f);

        //label message
        String message = String.format(Util.getTextLocale("playWinBiddingMessage"), isMainPlayerPickTrump ? Util.getTextLocale("playUser") : playerWinBid.name, playerWinBid.bidScore);
        labelMessage1 = new BLabel(Assets.font, message, 0.5f);
        labelMessage1.setPosition(0, dialog.getHeight()*0.25f, Align.center);
        container.addActor(labelMessage1);

        //label message
        String message2 = Util.getTextLocale("playPickTrump");
        labelMessage2 = new BLabel(Assets.font, message2, 0.5f);
        labelMessage2.setPosition(0, dialog.getHeight()*0.15f, Align.center);
        container.addActor(labelMessage2);

        groupSuits = new BGroup();
        container.addActor(groupSuits);

        listOfSuit = new ArrayList<>();

        int suitCount = DataConfig.LIST_OF_SUIT_ASSETS.size();
        // Starts at 1, so entry 0 of the suit asset list gets no image. The image for suit value i
        // is therefore stored at listOfSuit position i - 1.
        for(int i =1; i < suitCount; i++){
            BImage imgSuit = new BImage(Assets.suit.findRegion(DataConfig.getSuitRegion(i)));
            // Spreads the suits symmetrically around x = 0 with 15% gaps. For example, with a list
            // size of 5, i = 1..4 gives offsets of -1.5, -0.5, 0.5 and 1.5 suit widths times 1.15.
            imgSuit.setPosition((i - suitCount/2f)*imgSuit.getWidth()*1.15f, -dialog.getHeight()*0.15f, Align.center);
            groupSuits.addActor(imgSuit);
            listOfSuit.add(imgSuit);

            // Touch handlers are attached only when the main player won; for a bot win, the images
            // are display only.
            if(isMainPlayerPickTrump){
                final int suitValue = i;
                Events.touch(imgSuit, new RunnableAction() {
                    @Override
                    public void run() {
                        pickTrump(suitValue);
                    }
                });
            }
        }
    }

    void randomSuitOfBot(){
        if(!isMainPlayerPickTrump) {
            addAction(sequence(
                    delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // findTrump's result is used as the suit index, in the same 1-based
                            // range that the images use.
                            int botTrump = playerWinBid.findTrump();
                            pickTrump(botTrump);
                        }
                    })));
        }
    }

    public void pickTrump(int suitValue){
        // suitValue indexes LIST_OF_SUIT_VALUE, turning the 1-based suit position into the stored
        // trump value.
        HandlerSingleton.getInstance().trumpValue = DataConfig.LIST_OF_SUIT_VALUE.get(suitValue);
        hide(callbackOnPickTrump);
    }

    public void highlightSuit(int suitValue){
        // Only the first call has any effect; once imgEffect exists, later calls are ignored, so
        // at most one suit is ever highlighted.
        if(imgEffect == null) {
            BImage imgSuit = listOfSuit.get(suitValue - 1);

            imgEffect = new BImage(Assets.moregame.findRegion("cirle_background_effect"));
            imgEffect.setPosition(imgSuit.getX(Align.center), imgSuit.getY(Align.center), Align.center);
            // Rotating 10 degrees every 0.1 seconds gives a steady 100 degrees per second.
            imgEffect.addAction(forever(Actions.rotateBy(10f, 0.1f)));
            groupSuits.addActor(imgEffect);

            // The effect was added after the suit, so the suit is brought to the front to keep it
            // drawn above the glow.
            imgSuit.toFront();
            imgSuit.addAction(forever(Actions.sequence(scaleTo(1.05f, 1.05f, 0.5f, Interpolation.fastSlow), scaleTo(1f, 1f, 0.5f, Interpolation.fastSlow))));
        }
    }
}
