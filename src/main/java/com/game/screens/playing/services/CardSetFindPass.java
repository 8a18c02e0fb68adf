/*
 * Chooses the cards one player hands to another, using one of two priority lists picked by
 * passToWinner, then moves the chosen cards out of the hand into a CardPass. Both choosers work on
 * a copy of the hand and stop once DataConfig.CARD_PASS_COUNTER cards are picked. They return the
 * picks in the order taken; only findCardToPass changes the real hand.
 */
package com.game.screens.playing.services;

import com.game.management.DataConfig;

import java.util.ArrayList;
import java.util.List;

public class CardSetFindPass {

    public static CardPass findCardToPass(CardSet cardSet, Integer trumpValue, boolean passToWinner) {
        List<Card> selectedCards = passToWinner ? partnerPassToWinner(cardSet, trumpValue) : winnerPassToPartner(cardSet, trumpValue);

        CardPass cardPass = new CardPass();

        for (Card c : selectedCards) {
            cardSet.removeCard(c);
            cardPass.addCardWithoutEventListener(c);
        }

        return cardPass;
    }

    /**
     * Priority for cards going to the winner: aces first, highest first; then the pinochle cards
     * described below; then trump cards from the highest down; and last the lowest cards left.
     */
    public static List<Card> partnerPassToWinner(CardSet cardSet, Integer trumpValue) {
        CardSet _cardSet = new CardSet();
        List<Card> selectedCards = new ArrayList<>();

        _cardSet.addCards(cardSet.getCards());
        _cardSet.sortCards(CardSetSort.SORT_ASC);

        // The copy is sorted ascending, so scanning back from the last index visits the highest
        // cards first.
        for (int i = _cardSet.getSize() -1; i>=0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            if (c.value == DataConfig.CARD_ACE) {
                _cardSet.cards.remove(c);
                selectedCards.add(c);
            }
        }

        // Pinochle cards are passed when diamonds or spades, their suits, are trump.
        if (trumpValue == DataConfig.CARD_SUIT_DIAMOND || trumpValue == DataConfig.CARD_SUIT_SPADE) {
            for (int i = _cardSet.getSize() - 1; i >= 0; i--) {
                if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

                Card c = _cardSet.getCard(i);

                if (trumpValue == DataConfig.CARD_SUIT_DIAMOND || trumpValue == DataConfig.CARD_SUIT_SPADE) {
                    // The checks on selectedCards take at most one queen of spades and one jack of
                    // diamonds, even when the hand holds two of each.
                    if ((!isCardsHaveQueenOfSpade(selectedCards) && c.isQueenOfSpade()) || (!isCardsHaveJackOfDiamond(selectedCards) && c.isJackOfDiamond())) {
                        _cardSet.cards.remove(c);
                        selectedCards.add(c);
                    }
                }
            }
        }

        for (int i = _cardSet.getSize() - 1; i >= 0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            if (c.suit == trumpValue) {
                _cardSet.cards.remove(c);
                selectedCards.add(c);
            }
        }

        // Re-sorting descending makes the backward scan below start at the lowest card, so the
        // remaining slots are filled with the weakest cards.
        _cardSet.sortCards(CardSetSort.SORT_DESC);

        for (int i = _cardSet.getSize() - 1; i >= 0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            _cardSet.cards.remove(c);
            selectedCards.add(c);
        }

        return selectedCards;
    }

    /**
     * Priority for cards going to the partner: the lowest cards that belong to no meld, with nines
     * treated as free; then jacks of diamonds and queens of spades; then the lowest of whatever is
     * left. Melds are found on the full copy before anything is removed from it.
     */
    public static List<Card> winnerPassToPartner(CardSet cardSet, Integer trumpValue) {
        CardSet _cardSet = new CardSet();
        List<Card> selectedCards = new ArrayList<>();

        _cardSet.addCards(cardSet.getCards());

        Melds melds = CardSetFindMeld.findMeld(_cardSet.getCards(), trumpValue);

        _cardSet.sortCards(CardSetSort.SORT_DESC);

        int startIndex = _cardSet.getSize() - 1;

        for (int i = startIndex; i >= 0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            // Melded cards other than nines are skipped in this pass, so they leave the hand only
            // when too few free cards exist. For example, if CARD_PASS_COUNTER were 3 and the hand
            // had only two free cards, the third pick would come from the next loop's pinochle
            // cards when present.
            if (melds.cards.contains(c) && c.value != DataConfig.CARD_NINE) continue;

            _cardSet.cards.remove(c);
            selectedCards.add(c);
        }

        for (int i = _cardSet.getSize() - 1; i >= 0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            if (c.isJackOfDiamond() || c.isQueenOfSpade()) {
                _cardSet.cards.remove(c);
                selectedCards.add(c);
            }
        }

        for (int i = _cardSet.getSize() - 1; i >= 0; i--) {
            if (selectedCards.size() >= DataConfig.CARD_PASS_COUNTER) break;

            Card c = _cardSet.getCard(i);

            _cardSet.cards.remove(c);
            selectedCards.add(c);
        }

        return selectedCards;
    }

    /**
     * Lets partnerPassToWinner avoid picking a second queen of spades.
     */
    public static boolean isCardsHaveQueenOfSpade(List<Card> cards) {
        for (Card c : cards) {
            if (c.isQueenOfSpade()) return true;
        }

        return false;
    }

    public static boolean isCardsHaveJackOfDiamond(List<Card> cards) {
        for (Card c : cards) {
            if (c.isJackOfDiamond()) return true;
        }

        return false;
    }

}
