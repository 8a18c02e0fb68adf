/*
 * Process-wide holder of every persisted data object, reached through the static instance. load()
 * builds it in a fixed order. Remote config comes first, since BoardAutoSavedData's constructor
 * reads it. Stored objects come next, then day-based resets, which dereference userData,
 * onlineRewardData, shopData, dailyRewardData and widgetsData and so need them loaded.
 * Leaderboard, sound and background setup come last. Each data class fills the public field whose
 * name loadData derives from the class's simple name, so a new data class needs a matching public
 * field here.
 */
package com.game.storage;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.game.Assets;
import com.game.management.BackgroundManager;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.game.screens.leaderboard.services.LeaderboardService;

import core.DataStorage;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.lang.reflect.Field;
import java.sql.Date;
import java.util.HashMap;

// this is data store in memory
public class GameData {
    /**
     * General Data
     */
    public GeneralData generalData;
    public SettingsData settingsData;
    public LanguageData languageData;    //language the user selected

    /**
     * User Data
     */
    public UserData userData;
    /**
     * Playing Data
     */
    public UserPlayingData userPlayingData;

    public BoardAutoSavedData boardAutoSavedData;

    /**
     * Reward Data
     */
    public RemoteConfigData remoteConfigData;
    public OnlineRewardData onlineRewardData;
    public DailyRewardData dailyRewardData;
    /**
     * Items data
     */
    public UserItemsData userItemsData;

    public ShopData shopData;

    /**
     * Achievements data
     */

    public AchievementsData achievementsData;

    /**
     * Widgets data
     */

    public WidgetsData widgetsData;
    public WidgetsRemoteConfigData widgetsRemoteConfigData;

    /**
     * Set by initInstance and never cleared. getInstance creates it empty, so its fields stay null
     * until load or loadData fills them.
     */
    public static GameData instance;

    public static void load(){
        initInstance();
        loadCoreData();
        loadWidgetsData();
        resetDataOnNewDay();
        loadLeaderboardServices();
        loadDefaultAssets();
        restorePlayingData();
        initBackgroundData();
    }

    public static void loadCoreData(){
        getRemoteConfigDataFromFireBase();
        loadData(GeneralData.class);
        loadData(SettingsData.class);
        loadData(LanguageData.class);
        loadData(UserData.class);
        loadData(UserPlayingData.class);
        loadData(OnlineRewardData.class);
        loadData(DailyRewardData.class);
        loadData(UserItemsData.class);
        loadData(ShopData.class);
        loadData(BoardAutoSavedData.class);
        loadData(AchievementsData.class);
    }

    public static void loadWidgetsData(){
        getWidgetsRemoteConfigDataFromFireBase();
        loadData(WidgetsData.class);
    }

    public static void initInstance(){
        if (instance == null){
            instance = new GameData();
        }
    }

    public static GameData getInstance() {
        initInstance();
        return instance;
    }

    // fills the field named after the class, only if it is not loaded yet
    public static  <T> void loadData(Class<T> dataClass) {
        initInstance();
        try {
            Field field = GameData.class.getField(Util.convertClassNameToFieldName(dataClass.getSimpleName()));
            // A field that is already set is left alone, so calling loadData again does not reload
            // from storage.
            if (field.get(instance) == null) {
                // If no field matches the derived name, or loading throws, the exception is
                // dropped and the field stays null.
                field.set(instance, DataStorage.loadData(dataClass));
            }

        }catch (Exception e){
        }


    }

    public static <T> boolean saveData(T data, Class<T> typeData){
        // Returns DataStorage's result; every saveToFile method in this package discards it.
        return DataStorage.saveData(data, typeData);
    }

    public static void getRemoteConfigDataFromFireBase(){
        // A null result means there is no remote value, and the stored file is left as it was.
        String coreValue = PlatformProxy.getInstance().analyticsController.getConfigStringValue("core_remote",null);
        if(coreValue != null){
            // The raw string overwrites the file keyed by RemoteConfigData's class name before
            // loadData reads it. If remoteConfigData is already set, loadData skips it and only
            // the file changes.
            DataStorage.saveFile(RemoteConfigData.class.getName(),coreValue);
        }
        loadData(RemoteConfigData.class);

    }

