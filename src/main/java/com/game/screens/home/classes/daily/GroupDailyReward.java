/*
 * Builds the daily reward dialog. It starts hidden, sets a localized title, and stacks a ten-days
 * login reward panel above a today's loot box panel inside the dialog container. Showing the
 * dialog refreshes the ad button state, and hiding it passes a callback to the base hide that
 * shows pending achievements.
 */
package com.game.screens.home.classes.daily;

import com.badlogic.gdx.utils.Align;
import com.game.classes.commongroups.BDialog;
import com.game.screens.achievements.services.AchievementsNotifier;

import core.classes.Util;

public class GroupDailyReward extends BDialog {

    GroupTenDaysReward groupTenDaysReward;
    GroupTodayReward groupTodayReward;

    public GroupDailyReward() {
        initContent();
    }

    void initContent() {
        dialog.setVisible(false);

        labelTitle.setText(Util.getTextLocale("dailyRewardTitle"));

        imgBackgroundTitle.setPosition(0, dialog.getHeight() / 2 + 40, Align.center);
        labelTitle.setPosition(0, dialog.getHeight() / 2 + 50, Align.center);

        // Order matters here because the today panel reads the ten-days panel's completeTenDays
        // flag, so the ten-days panel must be built first.
        initGroupTenDaysReward();
        initGroupToDayReward();
    }

    void initGroupTenDaysReward() {
        groupTenDaysReward = new GroupTenDaysReward();
        groupTenDaysReward.setPosition(0, 200, Align.center);
        container.addActor(groupTenDaysReward);
    }

    void initGroupToDayReward() {
        groupTodayReward = new GroupTodayReward();
        // Once all ten-days milestones are done, that panel draws nothing, so today's panel sits
        // at y 0 instead of -300.
        groupTodayReward.setPosition(0, groupTenDaysReward.completeTenDays ? 0 : -300, Align.center);
        container.addActor(groupTodayReward);
    }

    @Override
    public void show() {
        super.show();
        // Both panels are built only once, in the constructor, so ad availability is checked again
        // each time the dialog opens.
        groupTodayReward.checkAdsRewardAvailable();
    }

    @Override
    public void hide() {
        hide(new Runnable() {
            @Override
            public void run() {
                AchievementsNotifier.showNewAchievements();
            }
        });
    }
}
