/*
 * Saves objects as JSON files and loads them back, keyed by a file name that defaults to the class
 * name. Each path is DATA_PATH + DATA_FILE_NAME_PREFIX + key. The saving mode chooses between
 * plain local files and the encrypted files of DataSecurity. Load failures fall back to a fresh
 * instance from the no-argument constructor, or to null when that fails too.
 */
package core;

import com.badlogic.gdx.Gdx;

import core.classes.Util;

public class DataStorage {
    public static String DATA_FILE_NAME_PREFIX = "data_";
    public static String DATA_PATH = "";

    private static final Integer NORMAL_MODE = 1;
    private static final Integer ENCRYPT_MODE = -1;

    private static Integer DATA_SAVING_MODE = NORMAL_MODE;

    /**
     * With DATA_PATH empty, loading a class named com.x.Foo reads the local file "data_com.x.Foo".
     */
    public static <T> T loadData(Class<T> data) {
        return loadData(data, data.getName());
    }

    public static <T> T loadData(Class<T> data, String fileName) {
        try {
            String string = loadFile(fileName);
            // A missing or unreadable plain file arrives here as "{}", which parses into an object
            // with default field values. A null string comes only from the encrypted path.
            if (string != null) {
                return Util.getJsonConfig().fromJson(data, string);
            }
            return data.newInstance();
        }
        catch (Exception e) {
            try {
                return data.newInstance();
            } catch (Exception ignored) {

            }
            return null;
        }
    }

    public static <T> T loadDataFromJson(Class<T> data, String json) {
        try {
            return Util.getJsonConfig().fromJson(data, json);
        }
        catch (Exception e) {
            return null;
        }
    }

    public static <T> boolean saveData(T value, Class T) {
        return saveData(value, T, T.getName());
    }

    public static <T> boolean saveData(T data, Class T, String fileName) {
        // True only when the data was non-null and saveFile wrote it.
        if (data != null) {
            // Serializes by the runtime class of data, so a subclass's own fields are written too.
            String json = Util.getJsonConfig().toJson(data, data.getClass());
            return saveFile(fileName, json);
        } else {
            return false;
        }
    }

    public static String loadFile(String key) {
        try {
            if (DATA_SAVING_MODE.equals(NORMAL_MODE)) {
                return Gdx.files.local(DATA_PATH + DATA_FILE_NAME_PREFIX + key).readString();
            } else {
                return DataSecurity.getInstance().decrypt(DATA_PATH + DATA_FILE_NAME_PREFIX + key);
            }
        } catch (Throwable t) {
            // Any failure, such as a missing file, becomes an empty JSON object instead of an
            // exception.
            return "{}";
        }
    }

    public static <T> T convertStringToData(Class<T> data, String json){
        if (json != null) {
            // Unlike loadDataFromJson, parse errors here propagate to the caller.
            return Util.getJsonConfig().fromJson(data, json);
        }
        else
        {
            try {
                return data.newInstance();
            } catch (Exception ignored) {

            }
            return null;
        }
    }

    public static boolean saveFile(String key, String content) {
        try {
            if (DATA_SAVING_MODE.equals(NORMAL_MODE)) {
                // Passing false overwrites the file instead of appending to it.
                Gdx.files.local(DATA_PATH + DATA_FILE_NAME_PREFIX + key).writeString(content, false);
            } else {
                DataSecurity.getInstance().encrypt(content, DATA_PATH + DATA_FILE_NAME_PREFIX + key);
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
