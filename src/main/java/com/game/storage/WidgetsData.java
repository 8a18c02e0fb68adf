/*
 * Records whether today's free spin and ad-watched spin were used, and saves the whole object
 * after each flag is set.
 */
package com.game.storage;

import java.sql.Date;

public class WidgetsData {
	
	public Boolean isSpinToday = false;
	public Boolean isWatchAdsToSpinToday = false;
	
	/**
	 * Set once when the object is built; java.sql.Date prints it as yyyy-mm-dd.
	 */
	public String currentDay = new Date(System.currentTimeMillis()).toString();
	
	public void spin() {
		isSpinToday = true;

		//update to file
		saveToFile();
	}
	public void watchAdsSpin() {
		isWatchAdsToSpinToday = true;

		//update to file
		saveToFile();
	}

	// update to file
	public void saveToFile() {
		GameData.saveData(this, WidgetsData.class);
	}
}
