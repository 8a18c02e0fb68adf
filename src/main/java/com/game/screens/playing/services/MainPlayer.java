/*
 * Extends the table player for the local user so that game events also update the stored
 * statistics in GameData and may trigger the achievements notifier. Each override calls super
 * first, because the recording reads what the base method has just set, such as melds or
 * coinChange. Bid wins and melds are recorded only when the matching HandlerSingleton flag is set.
 * Completed bids, wins and losses are always recorded.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.math.Vector2;
import com.game.management.DataConfig;
import com.game.screens.achievements.services.AchievementsNotifier;
import com.game.storage.GameData;
import com.game.storage.UserPlayingData;

public class MainPlayer extends Player {

	public MainPlayer(String id, String name, String avatar, String frame, Double coin, Vector2 position, Integer index) {
		super(id, name, avatar, frame, coin, position, index);
	}
	
	public void winBid() {
		super.winBid();
		
		// Only the stored stats depend on this flag; super.winBid() has already set isBidWinner
		// either way.
		if (HandlerSingleton.getInstance().calculateBidData) {
			storageWinBidData();
		}
	}
	
	public void completeBid() {
		super.completeBid();
		storageCompleteBidData();
	}
	
	public void findMelds() {
		super.findMelds();
		
		// super.findMelds() has already refreshed melds and meldScore, so the flag only decides
		// whether they reach the stored stats.
		if (HandlerSingleton.getInstance().calculateMeldData) {
			storageMeldData();
		}
	}
	
	public void winGame() {
		super.winGame();
		storageWinGameData();
	}
	
	public void loseGame() {
		super.loseGame();
		storageLoseGameData();
	}
	
	void storageWinBidData() {
		GameData.getInstance().userPlayingData.winBid();
		AchievementsNotifier.showNewAchievements();
	}
	
	void storageCompleteBidData() {
		GameData.getInstance().userPlayingData.completeBid();
		AchievementsNotifier.showNewAchievements();
	}
	
	/**
	 * For each of these six meld kinds, a counter of exactly 2 records the double variant and any
	 * other count records the single one. Kinds outside these six are not recorded, though the
	 * notifier still runs.
	 */
	void storageMeldData() {
		UserPlayingData userPlayingData = GameData.getInstance().userPlayingData;
		for (Integer meld : melds.listOfMeld) {
			if (meld == DataConfig.MELD_TRUMP_RUN) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoubleTrumpRun();
				} else {
					userPlayingData.gotTrumpRun();
				}
			} else if (meld == DataConfig.MELD_FOUR_ACES) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoubleFourAces();
				} else {
					userPlayingData.gotFourAces();
				}
			} else if (meld == DataConfig.MELD_FOUR_KINGS) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoubleFourKings();
				} else {
					userPlayingData.gotFourKings();
				}
			} else if (meld == DataConfig.MELD_FOUR_QUEENS) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoubleFourQueens();
				} else {
					userPlayingData.gotFourQueens();
				}
			} else if (meld == DataConfig.MELD_FOUR_JACKS) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoubleFourJacks();
				} else {
					userPlayingData.gotFourJacks();
				}
			} else if (meld == DataConfig.MELD_PINOCHLE) {
				if (melds.meldCounter[meld] == 2) {
					userPlayingData.gotDoublePinochle();
				} else {
					userPlayingData.gotPinochle();
				}
			}
		}
		
		AchievementsNotifier.showNewAchievements();
	}
	
	void storageWinGameData() {
		GameData.getInstance().userPlayingData.winGame();
		// super.winGame() has just set coinChange to +betMoney, so this adds the bet to the stored
		// coin; a loss takes it the same way.
		GameData.getInstance().userData.changeCoin(coinChange);
	}
	
	void storageLoseGameData() {
		GameData.getInstance().userPlayingData.loseGame();
		GameData.getInstance().userData.changeCoin(coinChange);
	}

}
