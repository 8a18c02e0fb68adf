/*
 * Keeps per-achievement progress as public Integer[] fields that callers read and replace by
 * passing the field name as a string, which is resolved through reflection. Every successful write
 * through setAchievementDataByKey adds its count to numOfNewAchievements and saves the whole
 * object through GameData.saveData. Because the lookup is by string, a mistyped key fails quietly
 * at run time rather than at compile time.
 */
package com.game.storage;

import java.lang.reflect.Field;

public class AchievementsData {
    /**
     * Each achievement array holds three entries in the order the constructor builds them:
     * goalAchievement1 at index 0, progressValue at index 1 and currentValue at index 2, so a new
     * object starts every one as {5, 1, 0}.
     */
    public Integer[] achievementsKeyUserLogin;
    public Integer[] achievementsKeyUserCompleteGame;
    public Integer[] achievementsKeyUserWinGame;
    public Integer[] achievementsKeyUserWinStreakGame;
    public Integer[] achievementsKeyUserReachMoney;
    public Integer[] achievementsKeyUserCompleteBid;

    public Integer[] achievementsKeyUserGotTrumpRun;
    public Integer[] achievementsKeyUserGotDoubleTrumpRun;
    public Integer[] achievementsKeyUserGotFourAces;
    public Integer[] achievementsKeyUserGotDoubleFourAces;
    public Integer[] achievementsKeyUserGotFourKings;
    public Integer[] achievementsKeyUserGotDoubleFourKings;
    public Integer[] achievementsKeyUserGotFourQueens;
    public Integer[] achievementsKeyUserGotDoubleFourQueens;
    public Integer[] achievementsKeyUserGotFourJacks;
    public Integer[] achievementsKeyUserGotDoubleFourJacks;
    public Integer[] achievementsKeyUserGotPinochle;
    public Integer[] achievementsKeyUserGotDoublePinochle;


    /**
     * Running total raised by the lb argument of each successful set; it starts at 0 and nothing
     * in this class lowers it.
     */
    public Integer numOfNewAchievements;

    public AchievementsData() {
        // Each field gets its own new array, so changing one achievement's entries never touches
        // another's.
        Integer goalAchievement1 = 5;

        Integer currentValue = 0;
        Integer progressValue = 1;

        achievementsKeyUserLogin = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserCompleteGame = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserWinGame = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserWinStreakGame = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserReachMoney = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserCompleteBid = new Integer[]{goalAchievement1, progressValue, currentValue};


        achievementsKeyUserGotTrumpRun = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoubleTrumpRun = new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotFourAces= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoubleFourAces= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotFourKings= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoubleFourKings= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotFourQueens= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoubleFourQueens= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotFourJacks= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoubleFourJacks= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotPinochle= new Integer[]{goalAchievement1, progressValue, currentValue};
        achievementsKeyUserGotDoublePinochle= new Integer[]{goalAchievement1, progressValue, currentValue};
        numOfNewAchievements = 0;
    }

    /**
     * get achievement by key (field name)
     */
    public Integer[] getAchievementDataByKey(String key) {
        try {
            // getField sees only public fields, so the key must match a public field name exactly,
            // case included.
            Field field = getClass().getField(key);
            // Returns the stored array itself, not a copy, so writing into it changes the
            // in-memory state without saving. A key naming numOfNewAchievements fails this cast
            // and ends up in the catch.
            return (Integer[]) field.get(this);

        } catch (Exception e) {
            // Any lookup failure, whether an unknown name or a field of the wrong type, yields {0,
            // 0, 0} rather than null, so callers can index the result without a null check.
            return new Integer[]{0, 0, 0};
        }
    }

    public void setAchievementDataByKey(String key, Integer[] newData) {
        // Delegates with lb 0, so the data is stored and saved but numOfNewAchievements stays as
        // it is.
        setAchievementDataByKey(key, newData, 0);

    }

    public void setAchievementDataByKey(String key, Integer[] newData, int lb) {
        System.out.println(lb);
        try {
            Field field = getClass().getField(key);
            // Stores the caller's array by reference, so later changes to newData also show up in
            // this field.
            field.set(this, newData);
            // Counted only after set succeeds and before saving; for example, lb 1 on a valid key
            // raises the count from 0 to 1, and that new count is what gets saved.
            numOfNewAchievements += lb;
            // If the key is invalid, set throws first, so neither the count nor the file changes,
            // and no error reaches the caller.
            saveToFile();

        } catch (Exception e) {

        }
    }

    public void saveToFile() {
        GameData.saveData(this, AchievementsData.class);
    }
}
