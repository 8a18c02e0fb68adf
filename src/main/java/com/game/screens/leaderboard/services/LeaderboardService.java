/*
 * Thin front for the leaderboard screen that passes its calls on to UserService.
 * getLeaderboardUser chains two asynchronous steps: make sure a device user exists, then fetch the
 * list for a tag. getLeaderBoardTitle picks a localized title key from
 * LeaderboardData.requestTagName.
 */
package com.game.screens.leaderboard.services;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import core.classes.Util;

public class LeaderboardService {
    public static void getUserOfDevice() {
        UserService.getUserOfDevice();
    }

    public static void getUserOfDevice(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail) {
        UserService.getUserOfDevice(runnableActionSuccess, runnableActionFail);
    }

    public static void updateCurrentUserScore(Double score, String tagName) {
        UserService.updateScore(score, tagName);
    }

    public static void updateCurrentUserName(String name) {
        UserService.updateUserInfo(name);
    }

    /**
     * Success runs only after both the user step and the list step succeed. A failure in either
     * step runs the fail action, and either action may be null.
     */
    public static void getLeaderboardUser(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail, String tagName) {

        UserService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                UserService.getListUserLeaderboard(new RunnableAction() {
                    @Override
                    public void run() {
                        if (runnableActionSuccess != null) {
                            runnableActionSuccess.run();
                        }
                    }
                }, new RunnableAction() {
                    @Override
                    public void run() {
                        if (runnableActionFail != null) {
                            runnableActionFail.run();
                        }
                    }
                }, tagName);
            }
        }, new RunnableAction() {
            @Override
            public void run() {
                if (runnableActionFail != null) {
                    runnableActionFail.run();
                }
            }
        });
    }

    public static String getLeaderBoardTitle() {
        // The weekly tag is checked first. Any other tag apart from diamonds, including the coins
        // and offline tags, gets the topCoins title.
        if (LeaderboardData.requestTagName.compareTo(LeaderboardData.getCurrentWeekLeaderboardTagName()) == 0) {
            return Util.getTextLocale("topCoinsOfWeek");
        } else if (LeaderboardData.requestTagName.compareTo(LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS) == 0) {
            return Util.getTextLocale("topDiamonds");
        } else {
            return Util.getTextLocale("topCoins");
        }
    }
}
