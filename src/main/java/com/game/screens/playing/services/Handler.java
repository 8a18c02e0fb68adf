/*
 * Connects BaseHandler's game flow to PlayingScreen. The constructor registers this object in
 * HandlerSingleton before entering Config.STATE_INIT, so code reached from that first state change
 * can already look the handler up. It shows the bid-or-redeal panel, gathers every player's cards
 * back into the deck for a redeal, and places actors on the screen layer named by BScreen.LAYERS.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.base.BScreen;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.classes.GroupBidOrReDeal;
import com.game.screens.playing.classes.GroupEmoji;

public class Handler extends BaseHandler {

    PlayingScreen screen;

    GroupBidOrReDeal groupBidOrReDeal;
    GroupEmoji groupEmoji;


    public Handler(PlayingScreen screen) {
        this.screen = screen;
        HandlerSingleton.setHandlerInstance(this);

        changeState(Config.STATE_INIT);
    }

    @Override
    void showGroupBidOrReDeal() {
        Runnable callbackBid = new Runnable() {
            @Override
            public void run() {
                System.out.println("Callback on Bid");
                changeState(Config.STATE_BID);
            }
        };

        Runnable callbackReDeal = new Runnable() {
            @Override
            public void run() {
                reDealCards();
            }
        };

        // The panel holds both callbacks, and its countdown starts only after it has been added to
        // the middle layer.
        groupBidOrReDeal = new GroupBidOrReDeal(callbackBid, callbackReDeal);
        addActorToScreen(groupBidOrReDeal, BScreen.LAYERS.MIDDLE_LAYER);

        // ready to show
        groupBidOrReDeal.startCountdown();
    }

    /**
     * isReDeal is set before any card moves. Each card from every player's freeing() goes back to
     * the deck and begins its animation there. The shuffle and return to Config.STATE_DEAL wait
     * 0.3 seconds on frontLayer's action queue, so they run on a later frame, after those
     * animations have begun.
     */
    void reDealCards() {
        isReDeal = true;

        Events.playSound(Assets.cardDealSound);

        for (Player p : players) {
            for (Card card : p.cardSet.freeing()) {
                cardDeck.addCard(card);
                card.animationToCardDeck();
            }
        }

        //-- shuffle and deal again after a short delay
        screen.frontLayer.addAction(
                Actions.sequence(
                        Actions.delay(0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                cardDeck.shuffle();
                                changeState(Config.STATE_DEAL);
                            }
                        })
                )
        );
    }

    @Override
    void addActorToScreen(Actor actor, BScreen.LAYERS layer) {
        switch (layer) {
            case BACK_LAYER:
                screen.backLayer.addActor(actor);
                break;

            case MIDDLE_LAYER:
                screen.middleLayer.addActor(actor);
                break;

            case FRONT_LAYER:
                screen.frontLayer.addActor(actor);
                break;

            case OVERLAY_LAYER:
                screen.overlayLayer.addActor(actor);
                break;

            case OVERLAY_STAGE:
                screen.overlayStage.addActor(actor);
                break;

            // Any layer not listed above falls back to screen.stage.
            default:
                screen.stage.addActor(actor);
                break;
        }
    }

}
