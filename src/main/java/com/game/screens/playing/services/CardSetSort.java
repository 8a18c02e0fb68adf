/*
 * Three comparators sort a card list in place with Collections.sort: by value then suit ascending,
 * by value then suit descending, and by suit then value ascending. Cards equal in both fields
 * compare as 0, and Collections.sort is stable, so duplicate cards keep their input order.
 */
package com.game.screens.playing.services;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardSetSort {

    /**
     * Selector values passed to CardSet.sortCards, as CardSetFindPass does with SORT_ASC and
     * SORT_DESC.
     */
    public static final Integer SORT_ASC = 1;
    public static final Integer SORT_DESC = 2;
    public static final Integer SORT_COLOR = 3;

    public static void sortCardsASC(List<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(Card card1, Card card2) {
                if (card1.value > card2.value) return 1;
                if (card1.value < card2.value) return -1;
                if (card1.suit.equals(card2.suit)) return 0;
                if (card1.suit >= card2.suit) return 1;
                return -1;
            }
        });
    }

    public static void sortCardsDESC(List<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(Card card1, Card card2) {
                // Both fields are reversed, so among equal values the higher suit comes first.
                if (card1.value < card2.value) return 1;
                if (card1.value > card2.value) return -1;
                if (card1.suit.equals(card2.suit)) return 0;
                if (card1.suit <= card2.suit) return 1;
                return -1;
            }
        });
    }

    public static void sortCardsColor(List<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(Card card1, Card card2) {
                if (card1.suit > card2.suit) return 1;
                if (card1.suit < card2.suit) return -1;
                if (card1.value.equals(card2.value)) return 0;
                if (card1.value >= card2.value) return 1;
                return -1;
            }
        });
    }
}
