/*
 * Defines the achievement catalogue and the rules for moving a player through it. Each of the
 * eighteen achievement keys has three parallel six-entry tables: target thresholds, reward amounts
 * and reward type strings. checkAchievementData compares a progress number against a key's targets
 * and stores the highest newly reached level. getProgressOfLevel reads the matching counter from
 * the GameData singleton, and claimRewardOfLevel records which level was claimed. Every method is
 * static and keeps no state of its own; each read and write goes through the per-key Integer[]
 * record kept by GameData's achievementsData.
 */
package com.game.screens.achievements.services;

import com.game.storage.GameData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only constants and static helpers; nothing here needs an instance or any setup before use.
 */
public class AchievementsService {
    /**
     * These strings serve both as switch labels in every lookup below and as the storage keys
     * handed to achievementsData, so renaming a value changes which saved record is read back.
     */
    public static final String KeyUserLogin                  = "achievementsKeyUserLogin"           ;
    public static final String KeyUserCompleteGame           = "achievementsKeyUserCompleteGame"    ;
    public static final String KeyUserWinGame                = "achievementsKeyUserWinGame"         ;
    public static final String KeyUserWinStreakGame          = "achievementsKeyUserWinStreakGame"   ;
    public static final String KeyUserReachMoney             = "achievementsKeyUserReachMoney"      ;
    public static final String KeyUserCompleteBid            = "achievementsKeyUserCompleteBid"     ;
    public static final String KeyUserGotTrumpRun            = "achievementsKeyUserGotTrumpRun"     ;
    public static final String KeyUserGotDoubleTrumpRun      = "achievementsKeyUserGotDoubleTrumpRun";
    public static final String KeyUserGotFourAces            = "achievementsKeyUserGotFourAces"     ;
    public static final String KeyUserGotDoubleFourAces      = "achievementsKeyUserGotDoubleFourAces";
    public static final String KeyUserGotFourKings           = "achievementsKeyUserGotFourKings"    ;
    public static final String KeyUserGotDoubleFourKings     = "achievementsKeyUserGotDoubleFourKings";
    public static final String KeyUserGotFourQueens          = "achievementsKeyUserGotFourQueens"   ;
    public static final String KeyUserGotDoubleFourQueens    = "achievementsKeyUserGotDoubleFourQueens";
    public static final String KeyUserGotFourJacks           = "achievementsKeyUserGotFourJacks"    ;
    public static final String KeyUserGotDoubleFourJacks     = "achievementsKeyUserGotDoubleFourJacks";
    public static final String KeyUserGotPinochle            = "achievementsKeyUserGotPinochle"     ;
    public static final String KeyUserGotDoublePinochle      = "achievementsKeyUserGotDoublePinochle" ;

    /**
     * Layout of the Integer[] record returned by getAchievementDataByKey: slot 0 is the max level,
     * slot 1 the current level and slot 2 the last claimed level.
     */
    public final static Integer DATA_MAX_LEVEL_INDEX = 0;
    /**
     * Derived from the previous index, so this is 1 and the next one is 2; the three indices must
     * stay distinct or two record fields would overwrite each other.
     */
    public final static Integer DATA_CURRENT_LEVEL_INDEX  = DATA_MAX_LEVEL_INDEX + 1 ;
    public final static Integer DATA_CLAIMED_LEVEL_INDEX  = DATA_CURRENT_LEVEL_INDEX + 1 ;

