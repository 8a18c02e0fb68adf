/*
 * Two one-way flags, for tutorial completion and privacy-policy consent. Each setter only turns
 * its flag on and saves at once, and nothing here turns a flag back off.
 */
package com.game.storage;

public class GeneralData {
    public Boolean isCompleteTutorial;
    public Boolean isAgreePrivacyPolicy;

    public GeneralData() {
        this.isCompleteTutorial = false;
        this.isAgreePrivacyPolicy = false;
    }

    public void completeTutorial() {
        this.isCompleteTutorial = true;
        this.saveToFile();
    }

    public void agreePrivacyPolicy() {
        this.isAgreePrivacyPolicy = true;
        this.saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, GeneralData.class);
    }
}
