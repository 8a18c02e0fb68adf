/*
 * Persisted purchase state: a null token means that product is not bought, and each change is
 * written straight to DataStorage.
 */
package com.game.iap.services.data;

import core.DataStorage;

import java.sql.Date;

public class IAPDataStorage {
    public String noAdsToken;
    public String newbiePackToken;
    public boolean turnOffNotifyNewbiePack;
    public boolean turnOffNotifyNoAdsPack;

    public String currentDay;

    public IAPDataStorage() {
        noAdsToken = null;
        newbiePackToken = null;
        turnOffNotifyNewbiePack = false;
        turnOffNotifyNoAdsPack = false;
        // Starting at today's date keeps a fresh record from triggering the day-change reset at
        // load.
        currentDay = new Date(System.currentTimeMillis()).toString();
    }

    public void purchaseNoAdsSuccess() {
        // The token is only the purchase time in milliseconds, and IAPManager only tests it
        // against null.
        noAdsToken = String.valueOf(System.currentTimeMillis());
        saveToFile();
    }

    public void purchaseNewbiePackSuccess() {
        newbiePackToken = String.valueOf(System.currentTimeMillis());
        saveToFile();
    }

    public void turnOffNotifyNewbiePack() {
        turnOffNotifyNewbiePack = true;
        saveToFile();
    }

    public void saveToFile() {
        DataStorage.saveData(this, IAPDataStorage.class);
    }
}