    /**
     * Index 0 of every table is a placeholder (0.0 or ""), because checkAchievementData only scans
     * indices 5 down to 1. Entries 1 to 5 rise strictly, which makes the first match in that
     * downward scan the highest level the progress has reached.
     */
    public final static List<Double>  KeyUserLogin_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0, 3.0, 7.0, 15.0, 30.0)    ;
    /**
     * Read at the same index as the target list, so these lists must keep equal length and order;
     * for example, index 3 here pays 5.0 once the login target of 7.0 is met.
     */
    public final static List<Double>  KeyUserLogin_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 1.0, 2.0, 5.0, 10.0, 25.0)    ;
    /**
     * The type string tells what the matching value at the same index is counted in; the empty
     * string at index 0 pairs with the placeholder.
     */
    public final static List<String>  KeyUserLogin_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE", "PUZZLE");

    /**
     * Compared against coinAccumulation.doubleValue() rather than an int counter, so fractional
     * coin totals count toward these thresholds.
     */
    public final static List<Double>  KeyUserReachMoney_LIST_OF_TARGET           = Arrays.asList(0.0    ,      1000.0,     10000.0,    100000.0,    1000000.0,           10000000.0      )    ;
    public final static List<Double>  KeyUserReachMoney_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    ,            5.0,           10.0,          15.0,         30.0,                 50.0      )    ;
    public final static List<String>  KeyUserReachMoney_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "DIAMOND", "DIAMOND", "DIAMOND", "DIAMOND");

    public final static List<Double>  KeyUserCompleteGame_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0, 5.0     , 20.0, 50.0 , 100.0    )    ;
    /**
     * Types change from index to index here, so a value such as 1.0 at index 2 means one "UNDO",
     * not one "DIAMOND"; always read value and type together.
     */
    public final static List<Double>  KeyUserCompleteGame_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0, 1.0     , 15.0, 3.0  , 50.0    )    ;
    public final static List<String>  KeyUserCompleteGame_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "UNDO", "DIAMOND", "UNDO", "DIAMOND");

    public final static List<Double>  KeyUserWinGame_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0, 3.0     , 10.0, 20.0 , 50.0    )    ;
    public final static List<Double>  KeyUserWinGame_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0, 1.0     , 15.0, 3.0  , 50.0    )    ;
    public final static List<String>  KeyUserWinGame_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "HINT", "DIAMOND", "HINT", "DIAMOND");

    //WIN STREAK GAME

    public final static List<Double>  KeyUserWinStreakGame_LIST_OF_TARGET           = Arrays.asList(0.0   , 3.0     , 5.0   , 7.0  , 9.0       , 15.0  );
    /**
     * Progress for this key comes from userPlayingData.bestWinStreak in getProgressOfLevel, so
     * these targets are streak lengths and not counts of games.
     */
    public final static List<Double>  KeyUserWinStreakGame_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0     , 20.0   , 30.0  , 50.0       , 100.0  );
    public final static List<String>  KeyUserWinStreakGame_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "DIAMOND", "DIAMOND", "DIAMOND", "DIAMOND");

    //COMPLETE BID

    public final static List<Double>  KeyUserCompleteBid_LIST_OF_TARGET           = Arrays.asList(0.0    , 3.0         , 7.0   , 20.0  , 50.0      , 100.0  );
    /**
     * Paid in "COIN" at every level, and the amounts grow from 150.0 up to 30000.0.
     */
    public final static List<Double>  KeyUserCompleteBid_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 150.0       , 1500.0   , 5000.0  , 15000.0   , 30000.0  );
    public final static List<String>  KeyUserCompleteBid_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "COIN", "COIN", "COIN", "COIN", "COIN");

    //TRUMP RUN

    public final static List<Double>  KeyUserGotTrumpRun_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    /**
     * The single-combination tables for trump run, four aces, kings, queens, jacks and pinochle
     * all share the targets 1, 3, 10, 20, 50 and this reward pattern, yet each is its own list, so
     * editing one leaves the others unchanged.
     */
    public final static List<Double>  KeyUserGotTrumpRun_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotTrumpRun_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    /**
     * The double variants use lower thresholds (1, 3, 7, 15, 30) and a larger final reward of 75.0
     * in place of 50.0.
     */
    public final static List<Double>  KeyUserGotDoubleTrumpRun_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoubleTrumpRun_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoubleTrumpRun_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    //GOT FOUR ACES

    public final static List<Double>  KeyUserGotFourAces_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    public final static List<Double>  KeyUserGotFourAces_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotFourAces_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    public final static List<Double>  KeyUserGotDoubleFourAces_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoubleFourAces_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoubleFourAces_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");
    
    //GOT FOUR KINGS
    public final static List<Double>  KeyUserGotFourKings_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    public final static List<Double>  KeyUserGotFourKings_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotFourKings_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    public final static List<Double>  KeyUserGotDoubleFourKings_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoubleFourKings_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoubleFourKings_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");
    
    //GOT FOUR QUEENS

    public final static List<Double>  KeyUserGotFourQueens_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    public final static List<Double>  KeyUserGotFourQueens_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotFourQueens_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    public final static List<Double>  KeyUserGotDoubleFourQueens_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoubleFourQueens_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoubleFourQueens_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    //GOT FOUR JACKS
    public final static List<Double>  KeyUserGotFourJacks_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    public final static List<Double>  KeyUserGotFourJacks_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotFourJacks_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    public final static List<Double>  KeyUserGotDoubleFourJacks_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoubleFourJacks_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoubleFourJacks_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    //GOT Pinochle

    public final static List<Double>  KeyUserGotPinochle_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 10.0  , 20.0      , 50.0  );
    public final static List<Double>  KeyUserGotPinochle_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 5.0       , 1.0   , 2.0  , 3.0       , 50.0  );
    public final static List<String>  KeyUserGotPinochle_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    public final static List<Double>  KeyUserGotDoublePinochle_LIST_OF_TARGET           = Arrays.asList(0.0    , 1.0       , 3.0   , 7.0  , 15.0      , 30.0  );
    public final static List<Double>  KeyUserGotDoublePinochle_LIST_OF_REWARD_VALUE     = Arrays.asList(0.0    , 10.0       , 2.0   , 3.0  , 4.0       , 75.0  );
    public final static List<String>  KeyUserGotDoublePinochle_LIST_OF_REWARD_TYPE      = Arrays.asList(""     , "DIAMOND", "EYE", "UNDO", "HINT", "DIAMOND");

    /**
     * Unlike the fixed-size Arrays.asList tables, this is a growable ArrayList. A key added here
     * also needs a case in all four switches below; without them it falls to the defaults, giving
     * empty tables and zero progress.
     */
    public final static List<String>  listKey  = new ArrayList<>(Arrays.asList(
            KeyUserLogin,
            KeyUserCompleteGame,
            KeyUserWinGame,
            KeyUserWinStreakGame,
            KeyUserReachMoney,
            KeyUserCompleteBid,
            KeyUserGotTrumpRun,
            KeyUserGotDoubleTrumpRun,
            KeyUserGotFourAces,
            KeyUserGotDoubleFourAces,
            KeyUserGotFourKings,
            KeyUserGotDoubleFourKings,
            KeyUserGotFourQueens,
            KeyUserGotDoubleFourQueens,
            KeyUserGotFourJacks,
            KeyUserGotDoubleFourJacks,
            KeyUserGotPinochle,
            KeyUserGotDoublePinochle
    ));

    /**
     * Returns the shared static table itself, not a copy. A null key throws NullPointerException
     * from the string switch.
     */
    public static List<Double> getListTargetByKey(String key) {

        switch (key) {
            case KeyUserLogin:
                return  KeyUserLogin_LIST_OF_TARGET;
            case KeyUserCompleteGame:
                return  KeyUserCompleteGame_LIST_OF_TARGET;
            case KeyUserWinGame:
                return  KeyUserWinGame_LIST_OF_TARGET;
            case KeyUserWinStreakGame:
                return  KeyUserWinStreakGame_LIST_OF_TARGET;
            case KeyUserReachMoney:
                return KeyUserReachMoney_LIST_OF_TARGET;
            case KeyUserCompleteBid:
                return KeyUserCompleteBid_LIST_OF_TARGET;
            case KeyUserGotTrumpRun:
                return KeyUserGotTrumpRun_LIST_OF_TARGET;
            case KeyUserGotDoubleTrumpRun:
                return KeyUserGotDoubleTrumpRun_LIST_OF_TARGET;
            case KeyUserGotFourAces:
                return KeyUserGotFourAces_LIST_OF_TARGET;
            case KeyUserGotDoubleFourAces:
                return KeyUserGotDoubleFourAces_LIST_OF_TARGET;
            case KeyUserGotFourKings:
                return KeyUserGotFourKings_LIST_OF_TARGET;
            case KeyUserGotDoubleFourKings:
                return KeyUserGotDoubleFourKings_LIST_OF_TARGET;
            case KeyUserGotFourQueens:
                return KeyUserGotFourQueens_LIST_OF_TARGET;
            case KeyUserGotDoubleFourQueens:
                return KeyUserGotDoubleFourQueens_LIST_OF_TARGET;
            case KeyUserGotFourJacks:
                return KeyUserGotFourJacks_LIST_OF_TARGET;
            case KeyUserGotDoubleFourJacks:
                return KeyUserGotDoubleFourJacks_LIST_OF_TARGET;
            case KeyUserGotPinochle:
                return KeyUserGotPinochle_LIST_OF_TARGET;
            case KeyUserGotDoublePinochle:
                return KeyUserGotDoublePinochle_LIST_OF_TARGET;

            default:
                // An unknown key gets a fresh empty list, so checkAchievementData's scan runs zero
                // times, while getTargetOfLevel on that list throws IndexOutOfBoundsException.
                return  new ArrayList<Double>();
        }
    }

    /**
     * Same dispatch as getListTargetByKey, over the reward value tables; an unknown key yields a
     * new empty list.
     */
    public static List<Double> getListRewardValueByKey(String key) {

        switch (key) {
            case KeyUserLogin:
                return  KeyUserLogin_LIST_OF_REWARD_VALUE;
            case KeyUserCompleteGame:
                return  KeyUserCompleteGame_LIST_OF_REWARD_VALUE;
            case KeyUserWinGame:
                return  KeyUserWinGame_LIST_OF_REWARD_VALUE;
            case KeyUserWinStreakGame:
                return  KeyUserWinStreakGame_LIST_OF_REWARD_VALUE;
            case KeyUserReachMoney:
                return  KeyUserReachMoney_LIST_OF_REWARD_VALUE;
            case KeyUserCompleteBid:
                return  KeyUserCompleteBid_LIST_OF_REWARD_VALUE;
            case KeyUserGotTrumpRun:
                return  KeyUserGotTrumpRun_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoubleTrumpRun:
                return  KeyUserGotDoubleTrumpRun_LIST_OF_REWARD_VALUE;
            case KeyUserGotFourAces:
                return  KeyUserGotFourAces_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoubleFourAces:
                return  KeyUserGotDoubleFourAces_LIST_OF_REWARD_VALUE;
            case KeyUserGotFourKings:
                return KeyUserGotFourKings_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoubleFourKings:
                return KeyUserGotDoubleFourKings_LIST_OF_REWARD_VALUE;
            case KeyUserGotFourQueens:
                return KeyUserGotFourQueens_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoubleFourQueens:
                return KeyUserGotDoubleFourQueens_LIST_OF_REWARD_VALUE;
            case KeyUserGotFourJacks:
                return KeyUserGotFourJacks_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoubleFourJacks:
                return KeyUserGotDoubleFourJacks_LIST_OF_REWARD_VALUE;
            case KeyUserGotPinochle:
                return KeyUserGotPinochle_LIST_OF_REWARD_VALUE;
            case KeyUserGotDoublePinochle:
                return KeyUserGotDoublePinochle_LIST_OF_REWARD_VALUE;

            default:
                return  new ArrayList<Double>();
        }
    }

    /**
     * Same dispatch over the reward type tables; an unknown key yields a new empty list.
     */
    public static List<String> getListRewardTypeByKey(String key) {

        switch (key) {
            case KeyUserLogin:
                return  KeyUserLogin_LIST_OF_REWARD_TYPE;
            case KeyUserCompleteGame:
                return  KeyUserCompleteGame_LIST_OF_REWARD_TYPE;
            case KeyUserWinGame:
                return  KeyUserWinGame_LIST_OF_REWARD_TYPE;
            case KeyUserWinStreakGame:
                return  KeyUserWinStreakGame_LIST_OF_REWARD_TYPE;
            case KeyUserReachMoney:
                return  KeyUserReachMoney_LIST_OF_REWARD_TYPE;
            case KeyUserCompleteBid:
                return  KeyUserCompleteBid_LIST_OF_REWARD_TYPE;
            case KeyUserGotTrumpRun:
                return  KeyUserGotTrumpRun_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoubleTrumpRun:
                return  KeyUserGotDoubleTrumpRun_LIST_OF_REWARD_TYPE;
            case KeyUserGotFourAces:
                return  KeyUserGotFourAces_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoubleFourAces:
                return  KeyUserGotDoubleFourAces_LIST_OF_REWARD_TYPE;
            case KeyUserGotFourKings:
                return KeyUserGotFourKings_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoubleFourKings:
                return KeyUserGotDoubleFourKings_LIST_OF_REWARD_TYPE;
            case KeyUserGotFourQueens:
                return KeyUserGotFourQueens_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoubleFourQueens:
                return KeyUserGotDoubleFourQueens_LIST_OF_REWARD_TYPE;
            case KeyUserGotFourJacks:
                return KeyUserGotFourJacks_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoubleFourJacks:
                return KeyUserGotDoubleFourJacks_LIST_OF_REWARD_TYPE;
            case KeyUserGotPinochle:
                return KeyUserGotPinochle_LIST_OF_REWARD_TYPE;
            case KeyUserGotDoublePinochle:
                return KeyUserGotDoublePinochle_LIST_OF_REWARD_TYPE;

            default:
                return  new ArrayList<String>();
        }
    }

    /**
     * Advances the stored current level for one key once the given progress reaches a higher
     * target. It only moves forward, updates at most one level step per call, notifies
     * AchievementsNotifier and saves the record. The caller supplies progress, usually the value
     * of getProgressOfLevel for the same key.
     */
    public static void checkAchievementData(String key, double progress) {
        List<Double> listTarget = getListTargetByKey(key);
        // Fetches the player's record; its slots are addressed with the DATA_ indices above.
        Integer[] dataUserAchievement = GameData.getInstance().achievementsData.getAchievementDataByKey(key);

        // Once the stored current level is greater than the stored max level, every call returns
        // here without scanning or saving.
        if (dataUserAchievement[DATA_CURRENT_LEVEL_INDEX] <= dataUserAchievement[DATA_MAX_LEVEL_INDEX]) { //Chỉ khi nào chưa đạt đủ level mới
            // Scans from the top target down to index 1, so the first target met is the highest
            // one reached; index 0 is skipped on purpose. If progress is below index 1's target,
            // the loop ends and nothing is written.
            for (int i = listTarget.size() -1; i >= 1; i--) {
                if (progress >= listTarget.get(i)) {
                    // The stored current level is one past the highest reached index, so this test
                    // passes only when index i has not been recorded yet; a repeat call with the
                    // same progress changes nothing.
                    if (i >= dataUserAchievement[DATA_CURRENT_LEVEL_INDEX]) {
                        // Example with the CompleteGame targets [0, 1, 5, 20, 50, 100], stored
                        // current 1 and progress 5: the scan stops at i = 2, so numberNewExp = 2 +
                        // 1 - 1 = 2 and current becomes 3. A later progress of 20 stops at i = 3,
                        // gives 1, and current becomes 4.
                        int numberNewExp = i + 1 - dataUserAchievement[DATA_CURRENT_LEVEL_INDEX];
                        dataUserAchievement[DATA_CURRENT_LEVEL_INDEX] = i + 1;
                        // Passes the reached table index i, not the new stored value i + 1, along
                        // with the stored max level.
                        AchievementsNotifier.addNewAchievement(key, i, dataUserAchievement[DATA_MAX_LEVEL_INDEX]);
                        // Writes the changed record back and passes how many level steps were
                        // gained in this call.
                        GameData.getInstance().achievementsData.setAchievementDataByKey(key, dataUserAchievement, numberNewExp);
                    }
                    // Returns after the highest match either way, so lower indices are never
                    // looked at, even when no update happened.
                    return;
                }
            }

        }
    }

    /**
     * Indexes the key's target table directly; a level outside 0 to 5, or any level for an unknown
     * key, throws IndexOutOfBoundsException.
     */
    public static Double getTargetOfLevel(String key, int level) {
        return getListTargetByKey(key).get(level)         ;
    }

    /**
     * Maps each key to the GameData counter it is measured by, converted to double so it can be
     * compared with the Double targets.
     */
    public static Double getProgressOfLevel(String key) {
        switch (key) {
            case KeyUserLogin:
                return (double) GameData.getInstance().userData.onlineDays.intValue()  ;
            case KeyUserCompleteGame:
                return (double) GameData.getInstance().userPlayingData.gamePlayed.intValue()  ;
            case KeyUserWinGame:
                return (double) GameData.getInstance().userPlayingData.gameWon.intValue()  ;
            case KeyUserWinStreakGame:
                return (double) GameData.getInstance().userPlayingData.bestWinStreak.intValue()  ;
            case KeyUserReachMoney:
                // The only case read with doubleValue(); every other counter is truncated through
                // intValue() before the cast.
                return GameData.getInstance().userData.coinAccumulation.doubleValue()    ;
            case KeyUserCompleteBid:
                return (double) GameData.getInstance().userPlayingData.completeBid.intValue()  ;
            case KeyUserGotTrumpRun:
                return (double) GameData.getInstance().userPlayingData.trumpRun.intValue()  ;
            case KeyUserGotDoubleTrumpRun:
                return (double) GameData.getInstance().userPlayingData.doubleTrumpRun.intValue()  ;
            case KeyUserGotFourAces:
                return (double) GameData.getInstance().userPlayingData.fourAces.intValue()  ;
            case KeyUserGotDoubleFourAces:
                return (double) GameData.getInstance().userPlayingData.doubleFourAces.intValue()  ;
            case KeyUserGotFourKings:
                return (double) GameData.getInstance().userPlayingData.fourKings.intValue()  ;
            case KeyUserGotDoubleFourKings:
                return (double) GameData.getInstance().userPlayingData.doubleFourKings.intValue()  ;
            case KeyUserGotFourQueens:
                return (double) GameData.getInstance().userPlayingData.fourQueens.intValue()  ;
            case KeyUserGotDoubleFourQueens:
                return (double) GameData.getInstance().userPlayingData.doubleFourQueens.intValue()  ;
            case KeyUserGotFourJacks:
                return (double) GameData.getInstance().userPlayingData.fourJacks.intValue()  ;
            case KeyUserGotDoubleFourJacks:
                return (double) GameData.getInstance().userPlayingData.doubleFourJacks.intValue()  ;
            case KeyUserGotPinochle:
                return (double) GameData.getInstance().userPlayingData.pinochle.intValue()  ;
            case KeyUserGotDoublePinochle:
                return (double) GameData.getInstance().userPlayingData.doublePinochle.intValue()  ;

            default:
                // Unknown keys report zero progress, which is below every index 1 target, so
                // checkAchievementData would not advance them.
                return  Double.valueOf(0)    ;
        }
    }

    /**
     * Same direct indexing as getTargetOfLevel, with the same out-of-range exception.
     */
    public static Double getRewardValueOfLevel(String key, int level) {
        return getListRewardValueByKey(key).get(level)                  ;
    }

    /**
     * Pairs with getRewardValueOfLevel at the same level to give what the value is counted in.
     */
    public static String getRewardTypeOfLevel(String key, int level) {
        return getListRewardTypeByKey(key).get(level)                  ;
    }

    /**
     * Records that the reward of the given level has been claimed for this key.
     */
    public static void claimRewardOfLevel(String key, int level) {
        Integer[] dataUserAchievement = GameData.getInstance().achievementsData.getAchievementDataByKey(key);
        // Stores the level as given, without checking it against the current or max level slots,
        // so the caller must pass a level that has been reached.
        dataUserAchievement[DATA_CLAIMED_LEVEL_INDEX] = level;
        // Passes -1 in the argument where checkAchievementData passes its count of newly reached
        // levels.
        GameData.getInstance().achievementsData.setAchievementDataByKey(key, dataUserAchievement, -1);
    }
}
