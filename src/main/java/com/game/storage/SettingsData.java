/*
 * Stores three user toggles: background sound, effect sound and fast mode. All start on except
 * fast mode, and every toggle writes the object to storage at once.
 */
package com.game.storage;

public class SettingsData {
    public Boolean isBackgroundSoundOn;
    public Boolean isEffectSoundOn;
    public Boolean isFastMode;

    public SettingsData() {
        // GameData.loadDefaultAssets reads isBackgroundSoundOn at startup to decide whether
        // background music starts playing.
        this.isBackgroundSoundOn = true;
        this.isEffectSoundOn = true;
        this.isFastMode = false;
    }

    public void turnOnBackgroundSound() {
        this.isBackgroundSoundOn = true;
        this.saveToFile();
    }

    public void turnOffBackgroundSound() {
        this.isBackgroundSoundOn = false;
        this.saveToFile();
    }

    public void turnOnEffectSound() {
        this.isEffectSoundOn = true;
        this.saveToFile();
    }

    public void turnOffEffectSound() {
        this.isEffectSoundOn = false;
        this.saveToFile();
    }

    public void turnOnFastMode() {
        this.isFastMode = true;
        this.saveToFile();
    }

    public void turnOffFastMode() {
        this.isFastMode = false;
        this.saveToFile();
    }


    public void saveToFile() {
        GameData.saveData(this, SettingsData.class);
    }


}
