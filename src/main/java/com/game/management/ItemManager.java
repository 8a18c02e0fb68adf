/*
 * Maps the three item ids HINT, UNDO and EYE to pack sizes, pack prices, atlas regions and
 * reward-sized images, and adds granted items to the user's stored counts. The three lookup
 * methods share one rule: an id they do not recognise falls through to the hint entries.
 * changeItem instead ignores unknown ids. RewardManager forwards item rewards here both to show
 * them and to claim them.
 */
package com.game.management;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;
import com.game.Config;
import com.game.storage.GameData;

import core.sdk.component.BImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemManager {
    public static final String ITEM_HINT = "HINT";
    public static final String ITEM_UNDO = "UNDO";
    public static final String ITEM_EYE = "EYE";

    /**
     * Pack sizes and prices pair by index: a hint pack of 3 costs 29 and a pack of 12 costs 89,
     * and undo and eye use the same pairs.
     */
    public static final List<Double> LIST_OF_HINT_PACK = new ArrayList<>(Arrays.asList(3d, 12d));
    public static final List<Double> LIST_OF_HINT_PACK_PRICE = new ArrayList<>(Arrays.asList(29d, 89d));

    public static final List<Double> LIST_OF_UNDO_PACK = new ArrayList<>(Arrays.asList(3d, 12d));
    public static final List<Double> LIST_OF_UNDO_PACK_PRICE = new ArrayList<>(Arrays.asList(29d, 89d));

    public static final List<Double> LIST_OF_EYE_PACK = new ArrayList<>(Arrays.asList(3d, 12d));
    public static final List<Double> LIST_OF_EYE_PACK_PRICE = new ArrayList<>(Arrays.asList(29d, 89d));

    /**
     * Returns the shared list itself, not a copy, so a caller that edits it changes the packs for
     * every later caller. A null id throws NullPointerException, as any switch on a String does.
     */
    public static List<Double> getListOfItemPack(String itemId) {
        switch (itemId) {
            case ITEM_HINT:
            default:
                return LIST_OF_HINT_PACK;
            case ITEM_UNDO:
                return LIST_OF_UNDO_PACK;
            case ITEM_EYE:
                return LIST_OF_EYE_PACK;
        }
    }

    public static List<Double> getListOfItemPackPrice(String itemId) {
        switch (itemId) {
            case ITEM_HINT:
            default:
                return LIST_OF_HINT_PACK_PRICE;
            case ITEM_UNDO:
                return LIST_OF_UNDO_PACK_PRICE;
            case ITEM_EYE:
                return LIST_OF_EYE_PACK_PRICE;
        }
    }

    /**
     * Looks the region up by name in the play atlas on every call, and an unrecognised id yields
     * the hint region.
     */
    public static TextureAtlas.AtlasRegion getItemRegionAsset(String itemId) {
        TextureAtlas.AtlasRegion item;

        switch (itemId) {
            case ITEM_HINT:
            default:
                item = Assets.play.findRegion("hint");
                break;
            case ITEM_UNDO:
                item = Assets.play.findRegion("undo");
                break;
            case ITEM_EYE:
                item = Assets.play.findRegion("eye");
                break;
        }
        return item;
    }

    /**
     * Builds a new BImage on each call, sized by Config.REWARD_ITEM_SIZE, so each caller gets its
     * own instance.
     */
    public static BImage getItemImage(String itemId) {
        BImage item;

        switch (itemId) {
            case ITEM_HINT:
            default:
                item = new BImage(Assets.play.findRegion("hint"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
                break;
            case ITEM_UNDO:
                item = new BImage(Assets.play.findRegion("undo"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
                break;
            case ITEM_EYE:
                item = new BImage(Assets.play.findRegion("eye"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
                break;
        }
        return item;
    }

    /**
     * Passes itemValue on unchanged to the matching add method, so a negative value is handed on
     * as it is. An id outside the three is dropped without effect.
     */
    public static void changeItem(String itemId, int itemValue) {
        switch (itemId) {
            case ITEM_HINT:
                GameData.getInstance().userItemsData.addItemHint(itemValue);
                break;
            case ITEM_UNDO:
                GameData.getInstance().userItemsData.addItemUndo(itemValue);
                break;
            case ITEM_EYE:
                GameData.getInstance().userItemsData.addItemEye(itemValue);
                break;
            default:
                break;
        }
    }

}
