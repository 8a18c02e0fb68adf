package com.game.management;

/**
 * The type Level manager.
 */
public class LevelManager {
    /**
     * These are mutable statics, so changing either one moves every level threshold computed
     * below.
     */
    public static int maxLevelScoreFrom10To20 = 5;
    public static int maxLevelScoreFrom1To10 = 3;

    /**
     * Gets progress of current level.
     *
     * @param currentPlayer the current player
     * @param currentScore  the current score
     * @return the progress of current level
     */
    public static float getProgressOfCurrentLevel (int currentPlayer, int currentScore) {
        return (float) currentScore / calculateScoreToReachNextLevel(currentPlayer);
    }

    /**
     * Calculate score to reach next level int.
     *
     * @param currentPlayer the current player
     * @return the int
     */
    public static int calculateScoreToReachNextLevel(int currentPlayer) {
        // Below level 10 the target is level * 3, so level 4 needs 12. Level 0 gives 0, and the
        // float division above then yields NaN or Infinity rather than throwing.
        if (currentPlayer < 10) {
            return currentPlayer * maxLevelScoreFrom1To10;
        } else if (currentPlayer < 20) {
            // Level 15 needs (5 + 1) * 5 = 30 and level 19 needs 50.
            return (currentPlayer % 10 + 1) * maxLevelScoreFrom10To20;
        } else {
            // Each further block of ten levels grows Fibonacci-like from the two base scores
            int tempMaxLevelScoreFrom10To20 = maxLevelScoreFrom10To20;
            int tempMaxLevelScoreFrom1To10 = maxLevelScoreFrom1To10;
            // Level 20 runs the loop once and gets a base of 8, so it needs (0 + 1) * 8 = 8. Level
            // 30 reaches a base of 13.
            for (int i = 2; i <= currentPlayer / 10; i++) {
                int minus = tempMaxLevelScoreFrom10To20;
                tempMaxLevelScoreFrom10To20 = minus + tempMaxLevelScoreFrom1To10;
                tempMaxLevelScoreFrom1To10 = minus;
            }
            return (currentPlayer % 10 + 1) * tempMaxLevelScoreFrom10To20;
        }
    }
}
