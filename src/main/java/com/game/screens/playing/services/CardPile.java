/*
 * Ordered list of cards with a type tag, where the last element counts as the top. addCard and
 * removeCard keep each card's parent in step, which is how Card.selfRemove finds its pile.
 */
package com.game.screens.playing.services;

import com.game.Config;

import java.util.ArrayList;
import java.util.List;

public class CardPile {
    public Integer pileType;
    public List<Card> cards;

    public CardPile(){
        cards = new ArrayList<Card>();
        pileType = Config.PILE_TYPE_NONE;

    }

    public List<Card> getCards() {
        return this.cards;
    }

    public Card getCard(int index){
        return cards.get(index);
    }

    public int getCardValue(int index) {
        return cards.get(index).value;
    }

    public int getSize() {
        return cards.size();
    }

    public void addCard(Card card) {
        card.setParent(this);
        cards.add(card);
    }

    public void removeCard(Card card) {
        cards.remove(card);
        card.setParent(null);
    }

    public void removeCards(List<Card> removedCards){
        for (Card card : removedCards) {
            removeCard(card);
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty pile, as does getLastCard.
     */
    public Card removeLastCard() {
        Card topcard = cards.get(getSize() - 1);
        removeCard(topcard);
        return topcard;
    }

    public Card getLastCard() {
        return cards.get(getSize() - 1);
    }

    public Integer getLastCardValue() {
        return getLastCard().value;
    }

    /**
     * Runs func once for each card; the card itself is not passed to it.
     */
    public void loopInPile(Runnable func){
        for (Card card : this.cards) {
            func.run();
        }
    }

    /**
     * Returns the cards in order and swaps in a new empty list; the cards' parent fields are not
     * cleared.
     */
    public List<Card> freeing() {
        List<Card> freedCards = new ArrayList<Card>();
        freedCards.addAll(cards);
        this.cards = new ArrayList<>();
        return freedCards;
    }

    /**
     * Returns the first card with that value regardless of suit, or null.
     */
    public Card findCardByValue(Integer value){
        for (Card card : cards) {
            if (card.value == value) {
                return card;
            }
        }
        return null;
    }
}
