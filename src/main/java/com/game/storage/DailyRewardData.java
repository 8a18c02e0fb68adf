/*
 * Tracks today's reward claim and ad watch, plus progress through four login milestones, and saves
 * after each change. GameData replaces this object on a new day but carries the milestone fields
 * over.
 */
package com.game.storage;

import java.sql.Date;

public class DailyRewardData {
    public Boolean isClaimedRewardToday;
    public String currentDay;
    public String rewardTypeClaimed;
    public Double rewardValueClaimed;
    public Boolean isWatchAds;
    public Boolean[] isClaimedTenDaysReward;
    public Integer nextTargetTenDays;
    public Boolean completeTenDays;

    public DailyRewardData() {
        this.isClaimedRewardToday = false;
        // java.sql.Date.toString gives the yyyy-mm-dd form, which is the string GameData compares
        // to detect a new day.
        this.currentDay = new Date(System.currentTimeMillis()).toString();
        this.rewardTypeClaimed=null;
        this.isWatchAds = false;
        this.isClaimedTenDaysReward = new Boolean[]{false,false,false,false};
        this.nextTargetTenDays = 0;
        this.completeTenDays = false;
    }

    public void claimReward(String rewardType, Double rewardValue) {
        this.isClaimedRewardToday = true;
        this.rewardTypeClaimed = rewardType;
        // rewardValueClaimed stays null from construction until this first claim.
        this.rewardValueClaimed = rewardValue;
        saveToFile();
    }

    public void watchAds(){
        this.isWatchAds = true;
        saveToFile();
    }

    /**
     * Marks the next milestone as claimed. After the fourth call nextTargetTenDays is 4, which
     * equals the array length, so completeTenDays turns true; a further call would index slot 4
     * and throw.
     */
    public void claimTenDaysReward(){
        this.isClaimedTenDaysReward[this.nextTargetTenDays] = true;
        this.nextTargetTenDays+=1;
        if(this.nextTargetTenDays == this.isClaimedTenDaysReward.length){
            this.completeTenDays = true;
        }
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, DailyRewardData.class);
    }
}
