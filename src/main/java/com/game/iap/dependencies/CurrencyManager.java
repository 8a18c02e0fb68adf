/*
 * Maps currency type strings to art, affordability checks, messages and balance changes, reading
 * and writing the user data held by the GameData singleton. COIN, DIAMOND and PUZZLE are handled
 * in every method. TICKET has no case of its own, so it draws the coin art, never counts as
 * affordable and changes nothing. Fixed amounts for starting balances and giveaways are also
 * returned here.
 */
package com.game.iap.dependencies;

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
        BACK_CARD, FRONT_CARD, SUITS, TRUMP_COLOR, TABLE, FRAME
    };

    /**
     * Any type other than DIAMOND or PUZZLE, including COIN and TICKET, falls back to the coin
     * region. A null type throws, as switching on a null String does.
     */
    public static TextureAtlas.AtlasRegion getCurrencyRegionAsset(String itemPriceType) {
        switch (itemPriceType) {
            case CurrencyManager.DIAMOND:
                return Assets.common.findRegion("diamond");
            case CurrencyManager.PUZZLE:
                return Assets.common.findRegion("puzzle");
            default:
                return Assets.common.findRegion("coin");
        }
    }

    public static BImage getCurrencyImage(String itemPriceType) {
        return getCurrencyImage(itemPriceType, 1);
    }
    /**
     * Size is REWARD_ITEM_SIZE times scale on each axis, so a scale of 0.5 gives half the
     * configured width and height.
     */
    public static BImage getCurrencyImage(String itemPriceType, float scale) {
        switch (itemPriceType) {
            case CurrencyManager.DIAMOND:
                return new BImage(Assets.common.findRegion("diamond"), Config.REWARD_ITEM_SIZE.x*scale, Config.REWARD_ITEM_SIZE.y*scale);
            case CurrencyManager.PUZZLE:
                return new BImage(Assets.common.findRegion("puzzle"), Config.REWARD_ITEM_SIZE.x*scale, Config.REWARD_ITEM_SIZE.y*scale);
            default:
                return new BImage(Assets.common.findRegion("coin"), Config.REWARD_ITEM_SIZE.x*scale, Config.REWARD_ITEM_SIZE.y*scale);
        }
    }
    /**
     * Starts from the unscaled image and lets Util.setSizeByWidth set the final size from the
     * requested width.
     */
    public static BImage getCurrencyImageWithWidthSize(String itemPriceType, float width) {
        BImage image = getCurrencyImage(itemPriceType);
        Util.setSizeByWidth(image, width);
        return image;
    }
    public static BImage getCurrencyImageWithHeightSize(String itemPriceType, float height) {
        BImage image = getCurrencyImage(itemPriceType);
        Util.setSizeByHeight(image, height);
        return image;
    }

    /**
     * Compares the matching balance with value using >=, so an exact balance counts as enough.
     * TICKET and unknown types return false.
     */
    public static Boolean haveEnough(String type, Double value) {
        switch (type) {
            case CurrencyManager.COIN:
                return GameData.getInstance().userData.coin >= value;
            case CurrencyManager.DIAMOND:
                return GameData.getInstance().userData.diamond >= value;
            case CurrencyManager.PUZZLE:
                return GameData.getInstance().userData.puzzle >= value;
        }
        return false;
    }
    /**
     * Unlisted types get the fixed English text instead of a localized key.
     */
    public static String getTextNotEnough(String type) {
        switch (type) {
            case CurrencyManager.COIN:
                return Util.getTextLocale("txtNotEnoughCoin");
            case CurrencyManager.DIAMOND:
                return Util.getTextLocale("txtNotEnoughDiamond");
            case CurrencyManager.PUZZLE:
                return Util.getTextLocale("txtNotEnoughPuzzle");
        }
        return "Not enough!";
    }
    public static Double getBeginCoin() {
        return 100.0;
    }
    public static Double getBeginDiamond() {
        return 30.0;
    }

    /**
     * The value is passed unchanged to the matching change method on user data. TICKET and unknown
     * types fall through with no effect.
     */
    public static void changeCurrency(String type, double value) {
        switch (type) {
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

    public static Double getGiveAwayAsDiamond() {
        return 5.0;
    }
    public static Double getGiveAwayAsCoin() {
        return 50.0;
    }
}
