package com.game.storage;

import com.game.management.CurrencyManager;
import com.game.management.LevelManager;
import com.game.screens.achievements.services.AchievementsService;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.game.screens.leaderboard.services.LeaderboardService;

import core.classes.Util;

public class UserData {
	//Basics
	public String name = Util.getRandomName();
	public String id = Util.getDeviceID();
	public String socketId = null;
	
	// For leaderboard and ranking
	public Integer rank = 0;

	// For spending, earning, and accumulating game currencies
	public Double coin = CurrencyManager.getBeginCoin();
	/**
	 * Accumulations start at the opening balance, so the starting grant counts toward the lifetime
	 * totals.
	 */
	public Double coinAccumulation = CurrencyManager.getBeginCoin();
	public Double diamond = CurrencyManager.getBeginDiamond();
	public Double diamondAccumulation = CurrencyManager.getBeginDiamond();
	public Double puzzle = 0.;
	public Double puzzleAccumulation = 0.;
	
	//For calculating user level
	public Integer level = 1;
	public Integer levelScore = 0;
	public Integer maxLevelScore = LevelManager.maxLevelScoreFrom1To10;

	// Titles of hero
	public String title;
	
	//For calculating combo day
	public Integer onlineDays = 0;
	public String recentLoginDate = "";
	
	//For modify reward received 
	public Integer rewardMultiple = 1;
	
	public UserData() {
		//Initialize other user data properties
		this.title = "Normal";
	}
	
	//Basics
	public void updateName(String name) {
		this.name = name;
		
		//update to file
		saveToFile();
	}

	//For spending, earning, and accumulating game currencies
	public void updateCoin( double coin) {
		// Sets an absolute balance by passing the difference to changeCoin, so clamping,
		// accumulation, leaderboard and save all still run. For example, coin 50 and
		// updateCoin(80) gives changeCoin(30).
		changeCoin(coin - this.coin);
	}
	public void changeCoin( double amount) {
		this.coin = this.coin + amount;
		
		// The balance is clamped at zero. For example, coin 20 and changeCoin(-50) gives 0, not
		// -30.
		if( this.coin < 0 ) {
			this.coin = 0.;
		}
		
		//Only managing accumulations while earning
		if( amount > 0 ) {
			this.coinAccumulation += amount;
		}
		
		//For leaderboard and ranking
		changeCoinOfWeek(amount);
		updateUserCoinToLeaderboard();

		//update to file
		saveToFile();

		//update achievement progress
		AchievementsService.checkAchievementData("achievementsKeyUserReachMoney", this.coinAccumulation);
	}
	public void changeCoinOfWeek(double amount) {
		Util.getCurrentWeekNumberOfYear();
	}
	/* -------- */
	public void updateDiamond(double diamond) {
		// Same difference pattern as updateCoin, so the zero clamp and the accumulation rule
		// apply.
		changeDiamond(diamond - this.diamond);
	}

	public void changeDiamond(double amount) {
		this.diamond += amount;
		if (this.diamond < 0) {
			this.diamond = 0.;
		}

		//Only update accumulations while earning
		if (amount > 0) {
			this.diamondAccumulation += amount;
		}

		//For leaderboard and ranking
		updateUserDiamondToLeaderboard();

		//update to file
		saveToFile();
	}
	public void updatePuzzle(double puzzle) {
		changePuzzle(puzzle - this.puzzle);
	}

	public void changePuzzle(double amount) {
		this.puzzle += amount;
		if (this.puzzle < 0) {
			this.puzzle = 0.;
		}

		//Only update accumulations while earning
		if (amount > 0) {
			this.puzzleAccumulation += amount;
		}

		//update to file
		saveToFile();
	}
	
	//For leaderboard and ranking
	public void updateUserCoinToLeaderboard() {
		//send coin to leaderboard
		LeaderboardService.updateCurrentUserScore(this.coin, LeaderboardConfig.GAME_LEADERBOARD_COINS);
	}
	public void updateUserDiamondToLeaderboard() {
		//send diamond to leaderboard
		LeaderboardService.updateCurrentUserScore(this.diamond, LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS);
	}
	public void updateUserLeaderboard() {
		//update coin to leaderboard
		updateUserCoinToLeaderboard();
		
		//update diamond to leaderboard
		updateUserDiamondToLeaderboard();
	}
	
	//For calculating user level
	public void addLevelScore( int amount) {
		this.levelScore += amount;
		
		if( this.levelScore >= this.maxLevelScore) {
			//Level up
			this.level += 1;
			// Excess score carries into the next level. For example, score 8, max 10, add 5 gives
			// 13, so the level rises and the score becomes 3. Only one level is gained per call.
			this.levelScore = this.levelScore - this.maxLevelScore;
			
			//update max level score
			this.maxLevelScore = LevelManager.calculateScoreToReachNextLevel(this.level);
		}

		//update to file
		saveToFile();
	}
	
	//For multiplayer card game
	public void updateSocketId(String socketid) {
		this.socketId = socketid;

		//update to file
		saveToFile();
	}
	
	//For tracking user day online
	public void increaseOnlineDays( String todayDate) {
		this.onlineDays += 1;
		this.recentLoginDate = todayDate;

		//update to file
		saveToFile();
		
		//update achievement progress
		AchievementsService.checkAchievementData("achievementsKeyUserLogin", this.onlineDays);
	}
	
	//For tracking each day's player rewards
	public void updateRewardMultitple( Integer rewardMultiple) {
		this.rewardMultiple = rewardMultiple;

		//update to file
		saveToFile();
	}

	/**************/
	// update to file
	public void saveToFile() {
		// Every mutator above persists the whole object straight away through this call.
		GameData.saveData(this, UserData.class);
	}
}
