/*
 * Holds the current board's settings as mutable static fields shared by the game setup code.
 * setDataForNewGame and setDataForContinueGame both copy the user's level and levelScore from
 * GameData into oldLevel and oldLevelScore before play. They then take tableIndex and betMoney
 * from their arguments or from the autosave. Only setDataForNewGame starts a new autosave, and the
 * player count is restored only through loadDataFromAutoSaved.
 */
package com.game.screens.playing.data;

import com.game.storage.GameData;

public class BoardConfig {
    /**
     * True after setDataForNewGame or resetDataForTutorial, false after setDataForContinueGame.
     */
    public static Boolean isNewBoard = true;

    public static Integer mainPlayerIndex = 0;

    public static Integer mainPlayerPartnerIndex = 2;

    /**
     * Copy of userData.level taken when a board is set up; later changes to userData leave it
     * unchanged.
     */
    public static Integer oldLevel = 0;

    public static Integer oldLevelScore = 0;

    public static Integer tableIndex = 0;

    public static Double betMoney = 50d;

    public static Integer numOfPlayer = 4;

    public static Integer numOfTeam = 2;

    public static Boolean isPause = false;

    public static Boolean isFastMode = false;

    public static void setBetMoney(double money){
        betMoney = money;
    }

    public static void setNumOfPlayer(int numOfPlayer){
        BoardConfig.numOfPlayer = numOfPlayer;
    }

    public static void setMainPlayerIndex(int mainPlayerIndex) {
        BoardConfig.mainPlayerIndex = mainPlayerIndex;
    }

    public static void setDataForNewGame(Integer newTableIndex, Double newBetMoney){
        oldLevel = GameData.getInstance().userData.level;
        oldLevelScore = GameData.getInstance().userData.levelScore;
        tableIndex = newTableIndex;
        betMoney = newBetMoney;
        isNewBoard = true;
        GameData.getInstance().boardAutoSavedData.startNewGame(tableIndex, betMoney);
    }

    public static void setDataForContinueGame(){
        oldLevel = GameData.getInstance().userData.level;
        oldLevelScore = GameData.getInstance().userData.levelScore;
        tableIndex = GameData.getInstance().boardAutoSavedData.tableIndex;
        betMoney = GameData.getInstance().boardAutoSavedData.betMoney;
        isNewBoard = false;
    }

    /**
     * Forces 4 players and leaves tableIndex and betMoney as they were.
     */
    public static void resetDataForTutorial(){
        numOfPlayer = 4;
        oldLevel = GameData.getInstance().userData.level;
        oldLevelScore = GameData.getInstance().userData.levelScore;
        isNewBoard = true;
    }

    public static void loadDataFromAutoSaved(){
        setNumOfPlayer(GameData.getInstance().boardAutoSavedData.numOfPlayer);
    }
}
