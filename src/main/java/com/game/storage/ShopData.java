/*
 * Counts today's free diamond and puzzle video claims next to per-day fields set to 1. GameData
 * replaces the object with a fresh one when currentDay is not today, which resets both counters.
 */
package com.game.storage;

import java.sql.Date;

public class ShopData {
    public Integer freeDiamondVideoClaimed;
    public Integer freeDiamondVideoPerDay;
    public Integer freePuzzleVideoClaimed;
    public Integer freePuzzleVideoPerDay;
    public String currentDay;

    public ShopData(){
        this.freeDiamondVideoClaimed = 0;
        this.freeDiamondVideoPerDay = 1;
        this.freePuzzleVideoClaimed = 0;
        this.freePuzzleVideoPerDay = 1;
        this.freeDiamondVideoClaimed = 0;
        this.freeDiamondVideoPerDay = 1;
        this.freePuzzleVideoClaimed = 0;
        this.freePuzzleVideoPerDay = 1;
        this.currentDay = new Date(System.currentTimeMillis()).toString();
    }

    public void claimedFreeDiamond(){
        // Increments and saves without comparing against freeDiamondVideoPerDay; claimedFreePuzzle
        // does the same for puzzles.
        this.freeDiamondVideoClaimed+=1;
        this.saveToFile();
    }

    public void claimedFreePuzzle(){
        this.freePuzzleVideoClaimed+=1;
        this.saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, ShopData.class);
    }

}
