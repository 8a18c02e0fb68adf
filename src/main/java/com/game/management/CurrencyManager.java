/*
 * Maps currency type strings to atlas regions, sized images, localized shortfall messages, balance
 * checks and balance changes on the shared GameData user data. Unknown types fall back to the coin
 * art for regions and images. For checks and changes, unknown types give false or do nothing.
 * Starting and give-away amounts are fixed values returned as boxed Doubles.
 */
package com.game.management;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;
import com.game.Config;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BImage;

public class CurrencyManager {
    public static final String COIN = "COIN";
    public static final String DIAMOND = "DIAMOND";
    public static final String PUZZLE = "PUZZLE";
    public static final String TICKET = "TICKET";
    public enum PRICE_TYPES {
        BACK_CARD,
        FRONT_CARD,
        SUITS,
        TRUMP_COLOR,
        TABLE,
        FRAME,
    }

    /**
     * Switching on a null string throws NullPointerException. Any type without its own case,
     * including TICKET, resolves to the coin region.
     */
    public static TextureAtlas.AtlasRegion getCurrencyRegionAsset(String currencyType) {
        switch (currencyType) {
            case CurrencyManager.PUZZLE:
                return Assets.common.findRegion("puzzle");

            case CurrencyManager.DIAMOND:
                return Assets.common.findRegion("diamond");

            case CurrencyManager.COIN:
            default:
                return Assets.common.findRegion("coin");
        }
    }

    public static BImage getCurrencyImage(String currencyType) {
        return getCurrencyImage(currencyType, 1f);
    }

    /**
     * Both sides are REWARD_ITEM_SIZE multiplied by scale, so a scale of 0.5 halves width and
     * height. The currency fallback matches getCurrencyRegionAsset.
     */
    public static BImage getCurrencyImage(String currencyType, float scale) {
        float width = Config.REWARD_ITEM_SIZE.x * scale;
        float height = Config.REWARD_ITEM_SIZE.y * scale;
        switch (currencyType) {
            case CurrencyManager.PUZZLE:
                return new BImage(Assets.common.findRegion("puzzle"), width, height);
            case CurrencyManager.DIAMOND:
                return new BImage(Assets.common.findRegion("diamond"), width, height);

            case CurrencyManager.COIN:
            default:
                return new BImage(Assets.common.findRegion("coin"), width, height);
        }
    }

    /**
     * Builds the unscaled image first, so the same currency fallback applies, then lets
     * Util.setSizeByWidth derive the size from the given width.
     */
    public static BImage getCurrencyImageWithWidthSize(String currencyType, float width) {
        BImage image = getCurrencyImage(currencyType);
        Util.setSizeByWidth(image, width);
        return image;
    }

    /**
     * Mirrors getCurrencyImageWithWidthSize but sizes the image from a height.
     */
    public static BImage getCurrencyImageWithHeightSize(String currencyType, float height) {
        BImage image = getCurrencyImage(currencyType);
        Util.setSizeByHeight(image, height);
        return image;
    }

    /**
     * Compares the stored balance with value using >=. For example, a coin balance of 100 with
     * value 100 gives true. A type without a case, such as TICKET, returns false. A null value
     * throws when it is unboxed for the comparison.
     */
    public static Boolean haveEnough(String currencyType, Double value) {
        switch (currencyType) {
            case CurrencyManager.COIN:
                return GameData.getInstance().userData.coin >= value ? true : false;
            case CurrencyManager.DIAMOND:
                return GameData.getInstance().userData.diamond >= value ? true : false;
                case CurrencyManager.PUZZLE:
                    return GameData.getInstance().userData.puzzle >= value ? true : false;
        }
        return false;
    }

    /**
     * Unknown types get a fixed English string instead of a locale lookup.
     */
    public static String getTextNotEnough(String currencyType) {
        switch (currencyType) {
            case CurrencyManager.COIN:
                return Util.getTextLocale("txtNotEnoughCoin");
            case CurrencyManager.DIAMOND:
                return Util.getTextLocale("txtNotEnoughDiamond");
            case CurrencyManager.PUZZLE:
                return Util.getTextLocale("txtNotEnoughPuzzle");
            default:
                return "Not enough!";
        }
    }

    /**
     * Fixed starting coin balance of 100.
     */
    public static Double getBeginCoin() {
        return 100.0;
    }

    public static Double getBeginDiamond() {
        return 30.0;
    }

    /**
     * Passes value to the matching change method of userData. A type without a case, such as
     * TICKET, changes nothing and raises no error.
     */
    public static void changeCurrency(String currencyType, double value) {
        switch (currencyType) {
            case CurrencyManager.COIN:
                GameData.getInstance().userData.changeCoin(value);
                break;
            case CurrencyManager.DIAMOND:
                GameData.getInstance().userData.changeDiamond(value);
                break;
            case CurrencyManager.PUZZLE:
                GameData.getInstance().userData.changePuzzle(value);
                break;
        }
    }

    /**
     * Fixed give-away amounts: 5 diamonds here and 50 coins below.
     */
    public static Double getGiveAwayAsDiamond() {
        return 5.0;
    }

    public static Double getGiveAwayAsCoin() {
        return 50.0;
    }
}
