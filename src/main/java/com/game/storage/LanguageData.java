/*
 * Stores the chosen language code, starting from "en", and saves it whenever it changes.
 */
package com.game.storage;

public class LanguageData {
    public String selectedLanguageCode ="en";

    public void setSelectedLanguageCode(String selectedLanguageCode) {
        this.selectedLanguageCode = selectedLanguageCode;
        this.saveToFile();

    }

    public boolean isEmpty(){
        // Throws if the code was set to null, since equals is called on it.
        return selectedLanguageCode.equals("");
    }

    public void saveToFile() {
        GameData.saveData(this, LanguageData.class);
    }
}
