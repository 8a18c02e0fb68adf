/*
 * Queues achievements earned elsewhere and later shows each one as a notifier popup on the current
 * screen's overlay stage. Three parallel static lists hold the key, level and max level of each
 * achievement at the same index. addNewAchievement appends to all three, and showNewAchievements
 * turns every queued entry into a popup and then empties the lists.
 */
package com.game.screens.achievements.services;

import com.game.BGame;
import com.game.screens.achievements.classes.groups.GroupAchievementNotifier;
import com.game.screens.base.BScreen;

import java.util.ArrayList;
import java.util.List;

public class AchievementsNotifier {

    public static List<String> listOfAchievementKey = new ArrayList<String>();
    public static List<Integer> listOfAchievementLevel = new ArrayList<Integer>();
    public static List<Integer> listOfAchievementMaxLevel = new ArrayList<Integer>();

    /**
     * Appends to all three lists together so that one index always refers to the same achievement
     * in each.
     */
    public static void addNewAchievement(String key, Integer achievementLevel, Integer achievementMaxLevel) {
        listOfAchievementKey.add(key);
        listOfAchievementLevel.add(achievementLevel);
        listOfAchievementMaxLevel.add(achievementMaxLevel);
    }

    public static void showNewAchievements() {
        System.out.println(listOfAchievementKey.size());
        for (int i = 0; i < listOfAchievementKey.size(); i++) {
            // The fourth argument grows by 0.5 per entry (0, 0.5 and 1.0 for three queued
            // achievements), so each popup gets a different value.
            GroupAchievementNotifier groupItem = new GroupAchievementNotifier(
                    listOfAchievementKey.get(i),
                    listOfAchievementLevel.get(i),
                    listOfAchievementMaxLevel.get(i),
                    i * 0.5F);
            // The call goes by name, so the string must match BScreen.addActorToScreen, whose
            // Object parameters accept the group and the layer.
            BGame
                    .getInstance()
                    .callCurrentScreenMethod("addActorToScreen", groupItem, BScreen.LAYERS.OVERLAY_STAGE);
        }
        // Clearing after the loop means a second call shows nothing until new achievements are
        // added.
        listOfAchievementKey.clear();
        listOfAchievementLevel.clear();
        listOfAchievementMaxLevel.clear();
    }
}
