/*
 * A player's hand of cards. For the main player, clicks on a clickable card go to the pass group
 * or the trick, depending on HandlerSingleton.state at click time. Sorting goes through
 * CardSetSort; changeSortCardsType cycles color, ascending, descending and back to color, then
 * re-sorts.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Config;

import java.util.List;

public class CardSet extends CardPile {
    Integer sortType;

    public CardSet() {
        super();
        pileType = Config.PILE_TYPE_CARD_SET;
        sortType = CardSetSort.SORT_COLOR;
    }

    /**
     * The base addCard sets parent first; only main-player cards get a listener, it replaces
     * earlier ones, and clicks in any other state are ignored.
     */
    public void addCard(Card card, boolean isMainPlayer) {
        super.addCard(card);
        if (isMainPlayer) {
            card.imgContent.clearListeners();
            card.imgContent.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (card.clickable) {
                        if (HandlerSingleton.getInstance().state == Config.STATE_PASS_CARDS) {
                            HandlerSingleton.getInstance().addCardOfMainPlayerToCardPass(card);
                        } else if (HandlerSingleton.getInstance().state == Config.STATE_TRICK) {
                            HandlerSingleton.getInstance().mainPlayerRequirePlaceCardToTrick(card);
                        }
                    }
                }
            });
        }
    }

    public Card getCardByValue(int value) {
        for (Card card : cards) {
            if (card.value == value) {
                return card;
            }
        }

        return null;
    }

    public void enableClickListenerOfAllCards(){
        for (Card card : cards) {
            card.enableClick();
        }
    }

    public void disableClickListenerOfAllCards(){
        for (Card card : cards) {
            card.disableClick();
        }
    }

    // suit with the most cards in the hand
    public Integer findTrump(){
        Integer max_suit = 0;
        Integer[] temp = {0,0,0,0,0};

        for (Card card : cards) {
            temp[card.suit]++;
        }

        for(int i=0; i<5; i++){
            if (temp[i] > temp[max_suit]){
                max_suit = i;
            }
        }
        return max_suit;
    }

    /**
     * Any type other than SORT_ASC or SORT_DESC, including null, falls back to the color sort.
     */
    public void sortCards(Integer type){
        if (type == CardSetSort.SORT_ASC) {
            CardSetSort.sortCardsASC(cards);
        } else if (type == CardSetSort.SORT_DESC) {
            CardSetSort.sortCardsDESC(cards);
        } else {
            CardSetSort.sortCardsColor(cards);
        }
    }

    public void sortCards(){
        sortCards(sortType);
    }

    public void changeSortCardsType(){
        if (sortType == CardSetSort.SORT_COLOR) {
            sortType = CardSetSort.SORT_ASC;
        } else if (sortType == CardSetSort.SORT_ASC) {
            sortType = CardSetSort.SORT_DESC;
        } else if (sortType == CardSetSort.SORT_DESC){
            sortType = CardSetSort.SORT_COLOR;
        }

        sortCards();
    }

    /**
     * Appends directly, so neither setParent nor a click listener is applied to these cards.
     */
    public void addCards(List<Card> cardList){
        cards.addAll(cardList);
    }
}
