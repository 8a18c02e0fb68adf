/*
 * Holds the spinner countdown setting and saves this object through GameData.saveData.
 */
package com.game.storage;

public class WidgetsRemoteConfigData {
	//Spinner
	public long SPINNER_COUNTDOWN_TIME = 1800000;

	// update to file
	public void saveToFile() {
		GameData.saveData(this, WidgetsRemoteConfigData.class);
	}
}
