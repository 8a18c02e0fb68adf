/*
 * Card pile that adds in-place random shuffling of its card list.
 */
package com.game.screens.playing.services;

import java.util.Collections;

public class CardDeck extends CardPile {
    public CardDeck() {
        super();
    }

    public void shuffle() {
        Collections.shuffle(cards);
    }
}
