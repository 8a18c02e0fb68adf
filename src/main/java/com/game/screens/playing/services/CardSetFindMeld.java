/*
 * Scans a hand for pinochle melds and records each one in a single Melds object, which findMeld
 * creates and passes to every finder in a fixed order. Each finder works on its own copy of the
 * card list, so the caller's list is not reordered or shortened here. Order matters:
 * findTrumpMarriage skips whatever melds.cards holds after the trump-nine and trump-run finders
 * have run, so cards already used there are not paired again. The recursive finders remove the
 * cards of a first meld and search once more for a second copy.
 */
package com.game.screens.playing.services;

import com.game.management.DataConfig;

import java.util.ArrayList;
import java.util.List;

public class CardSetFindMeld {

    public static Melds findMeld(List<Card> cards, Integer gameMode) {
        Melds melds = new Melds();
        findTrumpNine(melds, cards, gameMode);
        findTrumpRun(melds, cards, gameMode);
        findTrumpMarriage(melds, cards, gameMode);
        findNonTrumpMarriage(melds, cards, gameMode);
        findFourAces(melds, cards, gameMode);
        findFourKings(melds, cards, gameMode);
        findFourQueens(melds, cards, gameMode);
        findFourJacks(melds, cards, gameMode);
        // findPinochle takes no trump argument because the queen of spades and jack of diamonds
        // pairing does not depend on the trump suit.
        findPinochle(melds, cards);
        return melds;
    }

    /**
     * Each trump nine becomes its own one-card meld because set1 is cleared on every pass, so two
     * trump nines give two MELD_TRUMP_NINE entries.
     */
    public static void findTrumpNine(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> set1 = new ArrayList<>();

        for (Card c : cards) {
            set1.clear();

            if (c.value == DataConfig.CARD_NINE && c.suit.equals(gameMode)) {
                set1.add(c);
                melds.addCards(set1, DataConfig.MELD_TRUMP_NINE);
            }
        }
    }

    /**
     * Takes the first trump card of each value other than nine, tracking seen values in values.
     * Exactly five distinct values make a run; with fewer, nothing is recorded. After a run is
     * recorded its cards are removed from the copy and the method calls itself, so a hand with two
     * of every run card yields two runs, while the meldCounter check below 2 stops any further
     * recursion.
     */
    public static void findTrumpRun(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Integer> values = new ArrayList<>();

        for (Card c : _cards) {
            if (!values.contains(c.value) && c.value != DataConfig.CARD_NINE && c.suit == gameMode) {
                set1.add(c);
                values.add(c.value);
            }
        }

        if (set1.size() == 5) {
            melds.addCards(set1, DataConfig.MELD_TRUMP_RUN);

            if (melds.meldCounter[DataConfig.MELD_TRUMP_RUN] < 2) {
                _cards.removeAll(set1);
                findTrumpRun(melds, _cards, gameMode);
            }
        }
    }

    public static void findTrumpMarriage(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);
        // Removing melds.cards keeps a trump king or queen already used in a trump run from also
        // forming a marriage.
        _cards.removeAll(melds.cards);

        List<Card> set1 = new ArrayList<>();
        List<Card> temp = new ArrayList<>();

