/*
 * Static helpers shared across the game: text lookup through two I18NBundles (a selected-language
 * bundle with a base bundle as fallback), number and time formatting, asset loading from internal
 * files, random values, JSON setup, and scene2d actor sizing and positioning. init or loadLanguage
 * must run before any text lookup or short money formatting, because both read the static bundles
 * those methods set. Money strings use '.' as the thousands separator. increaseNumberAnimation
 * relies on that by stripping the dots from a label's text before parsing it back. Most other
 * helpers keep no state.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.Timer;
import com.game.storage.GameData;
import com.game.storage.LanguageData;

import core.classes.config.RandomNamesConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Random;

public class Util {
    /**
     * Bundle for the chosen language; it is the same object as defaultLocale when the language
     * file cannot be found.
     */
    static I18NBundle locale;
    /**
     * Base bundle loaded from i18n/lang, used when a key lookup on locale throws.
     */
    static I18NBundle defaultLocale;
    /**
     * Set by init and loadLanguage; once it is true, later init calls return at once without
     * reloading.
     */
    public static boolean inited = false;

    /**
     * Prints one formatting example: 100000000000.02 gives 100.000.000.000.
     */
    public static void main(String[] args) {
        System.out.println(convertMoneyToString(100000000000.02d));
    }

    public static String getRandomName() {
        // An empty NAMES list makes the range 0..-1, so getRandomNumberInRange throws
        // IllegalArgumentException.
        int MAX_SIZE = RandomNamesConfig.NAMES.size();
        int RAND_NUM = getRandomNumberInRange(0, MAX_SIZE - 1);
        return RandomNamesConfig.NAMES.get(RAND_NUM);
    }

    public static String getTextLocale(String input, Object ... means) {
        input = getTextLocale(input);
        // The translated text is the format pattern, so its placeholders must match the count and
        // types of means.
        return String.format(input, means);
    }

    public static String getTextLocale(String key) {
        String val = "";
       // Any exception from the selected bundle, such as a missing key or a bundle not yet loaded,
       // sends the lookup to the base bundle; an exception there propagates.
       try {
           val = locale.get(key);
       } catch (Exception e) {
           val = defaultLocale.get(key);
       }
        return val;
    }

    public static void loadLanguage() {
        String code = GameData.getInstance().languageData.selectedLanguageCode;
        loadLanguage(code);
    }

    public static void loadLanguage(String code) {
        // The code becomes part of the bundle base name, so code "de" reads i18n/lang_de, and the
        // empty Locale adds no further suffix.
        FileHandle fileHandle = Gdx.files.internal("i18n/lang_" + code);
        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));

        try {
            // A missing language file falls back to the base bundle so lookups still succeed.
            locale = I18NBundle.createBundle(fileHandle, new Locale(""));
        } catch (MissingResourceException e) {
            locale = defaultLocale;
        }

        inited = true;
    }

    public static String getDeviceLang() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Loads the bundles the same way as loadLanguage(String), but picks the code itself: the
     * device language, unless the saved language data is non-empty, in which case its selected
     * code wins.
     */
    public static void init() {
        if (inited) return;

        String deviceLang = getDeviceLang();

        // Creates empty language data first so the isEmpty check below cannot hit null.
        if (GameData.getInstance().languageData == null)
            GameData.getInstance().languageData = new LanguageData();

        if (!GameData.getInstance().languageData.isEmpty()) {
            deviceLang = GameData.getInstance().languageData.selectedLanguageCode;
        }

        FileHandle fileHandle = Gdx.files.internal("i18n/lang_" + deviceLang);
        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));

        try {
            locale = I18NBundle.createBundle(fileHandle, new Locale(""));
        } catch (MissingResourceException e) {
            locale = defaultLocale;
        }

        inited = true;
    }

    /**
     * Rounds to a whole number with DecimalFormat's default half-even rounding and groups digits
     * in threes with '.'. For example, 1234567.8 gives 1.234.568. Negatives keep their minus sign.
     */
    public static String convertMoneyToString (double money) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setGroupingSeparator('.');
        DecimalFormat formatter = new DecimalFormat("###");
        formatter.setDecimalFormatSymbols(otherSymbols);
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        return formatter.format(money);
    }

    /**
     * Only the selected bundle is read here, so it must be loaded, and a missing suffix key
     * throws.
     */
    public static String convertMoneyToShortString (double money) {
        DecimalFormat formatter = new DecimalFormat("#.#");
        String currency = "";

        // Thresholds use the absolute value, so negatives get suffixes too: 1500000 becomes 1.5
        // plus money_m, -2500 becomes -2.5 plus money_k, and 999 stays 999 with no suffix. #.#
        // keeps at most one decimal, and the decimal separator follows the default locale.
        if (Math.abs(money) >= 1000000000) {
            money = money / (1000000000d);
            currency = locale.get("money_b");
        }
        else if (Math.abs(money) >= 1000000) {
            money = money / (1000000d);
            currency = locale.get("money_m");
        }
        else if (Math.abs(money) >= 1000) {
            money = money / (1000d);
            currency = locale.get("money_k");
        }


        return String.format("%s%s", formatter.format(money), currency);
    }

    public static String convertMillisToMinuteAndSecond(long time) {
        // Integer division drops the sub-second remainder: 61999 ms gives 61 s, shown as 01:01.
        int timeInSeconds = (int)(time / 1000);
        return convertSecondsToMinuteAndSecond(timeInSeconds);
    }

    public static String convertSecondsToMinuteAndSecond(int time) {
        int minute = time / 60;
        int sec = time % 60;
        String result = "";
        // Minutes are padded to two digits but not capped, so 3600 seconds gives 60:00.
        result += minute < 10 ? "0" + minute : minute;
        result += ":";
        result += sec < 10 ? "0" + sec : sec;

        return result;
    }

    public static String convertSecondsToMinuteAndSecond(long time) {
        long minute = time / 60;
        long sec = time % 60;
        String result = "";
        // Same padding as the int overload but with long arithmetic, e.g. 125 gives 02:05.
        result += minute < 10 ? "0" + minute : minute;
        result += ":";
        result += sec < 10 ? "0" + sec : sec;

        return result;
    }

    public static void setAlpha(Actor actor, float alpha) {
        // The action has no duration, so the alpha is applied when the actor's actions next run,
        // not during this call.
        actor.addAction(Actions.alpha(alpha));
    }

    /**
     * Counts a label's number toward end with a libGDX Timer that repeats every millis/(millis*60)
     * = 1/60 second. The step per tick is |end-from| divided by millis*60, rounded up: from 0 to
     * 1200 with millis 2 gives 120 ticks of 10. Each tick reads the current value back from the
     * label rather than from from, so the label must already show a dot-grouped number.
     */
    public static void increaseNumberAnimation(final Label label, double from, final double end, float millis) {
        float duration = millis * 60; // 60 fps
        double stepSize = Math.ceil(Math.abs((float)(end - from) / duration));
        final double valueIncreasePerStep = from > end ? -stepSize : stepSize;
        float timeToRepeat = millis / duration;
        final Timer timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                double currentValue = Double.parseDouble(label.getText().replace(".", "").toString());
                currentValue += valueIncreasePerStep;
                // Reaching or passing end in the step's direction writes end exactly and stops the
                // timer, so an overshoot from the rounded-up step never shows.
                if ((valueIncreasePerStep >= 0 && currentValue >= end) ||
                    (valueIncreasePerStep < 0 && currentValue <= end)) {

                    if (end < 0)
                        label.setText(Util.convertMoneyToString(0));

                    label.setText(convertMoneyToString(end));

                    // stop halts the timer and clear drops the task so it cannot fire again.
                    timer.stop();
                    timer.clear();
                } else {
                    label.setText(convertMoneyToString(currentValue));
                }


            }
        }, 0, timeToRepeat);

    }

    // Get texture from path
    public static Texture getTextureFromInternal(String path) {
        // Each call creates a new texture that the caller owns and must dispose.
        return new Texture(Gdx.files.internal(path));
    }

    // Get ParticleEffect from path
    public static ParticleEffect getParticleFromInternal(String path, String imageFolder) {
        ParticleEffect particleEffect = new ParticleEffect();
        // Images named in the effect file are read as files inside imageFolder; the overload below
        // takes them as regions from an atlas instead.
        particleEffect.load(Gdx.files.internal(path), Gdx.files.internal(imageFolder));

        return particleEffect;
    }

    public static ParticleEffect getParticleFromInternal(String path, TextureAtlas textureAtlas) {
        ParticleEffect particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal(path), textureAtlas);

        return particleEffect;
    }

    public static Music getMusicFromInternal(String path) {
        // Returns a new Music instance that the caller must dispose.
        return Gdx.audio.newMusic(Gdx.files.internal(path));
    }

    // Get a random vector 2 of a point outside the rectangle that has the same center to the input rectangle
    // The center point of this rectangle will be taken as the original point (0, 0)
    // Return a float[] with 2 value: the first is X coord, the second is Y coord
    public static float[] randomOutsideRectangle(float width, float height,float distance){
        // Picks a uniform point along the 2w+2h perimeter and maps it to one of four edges pushed
        // outward by distance, with the rectangle spanning x 0..width and y 0..height. For
        // example, with width 100, height 50 and distance 10, values 0..100 land on the bottom at
        // (m, -10) and 100..150 on the right at (110, m-100). Values 150..250 land on the top,
        // running right to left at y 60, and the rest land on the left at x -10, running top to
        // bottom.
        float[] results = new float[2];
        double rand = Math.random();
        float magicNum = (float) (rand*(width*2 + height*2));

        if(magicNum < width + height){
            if (magicNum < width){
                results[0] = magicNum;
                results[1] = -distance;
            }else{
                results[0] = distance + width ;
                results[1] = magicNum - width;
            }
        }else{
            float newMagicNum = magicNum - width - height;
            if(newMagicNum < width){
                results[0] = width -newMagicNum;
                results[1] = height + distance;
            }else{
                results[0] = -distance;
                results[1] = height - (newMagicNum - width );
            }
        }
        return results;
    }

    // Get random a number between min and max
    // Inclusive min and max
    public static int getRandomNumberInRange(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        // A new Random is made per call. nextInt(bound) gives 0..bound-1, so min 3 and max 5 give
        // nextInt(3)+3, one of 3, 4 or 5. A span wider than Integer.MAX_VALUE overflows the bound,
        // and nextInt then throws.
        return r.nextInt((max - min) + 1) + min;
    }

    public static String getCurrentTimeStamp() {
        try {
            // Formatted in the default time zone; any exception is printed and turns into a null
            // result.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            return sdfDate.format(now);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Json getJsonConfig(){
        Json json = new Json();
        // A null type name writes no class tags, and turning prototypes off writes fields even
        // when they hold default values. Unknown fields in the input are skipped rather than
        // failing, and output is strict JSON with quoted names.
        json.setTypeName(null);
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);
        return json;
    }

    // Convert class name to field name (DeskFabric --> deskFabric)
    public static String convertClassNameToFieldName(String className) {
        // Null and strings of one character come back unchanged, so "A" stays "A".
        if (className != null && className.length() > 1) {
            StringBuilder builder = new StringBuilder(className);
            builder.setCharAt(0, Character.toLowerCase(builder.charAt(0)));
            return builder.toString();
        }
        return className;
    }

    /**
     * Each row is preceded by a newline, so the output starts with a blank line and ends without
     * one, and cells are right-aligned in width 4. rows and cols must stay within the array's
     * bounds.
     */
    public static void printMatrixInt(int[][] matrix, int rows, int cols) {
        for (int i = 0; i < rows; i++) {
            System.out.println();
            for (int j = 0; j < cols; j++) {
                System.out.print(String.format("%4d", matrix[i][j]));
            }
        }
    }

    public static void printMatrixZIndex(Actor[][] actors, int rows, int cols) {
        for (int i = 0; i < rows; i++) {
            System.out.println();
            for (int j = 0; j < cols; j++) {
                if (actors[i][j] != null) {
                    System.out.print(String.format("%4d", actors[i][j].getZIndex()));
                } else {
                    // Empty cells print -1 so the grid keeps its columns.
                    System.out.print(String.format("%4d", -1));
                }
            }
        }
    }

    public static boolean isArrayInList(List<int[]> list, int[] array) {
        for (int[] element : list) {
            // Compares contents, not references, so a new array with equal values counts as
            // present.
            if (Arrays.equals(element, array)) {
                return true;
            }
        }
        return false;
    }

    // Open url
    public static void openUrl(String url) {
        // Any failure to open is swallowed after printing a message, so callers get no signal.
        try {
            Gdx.net.openURI(url);
        } catch (Exception e) {
            System.out.println("Can not open store");
        }
    }

    public static float getActualHeight(Actor actor, float w) {
        // Keeps the actor's aspect ratio: a 200x100 actor at width 50 gets height 25. A zero
        // current width yields an infinite or NaN height rather than an exception.
        return w / actor.getWidth() * actor.getHeight();
    }

    public static Actor setActualSizeByWidth(Actor actor, float w) {
        float h = getActualHeight(actor, w);
        actor.setSize(w, h);
        return actor;
    }

    public static float getActualWidth(Actor actor, float h) {
        return h / actor.getHeight() * actor.getWidth();
    }

    public static Actor setActualSizeByHeight(Actor actor, float h) {
        float w = getActualWidth(actor, h);
        actor.setSize(w, h);
        return actor;
    }

    /**
     * Scales rather than resizes, applying w/width to both axes: width 200 and w 50 give scale
     * 0.25. The height shrinks by the same factor, and getWidth still reports 200.
     */
    public static void setSizeByWidth(Actor actor, float w) {
        float originalWidth = actor.getWidth();
        float scale = w / originalWidth;
        actor.setScale(scale);
    }

    public static void setSizeByHeight(Actor actor, float h) {
        float originalHeight = actor.getHeight();
        float scale = h / originalHeight;
        actor.setScale(scale);
    }

    public static String getShortStringByLength(String text, int length) {
        if (text == null)
            return "";

        // Strings exactly length long are still cut and get "...", e.g. "abc" with 3 gives
        // "abc...". A negative length throws from substring.
        if (text.length() < length)
            return text;

        return text.substring(0, length) + "...";
    }

    // Get actor position on stage (center position)
    public static Vector2 getActorPositionOnStage(Actor actor) {
        Actor current = actor;
        // Starts from the actor's center; the walk adds each ancestor's bottom-left position up to the root.
        Vector2 result = new Vector2(current.getX(Align.center), current.getY(Align.center));

        // Only ancestor positions are added; their scale and rotation are not applied.
        while (current.hasParent()) {
            current = current.getParent();
            Vector2 cur = new Vector2(current.getX(), current.getY());
            result.x += cur.x;
            result.y += cur.y;
        }
        return result;
    }

    public static int getCurrentWeekNumberOfYear() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        // Week numbering follows the default locale's first-day-of-week and minimal-days rules.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static int getCurrentYear() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        return calendar.get(Calendar.YEAR);
    }

    // Just sample
    public static String getDeviceID() {
        return "123456789ABCXYZ";
    }
}
