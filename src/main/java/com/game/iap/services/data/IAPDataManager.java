/*
 * Keeps one lazily created instance that holds the saved purchase state and the money-pack
 * catalogue. loadData uses reflection to find the public field matching a class and fills it from
 * DataStorage only while that field is null, so later loads keep the in-memory copy.
 */
package com.game.iap.services.data;

import core.DataStorage;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.lang.reflect.Field;
import java.sql.Date;

public class IAPDataManager {
    public static IAPDataManager instance;
    public IAPDataStorage iAPDataStorage;
    public IAPMoneyPackRemoteConfigData iAPMoneyPackRemoteConfigData;

    public static void initInstance() {
        if (instance == null) instance = new IAPDataManager();
    }

    public static IAPDataManager getInstance() {
        initInstance();
        return instance;
    }

    public static void loadIAPData() {
        initInstance();
        loadIAPDataStorage();
        loadIAPMoneyPackRemoteConfigData();
    }

    public static void loadIAPDataStorage() {
        IAPDataManager.loadData(IAPDataStorage.class);

        // java.sql.Date prints as year-month-day, so the first load on a new day clears the
        // newbie-pack dismissal and saves it, which lets that offer appear again.
        String todayStr = new Date(System.currentTimeMillis()).toString();
        if (!instance.iAPDataStorage.currentDay.equals(todayStr)) {
            instance.iAPDataStorage.currentDay = todayStr;
            instance.iAPDataStorage.turnOffNotifyNewbiePack = false;
            instance.iAPDataStorage.saveToFile();
        }
    }

    public static void loadIAPMoneyPackRemoteConfigData() {
        // loading data from remote
        String moneyPackRemoteConfigDataStr = PlatformProxy.getInstance().analyticsController.getConfigStringValue("money_pack", null);
        if (moneyPackRemoteConfigDataStr != null) DataStorage.saveFile(IAPMoneyPackRemoteConfigData.class.getName(), moneyPackRemoteConfigDataStr);

        IAPDataManager.loadData(IAPMoneyPackRemoteConfigData.class);
        if (instance.iAPMoneyPackRemoteConfigData.pack_available == null) instance.iAPMoneyPackRemoteConfigData = new IAPMoneyPackRemoteConfigData(true);
    }

    public static <T> void loadData(Class<T> clazz) {
        initInstance();
        try {
            // Util.convertClassNameToFieldName turns the simple class name into the field name,
            // and getField finds only public fields; any exception leaves the field as it was.
            Field field = IAPDataManager.class.getField(Util.convertClassNameToFieldName(clazz.getSimpleName()));
            if (field.get(instance) == null) {
                Object data = DataStorage.loadData(clazz);
                field.set(instance, data);
            }
        } catch (Exception e) {
            ;
        }
    }

    public static <T> boolean saveData(T data, Class<T> clazz) {
        return DataStorage.saveData(data, clazz);
    }
}
