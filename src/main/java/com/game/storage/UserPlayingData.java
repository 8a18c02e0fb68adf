package com.game.storage;

import com.game.screens.achievements.services.AchievementsService;

/**
 * Lifetime play counters for the profile. Each event method raises its counter, saves, then
 * reports the new total to achievements.
 */
public class UserPlayingData {
    //For watching with profile
    public Integer matchPlayed = 0;
    public Integer gamePlayed = 0;
    public Integer gameWon = 0;
    public Integer winStreak = 0;
    public Integer bestWinStreak = 0;
    public Integer winBid = 0;
    public Integer completeBid = 0;

    public Integer trumpRun = 0;
    public Integer doubleTrumpRun = 0;
    public Integer fourAces = 0;
    public Integer doubleFourAces = 0;
    public Integer fourKings = 0;
    public Integer doubleFourKings = 0;
    public Integer fourQueens = 0;
    public Integer doubleFourQueens = 0;
    public Integer fourJacks = 0;
    public Integer doubleFourJacks = 0;
    public Integer pinochle = 0;
    public Integer doublePinochle = 0;

    //------Match
    public void completeMatch() {
        // Matches are counted with no achievement check.
        this.matchPlayed += 1;

        //update to file
        saveToFile();
    }

    //------ Game
    // --Play
    public void winGame() {
        //played game
        this.gamePlayed += 1;
        // A win counts as a played game as well as a won game.
        this.gameWon += 1;
        this.winStreak += 1;
        // Keeps the highest streak seen. For example, streak 4 with best 3 makes best 4.
        if(this.winStreak > this.bestWinStreak) {
            this.bestWinStreak = this.winStreak;
        }

        //Add user level score
        //As win game, get 3 level score
        GameData.getInstance().userData.addLevelScore(3);

        //update to file
        saveToFile();

        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserCompleteGame", this.gamePlayed);
        AchievementsService.checkAchievementData("achievementsKeyUserWinGame", this.gameWon);
        // Progress uses the best streak, not the current one, so a lost streak never lowers the
        // reported value.
        AchievementsService.checkAchievementData("achievementsKeyUserWinStreakGame", this.bestWinStreak);
    }
    public void loseGame() {
        //played
        this.gamePlayed += 1;
        // A loss resets only the current streak and keeps bestWinStreak. A loss gives 1 level
        // score where a win gives 3, and UserData saves that itself.
        this.winStreak = 0;

        //Add user level score
        //As play game, get 1 level score
        GameData.getInstance().userData.addLevelScore(1);

        //update to file
        saveToFile();

        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserCompleteGame", this.gamePlayed);
    }
    //----Bid
    public void winBid() {
        this.winBid += 1;
        //update to file
        saveToFile();
    }

    //Win exactly bid
    public void completeBid() {
        // Counted apart from winBid, and only this counter reports to achievements.
        this.completeBid += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserCompleteBid", this.completeBid);
    }

    //----Cards
    // -- Trump Run
    public void gotTrumpRun() {
        this.trumpRun += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotTrumpRun", this.trumpRun);
    }
    public void gotDoubleTrumpRun() {
        // Double runs have their own counter; the single trumpRun is not raised here.
        this.doubleTrumpRun += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoubleTrumpRun", this.doubleTrumpRun);
    }
    // -- Special run
    public void gotFourAces() {
        this.fourAces += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotFourAces", this.fourAces);
    }
    public void gotDoubleFourAces() {
        this.doubleFourAces += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoubleFourAces", this.doubleFourAces);
    }
    public void gotFourKings() {
        this.fourKings += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotFourKings", this.fourKings);
    }
    public void gotDoubleFourKings() {
        this.doubleFourKings += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoubleFourKings", this.doubleFourKings);
    }
    public void gotFourQueens() {
        this.fourQueens += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotFourQueens", this.fourQueens);
    }
    public void gotDoubleFourQueens() {
        this.doubleFourQueens += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoubleFourQueens", this.doubleFourQueens);
    }
    public void gotFourJacks() {
        this.fourJacks += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotFourJacks", this.fourJacks);
    }
    public void gotDoubleFourJacks() {
        this.doubleFourJacks += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoubleFourJacks", this.doubleFourJacks);
    }

    public void gotPinochle() {
        this.pinochle += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotPinochle", this.pinochle);
    }
    public void gotDoublePinochle() {
        this.doublePinochle += 1;
        //update to file
        saveToFile();
        //update achievement progress
        AchievementsService.checkAchievementData("achievementsKeyUserGotDoublePinochle", this.doublePinochle);
    }


    // save to file
    public void saveToFile() {
        GameData.saveData(this, UserPlayingData.class);
    }
}
