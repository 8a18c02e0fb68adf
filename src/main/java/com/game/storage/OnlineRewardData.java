/*
 * Counts today's online reward claims and stamps the time of the last one. GameData replaces this
 * object when currentDay no longer matches today.
 */
package com.game.storage;

import java.sql.Date;

public class OnlineRewardData {
    public Long claimRewardAt;
    public Integer claimedRewardCounter;
    public String currentDay;
    public Boolean isRewardOver;
    public Integer maxRewardPerDay;

    public OnlineRewardData() {
        this.claimRewardAt = 0L;
        this.claimedRewardCounter = 0;
        this.currentDay  = new Date(System.currentTimeMillis()).toString();
        this.isRewardOver = false;
        this.maxRewardPerDay = 3;
    }

    public void claimReward(){
        this.claimRewardAt =  System.currentTimeMillis();
        this.claimedRewardCounter+=1;
        // With the default limit of 3, the third claim sets isRewardOver; the counter keeps rising
        // on any further calls.
        if(this.claimedRewardCounter>= this.maxRewardPerDay){
            this.isRewardOver = true;
        }

        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, OnlineRewardData.class);
    }
}