    public static void getWidgetsRemoteConfigDataFromFireBase(){
        // Same pattern as the core config, using the widgets key and WidgetsRemoteConfigData.
        String widgetsValue = PlatformProxy.getInstance().analyticsController.getConfigStringValue("widgets_remote",null);
        if(widgetsValue != null){
            DataStorage.saveFile(WidgetsRemoteConfigData.class.getName(),widgetsValue);
        }
        loadData(WidgetsRemoteConfigData.class);

    }

    public static void resetDataOnNewDay(){
        // Days are compared as strings for exact equality, so any differing day, earlier or later,
        // counts as new.
        String currentDay = new Date(System.currentTimeMillis()).toString();
        // Uses instance directly, so initInstance and loadCoreData must have run first, or this
        // dereferences null.
        if(!instance.userData.recentLoginDate.equals(currentDay)){
            instance.userData.increaseOnlineDays(currentDay);
        }
        if(!instance.onlineRewardData.currentDay.equals(currentDay)){
            // A fresh object resets the day's counters and stamps today; saving it at once keeps
            // the file in step.
            instance.onlineRewardData = new OnlineRewardData();
            instance.onlineRewardData.saveToFile();
        }

        if(!instance.shopData.currentDay.equals(currentDay)){
            instance.shopData = new ShopData();
            instance.shopData.saveToFile();
        }


        if(!instance.dailyRewardData.currentDay.equals(currentDay)){
            // The login-days milestones are not daily: the new day's object keeps their progress.
            DailyRewardData previous = instance.dailyRewardData;
            instance.dailyRewardData = new DailyRewardData();
            // These assignments share the previous object's array itself, not a copy.
            instance.dailyRewardData.isClaimedTenDaysReward = previous.isClaimedTenDaysReward;
            instance.dailyRewardData.nextTargetTenDays = previous.nextTargetTenDays;
            instance.dailyRewardData.completeTenDays = previous.completeTenDays;
            instance.dailyRewardData.saveToFile();
        }

        // widgetsData is filled by loadWidgetsData, which load runs before this method.
        if(!instance.widgetsData.currentDay.equals(currentDay)){
            instance.widgetsData = new WidgetsData();
            instance.widgetsData.saveToFile();
        }
    }

    public static void loadLeaderboardServices(){
        LeaderboardService.getUserOfDevice(
            //functionSuccess
            new RunnableAction() {
                @Override
                public void run() {
                    // Runs only once the device's user is found: it pushes the stored name,
                    // updates the user's entry, then requests the coin leaderboard. The failure
                    // callback below does nothing.
                    LeaderboardService.updateCurrentUserName(GameData.getInstance().userData.name);
                    GameData.getInstance().userData.updateUserLeaderboard();
                    LeaderboardService.getLeaderboardUser(null,null, LeaderboardConfig.GAME_LEADERBOARD_COINS);
                }
            },
            //functionFailed
            new RunnableAction() {
                @Override
                public void run() {

                }
            }
        );
    }


    public static void loadDefaultAssets(){
        // Looping and volume are set whatever the setting; playback starts here only when
        // isBackgroundSoundOn is true.
        Assets.backgroundSound.setLooping(true);
        Assets.backgroundSound.setVolume(0.3f);

        if (GameData.getInstance().settingsData.isBackgroundSoundOn) {
            Assets.backgroundSound.play();
        }
    }

    public static void initBackgroundData(){
        // Replaces the map on each call, mapping the ten keys bg1 to bg10 to the matching Assets
        // fields.
        BackgroundManager.backgrounds = new HashMap<>();
        BackgroundManager.backgrounds.put("bg1", Assets.bg1);
        BackgroundManager.backgrounds.put("bg2", Assets.bg2);
        BackgroundManager.backgrounds.put("bg3", Assets.bg3);
        BackgroundManager.backgrounds.put("bg4", Assets.bg4);
        BackgroundManager.backgrounds.put("bg5", Assets.bg5);
        BackgroundManager.backgrounds.put("bg6", Assets.bg6);
        BackgroundManager.backgrounds.put("bg7", Assets.bg7);
        BackgroundManager.backgrounds.put("bg8", Assets.bg8);
        BackgroundManager.backgrounds.put("bg9", Assets.bg9);
        BackgroundManager.backgrounds.put("bg10", Assets.bg10);
    }

    public static void restorePlayingData(){

    }
}