        for (Card c1 : _cards) {
            temp.clear();

            // set1 holds every card already taken, including kings that found no queen, so each
            // queen pairs with at most one king. With two trump kings and one trump queen, the
            // first king in list order gets the marriage and the second gets none.
            if (c1.value == DataConfig.CARD_KING && c1.suit.equals(gameMode) && !set1.contains(c1)) {
                set1.add(c1);
                temp.add(c1);


                for (Card c2 : _cards) {
                    if (c2.value == DataConfig.CARD_QUEEN && c2.suit.equals(gameMode) && !set1.contains(c2)) {
                        set1.add(c2);
                        temp.add(c2);
                        melds.addCards(temp, DataConfig.MELD_TRUMP_MARRIAGE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pairs each non-trump king with an unused queen of that king's own suit, read from
     * temp.get(0). Unlike the trump version, cards already in melds.cards are not excluded.
     */
    public static void findNonTrumpMarriage(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Card> temp = new ArrayList<>();

        for (Card c1 : _cards) {
            temp.clear();

            if (c1.value == DataConfig.CARD_KING && !c1.suit.equals(gameMode) && !set1.contains(c1)) {
                set1.add(c1);
                temp.add(c1);

                for (Card c2 : _cards) {
                    if (c2.value == DataConfig.CARD_QUEEN && c2.suit.equals(temp.get(0).suit) && !set1.contains(c2)) {
                        set1.add(c2);
                        temp.add(c2);
                        melds.addCards(temp, DataConfig.MELD_NON_TRUMP_MARRIAGE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Takes the first ace of each suit, with temp holding the suits already seen, so four entries
     * means aces in four different suits. The same remove-and-repeat step as for runs allows a
     * second set. Example: two aces in every suit give two MELD_FOUR_ACES entries, while aces in
     * only three suits give none.
     */
    public static void findFourAces(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Integer> temp = new ArrayList<>();

        for (Card c : _cards) {
            if (!temp.contains(c.suit) && c.value == DataConfig.CARD_ACE) {
                set1.add(c);
                temp.add(c.suit);
            }
        }

        if (set1.size() == 4) {
            melds.addCards(set1, DataConfig.MELD_FOUR_ACES);

            if (melds.meldCounter[DataConfig.MELD_FOUR_ACES] < 2) {
                _cards.removeAll(set1);
                findFourAces(melds, _cards, gameMode);
            }
        }
    }

    /**
     * Same one-per-suit scan and single repeat as findFourAces, applied to kings; kings already
     * counted in marriages are still eligible.
     */
    public static void findFourKings(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Integer> temp = new ArrayList<>();

        for (Card c : _cards) {
            if (!temp.contains(c.suit) && c.value == DataConfig.CARD_KING) {
                set1.add(c);
                temp.add(c.suit);
            }
        }

        if (set1.size() == 4) {
            melds.addCards(set1, DataConfig.MELD_FOUR_KINGS);

            if (melds.meldCounter[DataConfig.MELD_FOUR_KINGS] < 2) {
                _cards.removeAll(set1);
                findFourKings(melds, _cards, gameMode);
            }
        }
    }

    /**
     * Same scan and repeat, applied to queens.
     */
    public static void findFourQueens(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Integer> temp = new ArrayList<>();

        for (Card c : _cards) {
            if (!temp.contains(c.suit) && c.value == DataConfig.CARD_QUEEN) {
                set1.add(c);
                temp.add(c.suit);
            }
        }

        if (set1.size() == 4) {
            melds.addCards(set1, DataConfig.MELD_FOUR_QUEENS);

            if (melds.meldCounter[DataConfig.MELD_FOUR_QUEENS] < 2) {
                _cards.removeAll(set1);
                findFourQueens(melds, _cards, gameMode);
            }
        }
    }

    /**
     * Same scan and repeat, applied to jacks.
     */
    public static void findFourJacks(Melds melds, List<Card> cards, Integer gameMode) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Integer> temp = new ArrayList<>();

        for (Card c : _cards) {
            if (!temp.contains(c.suit) && c.value == DataConfig.CARD_JACK) {
                set1.add(c);
                temp.add(c.suit);
            }
        }

        if (set1.size() == 4) {
            melds.addCards(set1, DataConfig.MELD_FOUR_JACKS);

            if (melds.meldCounter[DataConfig.MELD_FOUR_JACKS] < 2) {
                _cards.removeAll(set1);
                findFourJacks(melds, _cards, gameMode);
            }
        }
    }

    /**
     * Pairs each queen of spades with one jack of diamonds not yet taken, so two of each give two
     * pinochles and two queens with one jack give one.
     */
    public static void findPinochle(Melds melds, List<Card> cards) {
        List<Card> _cards = new ArrayList<>();
        _cards.addAll(cards);

        List<Card> set1 = new ArrayList<>();
        List<Card> temp = new ArrayList<>();

        for (Card c1 : _cards) {
            temp.clear();

            if (c1.value == DataConfig.CARD_QUEEN && c1.suit == DataConfig.CARD_SUIT_SPADE && !set1.contains(c1)) {
                set1.add(c1);
                temp.add(c1);


                for (Card c2 : _cards) {
                    if (c2.value == DataConfig.CARD_JACK && c2.suit == DataConfig.CARD_SUIT_DIAMOND && !set1.contains(c2)) {
                        set1.add(c2);
                        temp.add(c2);
                        melds.addCards(temp, DataConfig.MELD_PINOCHLE);
                        break;
                    }
                }
            }
        }
    }
}
