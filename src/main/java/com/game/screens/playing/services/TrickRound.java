/*
 * Tracks one trick of a card game. Each call to cardPlaced stores a card in its seat slot,
 * remembers the first card as the lead, updates which seat currently wins, and adds points for
 * kings, tens and aces. Once every seat has played, animationCardsLoseToCardWin slides the losing
 * cards onto the winning card. Only the three-argument constructor sets up the cards array, score
 * and counter, so cardPlaced needs a round built that way.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.management.DataConfig;
import com.game.screens.playing.data.BoardConfig;

import core.classes.BActions;

public class TrickRound {
    Integer turnCounter;
    Card leadCard;
    Integer playerHaveHighestCard;
    Card highestCard;
    Integer trumpValue;
    Integer playerStartRound;
    Card[] cards;
    Integer score;
    Integer cardCounter;

    public TrickRound() {
    }

    public  TrickRound(Integer turnCounter, Integer playerStartRound, Integer trumpValue) {
        this.turnCounter = turnCounter;
        this.trumpValue = trumpValue;

        this.playerStartRound = playerStartRound;

        this.cards = new Card[BoardConfig.numOfPlayer];

        // The trick whose counter is 12 starts with one point, so that trick with an ace and a ten
        // in it ends on 3.
        this.score = turnCounter == 12 ? 1 : 0;

        this.cardCounter = 0;
    }

    /**
     * turnId doubles as the seat index into cards, so it must lie within 0 and numOfPlayer - 1.
     */
    public void cardPlaced(Integer turnId, Card card) {
        this.cards[turnId] = card;

        cardCounter++;

        if (cardCounter == 1) {
            this.leadCard = card;
        }

        findHighestCard(turnId, card);

        calculateScore(card);
    }

    /**
     * The first card always takes the lead. After that, a card wins only if it follows the current
     * winner's suit with a higher value, or if it is trump while the current winner is not. An
     * off-suit, non-trump card never takes the trick.
     */
    void findHighestCard(Integer turnId, Card card) {
        if(highestCard == null) {
            highestCard = card;
            playerHaveHighestCard = turnId;
        } else {
            if(card.suit == highestCard.suit && card.value > highestCard.value
                    || highestCard.suit != trumpValue && card.suit == trumpValue) {

                highestCard = card;
                playerHaveHighestCard = turnId;
            }
        }
    }


    /**
     * Adds one point per king, ten or ace. Other card values leave the score unchanged.
     */
    void calculateScore(Card card) {
        if (card.value == DataConfig.CARD_KING || card.value == DataConfig.CARD_TEN || card.value == DataConfig.CARD_ACE) {
            score++;
        }
    }

    public Card getCard(Integer turnId) {
        return cards[turnId];
    }


    /**
     * Needs every slot of cards filled and a winner recorded, because each slot gets an action and
     * the winner's position is read first. The winner is brought to the front so the other cards
     * slide in beneath it.
     */
    public void animationCardsLoseToCardWin() {
        Vector2 posWinner = cards[playerHaveHighestCard].position;

        cards[playerHaveHighestCard].toFront();

        for(int i = 0; i < cards.length; i++) {
            if(i != playerHaveHighestCard) {
                cards[i].addAction(Actions.moveToAligned(posWinner.x, posWinner.y, Align.center, 0.2f));
            } else {
                cards[i].addAction(BActions.updateScaleUp());
            }
        }
    }
}
