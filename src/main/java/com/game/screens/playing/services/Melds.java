/*
 * Collects the melds found in a hand: the cards involved, which meld kinds occur and how often,
 * and each kind's score. Cards and kinds are added first, then calculateScore fills the per-kind
 * scores and the total, and getName builds a summary from those scores.
 */
package com.game.screens.playing.services;

import com.game.management.DataConfig;

import core.classes.Util;

import java.util.ArrayList;
import java.util.List;

public class Melds {
	public List<Card>			cards = new ArrayList<>();
	public List<Integer>		listOfMeld = new ArrayList<>();
	/**
	 * Both arrays are indexed by meld kind, so every kind passed in must be below the size of the
	 * score factor list; slots stay null for kinds never added.
	 */
	public Integer[] 			meldCounter = new Integer[DataConfig.LIST_OF_MELD_SCORE_FACTOR.size()];
	public Integer[] 			meldScores = new Integer[DataConfig.LIST_OF_MELD_SCORE_FACTOR.size()];
	public Integer 				totalScore = 0;
	
	public Melds() { 
		
	}
	
	public void addCards(List<Card> inputCards, Integer meldEnum) {
		for (Card card : inputCards) {
			if (!cards.contains(card)) {
				cards.add(card);
			}
		}
		
		// The first occurrence of a kind starts its counter at 1 and each later one adds 1, so
		// adding the same kind twice gives 2.
		if (!listOfMeld.contains(meldEnum)) {
			listOfMeld.add(meldEnum);
			
			meldCounter[meldEnum] = 1;
		} else {
			meldCounter[meldEnum] += 1;
		}
	}
	
	public Integer calculateScore() {
		for (Integer meld : listOfMeld) {
			Integer score = getScoreOfMeld(meld, meldCounter[meld]);
			meldScores[meld] = score;
			
			totalScore += score;
		}
		
		return totalScore;
	}
	
	public Integer getScoreOfMeld(Integer meldEnum, Integer counter) {
		if (DataConfig.LIST_OF_NORMAL_MELD.contains(meldEnum)) {
			// Normal melds scale with the count, e.g. a factor of 4 and a counter of 2 give 8.
			// Other kinds use a fixed single score, or a separate double score for any count above
			// 1.
			return counter * DataConfig.LIST_OF_MELD_SCORE_FACTOR.get(meldEnum);
		} else {
			if (counter == 1) {
				return DataConfig.LIST_OF_MELD_SCORE_FACTOR.get(meldEnum);
			} else {
				return DataConfig.LIST_OF_MELD_DOUBLE_SCORE_FACTOR.get(meldEnum);
			}
		}
	}
	
	public String getName() {
		String listMeldName = "";
		for (Integer meld : listOfMeld) {
			String key = DataConfig.LIST_OF_MELD_NAME_KEY.get(meld);
			String meldName = "";
			// This reads meldScores, so calculateScore must have run first. A count of 1 shows no
			// multiplier; otherwise a prefix such as "2x" is added.
			if (meldCounter[meld] == 1) {
				meldName = String.format("%s (%s)", Util.getTextLocale(key), meldScores[meld]);
			} else {
				meldName = String.format("%sx %s (%s)", meldCounter[meld], Util.getTextLocale(key), meldScores[meld]);
			}
			
			if (listMeldName.equals("")) {
				listMeldName = listMeldName + meldName;
			} else {
				listMeldName = listMeldName + String.format(", %s", meldName);
			}
		}
		
		if (listMeldName.equals("")) {
			listMeldName = Util.getTextLocale("playMeldEmpty");
		}
		
		
		return listMeldName;
	}
}
