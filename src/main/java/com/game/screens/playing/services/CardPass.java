/*
 * Pile of cards placed in the pass group. addCard gives each card's imgContent a listener that,
 * while the card is clickable, hands it to
 * HandlerSingleton.removeCardOfMainPlayerFromGroupCardPass. The queen of spades and jack of
 * diamonds checks scan the whole pile.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Config;

import java.util.List;

public class CardPass extends CardPile{
    public CardPass() {
        super();
        pileType = Config.PILE_TYPE_CARD_PASS;
    }

    public boolean isHaveQueenOfSpade(){
        for (Card card : cards) {
            if (card.isQueenOfSpade()) {
                return true;
            }
        }
        return false;
    }

    public boolean isHaveJackOfDiamond(){
        for (Card card : cards) {
            if (card.isJackOfDiamond()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addCard(Card card){
        // Clearing first replaces the listener a CardSet attached, so one click triggers only the
        // pass-group action.
        card.imgContent.clearListeners();
        card.imgContent.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(card.clickable) {
                    HandlerSingleton.getInstance().removeCardOfMainPlayerFromGroupCardPass(card);
                }
            }
        });
        super.addCard(card);
    }

    /**
     * Goes through the base addCard, so no new listener is attached and any existing one on
     * imgContent stays.
     */
    public void addCards(List<Card> cardList){
        for (Card card : cardList) {
            super.addCard(card);
        }
    }

    public void addCardWithoutEventListener(Card card){
        super.addCard(card);
    }
}
