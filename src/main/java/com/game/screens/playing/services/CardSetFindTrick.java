/*
 * Picks the card a seat plays to the current trick. findCardPlaceToTrick leads when the trick is
 * empty; otherwise it tries the led suit, then trump, then any card. When the partner's card is
 * winning, the lowest ace, king or ten is thrown onto it; otherwise the lowest eligible card is
 * used. Separate static counters of trump cards placed are zeroed by resetDataWhenStartTrick and
 * raised by cardPlaced.
 */
package com.game.screens.playing.services;

import com.game.management.DataConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardSetFindTrick {

    public static final List<Integer> valueCanScore = Arrays.asList(DataConfig.CARD_ACE, DataConfig.CARD_KING, DataConfig.CARD_TEN); //ace, king, ten

    /**
     * These counters are null Integers until resetDataWhenStartTrick runs, so it must be called
     * before cardPlaced or the increments fail when unboxing.
     */
    public static Integer numOfTrumpPlaced;
    public static Integer numOfTrumpAcePlaced;
    public static Integer numOfTrumpTenPlaced;
    public static Integer numOfTrumpKingPlaced;
    public static Integer numOfTrumpQueenPlaced;
    public static Integer numOfTrumpJackPlaced;
    public static Integer numOfTrumpNinePlaced;

    public static Card findCardPlaceToTrick(TrickRound trickRound, CardSet cardSet, Integer playerIndex) {
        return trickRound.cardCounter == 0 ? findCardToStartRound(trickRound, cardSet) : findCardToPlaceInTheOngoingRound(trickRound, cardSet, playerIndex);
    }

    /**
     * Leads an ace when one is held, with trump aces first because they are inserted at the front.
     * With no ace, it leads the lowest non-trump card unless the hand has two or more trumps or
     * nothing but trumps; in those cases it leads the lowest trump. Example: one trump plus some
     * non-trumps leads the lowest non-trump, while three trumps lead the lowest trump.
     */
    public static Card findCardToStartRound(TrickRound trickRound, CardSet cardSet) {
        CardSet _cardSet = new CardSet();
        _cardSet.addCards(cardSet.getCards());

        List<Card> tempCards = new ArrayList<>();

        for (Card c : _cardSet.cards) {
            if (c.value == DataConfig.CARD_ACE) {
                if (c.suit == trickRound.trumpValue)
                    tempCards.add(0, c);
                else
                    tempCards.add(c);
            }
        }

        if (!tempCards.isEmpty())
            return tempCards.get(0);

        CardSetSort.sortCardsASC(_cardSet.getCards());

        List<Card> trumpCards = new ArrayList<>();

        for (Card c : _cardSet.getCards()) {
            if (c.suit == trickRound.trumpValue) trumpCards.add(c);
        }

        _cardSet.cards.removeAll(trumpCards);

        // With an empty hand, trumpCards.get(0) has nothing to return, so callers must supply at
        // least one card.
        return trumpCards.size() < 2 && _cardSet.getSize() > 0 ? _cardSet.getCard(0) : trumpCards.get(0);
    }

    public static Card findCardToPlaceInTheOngoingRound(TrickRound trickRound, CardSet cardSet, Integer playerIndex) {
        Card resultCard;
        CardSet _cardSet = new CardSet();
        _cardSet.addCards(cardSet.getCards());

        // Sorting highest first is what the follow-suit helper relies on when it compares its
        // first card and scans back from its last.
        CardSetSort.sortCardsDESC(_cardSet.getCards());

        if ((resultCard = findCardToPlaceFollowSuit(_cardSet.getCards(), trickRound, playerIndex, trickRound.leadCard.suit)) != null) return resultCard;

        if ((resultCard = findCardToPlaceFollowSuit(_cardSet.getCards(), trickRound, playerIndex, trickRound.trumpValue)) != null) return resultCard;

        return findCardToPlaceDependPartnerCard(_cardSet.getCards(), trickRound, playerIndex);
    }

    public static Card findCardToPlaceFollowSuit(List<Card> cards, TrickRound trickRound, Integer playerIndex, Integer suit) {
        List<Card> tempCards = new ArrayList<>();

        for (Card c : cards) {
            if (c.suit == suit) tempCards.add(c);
        }

        if (tempCards.size() > 0) {
            // Tries to win only when the current highest card is of this suit and the top card
            // here beats it. The scan from the lowest card returns the cheapest card that still
            // wins. Example: holding values 10, 7 and 4 against a highest card of 5 returns 7.
            // Otherwise, including when trump is played while the led suit still holds the highest
            // card, the partner rule decides.
            if (trickRound.highestCard.suit == suit && tempCards.get(0).value > trickRound.highestCard.value) {
                for (int i = tempCards.size() - 1; i >= 0; i--) {
                    if (tempCards.get(i).value > trickRound.highestCard.value) return tempCards.get(i);
                }
            }

            return findCardToPlaceDependPartnerCard(tempCards, trickRound, playerIndex);
        }

        return null;
    }

    public static Card findCardToPlaceDependPartnerCard(List<Card> cards, TrickRound trickRound, Integer playerIndex) {
        if (isPartnerHaveCardLargeThanOpponentCards(trickRound, playerIndex)) {
            // Scanning back from the end of a highest-first list finds the lowest ace, king or
            // ten; if none is held, control falls through to the lowest card.
            for (int i = cards.size() - 1; i >= 0; i--) {
                if (valueCanScore.contains(cards.get(i).value)) return  cards.get(i);
            }
        }

        return cards.get(cards.size() - 1);
    }

    public static boolean isPartnerHaveCardLargeThanOpponentCards(TrickRound trickRound, Integer playerIndex) {
        Integer partnerCardIndex = getPartnerIndex(playerIndex);

        // This compares references, so it is true only when the partner's own Card object is the
        // one recorded as highest.
        return trickRound.cards[partnerCardIndex] == trickRound.highestCard;
    }

    /**
     * Seats 0 and 2 are partners, as are 1 and 3; any index other than 0, 1 or 2 reaches the
     * default and maps to 1.
     */
    public static Integer getPartnerIndex(Integer playerIndex) {
        switch (playerIndex) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    public static void resetDataWhenStartTrick() {
        numOfTrumpPlaced = 0;
        numOfTrumpAcePlaced = 0;
        numOfTrumpTenPlaced = 0;
        numOfTrumpKingPlaced = 0;
        numOfTrumpQueenPlaced = 0;
        numOfTrumpJackPlaced = 0;
        numOfTrumpNinePlaced = 0;
    }

    /**
     * Only trump cards change the counters; each one raises the total and at most one per-value
     * counter.
     */
    public static void cardPlaced(Card card, Integer trumpValue) {
        if (card.suit == trumpValue) {
            numOfTrumpPlaced++;

            if (card.value == DataConfig.CARD_ACE) numOfTrumpAcePlaced++;
            if (card.value == DataConfig.CARD_TEN) numOfTrumpTenPlaced++;
            if (card.value == DataConfig.CARD_KING) numOfTrumpKingPlaced++;
            if (card.value == DataConfig.CARD_QUEEN) numOfTrumpQueenPlaced++;
            if (card.value == DataConfig.CARD_JACK) numOfTrumpJackPlaced++;
            if (card.value == DataConfig.CARD_NINE) numOfTrumpNinePlaced++;
        }
    }
}
