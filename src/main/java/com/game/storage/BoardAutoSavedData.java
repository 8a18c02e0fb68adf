/*
 * Holds the state of an unfinished table so a game can be resumed: table, bet, bots, team scores
 * and dealer index. Every mutator writes the whole object to storage at once through
 * GameData.saveData, so the stored copy follows each change.
 */
package com.game.storage;

import com.game.screens.playing.data.BoardConfig;

import java.util.ArrayList;
import java.util.List;

public class BoardAutoSavedData {
    public Boolean gameInProgress;
    public Integer numOfPlayer;
    public Integer tableIndex;
    public Double betMoney;
    public List<String> nameOfBots;
    public List<String> avatarOfBots;
    public List<String> frameOfBots;
    public Integer[] teamScores;
    public Integer playerDeal;


    public BoardAutoSavedData() {
        gameInProgress = false;
        numOfPlayer = BoardConfig.numOfPlayer;
        tableIndex = 0;
        // Needs GameData's remoteConfigData to be set already and LIST_OF_TABLE_VALUE to be
        // non-empty; loadCoreData fetches remote config before it loads this class.
        betMoney = GameData.getInstance().remoteConfigData.LIST_OF_TABLE_VALUE.get(tableIndex);
        nameOfBots = new ArrayList<String>();
        avatarOfBots = new ArrayList<String>();
        frameOfBots = new ArrayList<String>();
        teamScores = new Integer[]{0, 0};
        playerDeal = 0;
    }

    /**
     * The three bot lists stay parallel, because one call appends to each list at the same index.
     */
    public void addBot(String name, String avatar,String frame) {
        nameOfBots.add(name);
        avatarOfBots.add(avatar);
        frameOfBots.add(frame);
        saveToFile();
    }

    public void savePlayerDeal(Integer playerDealSave) {
        playerDeal = playerDealSave;
        saveToFile();
    }

    public void saveTeamScore(int teamIndex, int score) {
        // teamIndex must be 0 or 1: the array has two slots, and any other index throws.
        teamScores[teamIndex] = score;
        saveToFile();
    }

    public void startNewGame(Integer newIndexTable, Double betMoneyTable) {
        tableIndex = newIndexTable;
        betMoney = betMoneyTable;
        gameInProgress = true;
        numOfPlayer = BoardConfig.numOfPlayer;
        nameOfBots = new ArrayList<String>();
        avatarOfBots = new ArrayList<String>();
        frameOfBots = new ArrayList<String>();
        teamScores = new Integer[]{0, 0};
        playerDeal = 0;
        saveToFile();
    }

    /**
     * Unlike startNewGame, this keeps tableIndex and betMoney from the last game and only clears
     * the per-game data.
     */
    public void unsaveBoard() {
        gameInProgress = false;
        numOfPlayer = BoardConfig.numOfPlayer;
        nameOfBots = new ArrayList<String>();
        avatarOfBots = new ArrayList<String>();
        frameOfBots = new ArrayList<String>();
        teamScores = new Integer[]{0, 0};
        playerDeal = 0;
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, BoardAutoSavedData.class);
    }
}
