/*
 * Holds the static data for the three consumable items, hint, undo and eye: pack sizes and their
 * prices, atlas art from Assets.play, and writes of item counts into GameData's item storage. Type
 * strings select the data through switches. Any string other than the three constants falls back
 * to the hint data for lookups but changes nothing in changeItem.
 */
package com.game.iap.dependencies;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;
import com.game.Config;
import com.game.storage.GameData;

import core.sdk.component.BImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemManager {

    /**
     * Each size list pairs by index with its price list: pack 0 is 3 items for 29, and pack 1 is
     * 12 items for 89. All three item types use these numbers, but each holds separate list
     * objects.
     */
    public final static List<Double> LIST_OF_HINT_PACK = new ArrayList(Arrays.asList(3.0, 12.0));
    public final static List<Double> LIST_OF_HINT_PACK_PRICE = new ArrayList(Arrays.asList(29.0, 89.0));
    public final static List<Double> LIST_OF_UNDO_PACK = new ArrayList(Arrays.asList(3.0, 12.0));
    public final static List<Double> LIST_OF_UNDO_PACK_PRICE = new ArrayList(Arrays.asList(29.0, 89.0));
    public final static List<Double> LIST_OF_EYE_PACK = new ArrayList(Arrays.asList(3.0, 12.0));
    public final static List<Double> LIST_OF_EYE_PACK_PRICE = new ArrayList(Arrays.asList(29.0, 89.0));

    public static final String ITEM_HINT = "HINT";
    public static final String ITEM_UNDO = "UNDO";
    public static final String ITEM_EYE = "EYE";

    /**
     * A null type throws, as a switch on a null String does. Unknown types get the hint list. The
     * list object itself is returned, so changes made through it alter the shared static data.
     */
    public static List<Double> getListOfItemPack(String type) {
        switch (type) {
            case ITEM_EYE:
                return LIST_OF_EYE_PACK;
            case ITEM_HINT:
                return LIST_OF_HINT_PACK;
            case ITEM_UNDO:
                return LIST_OF_UNDO_PACK;
            default:
                return LIST_OF_HINT_PACK;
        }
    }
    public static List<Double> getListOfItemPackPrice(String type) {
        switch (type) {
            case ITEM_EYE:
                return LIST_OF_EYE_PACK_PRICE;
            case ITEM_HINT:
                return LIST_OF_HINT_PACK_PRICE;
            case ITEM_UNDO:
                return LIST_OF_UNDO_PACK_PRICE;
            default:
                return LIST_OF_HINT_PACK_PRICE;
        }
    }

    public static TextureAtlas.AtlasRegion getItemRegionAsset(String itemType) {
        switch (itemType) {
            case ITEM_HINT:
                return Assets.play.findRegion("hint");
            case ITEM_EYE:
                return Assets.play.findRegion("eye");
            case ITEM_UNDO:
                return Assets.play.findRegion("undo");
            default:
                return Assets.play.findRegion("hint");
        }
    }

    /**
     * Builds a new image at REWARD_ITEM_SIZE from the same regions that getItemRegionAsset picks.
     */
    public static BImage getItemImage(String itemType) {
        switch (itemType) {
            case ITEM_HINT:
                return new BImage(Assets.play.findRegion("hint"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
            case ITEM_EYE:
                return new BImage(Assets.play.findRegion("eye"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
            case ITEM_UNDO:
                return new BImage(Assets.play.findRegion("undo"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
            default:
                return new BImage(Assets.play.findRegion("hint"), Config.REWARD_ITEM_SIZE.x, Config.REWARD_ITEM_SIZE.y);
        }
    }

    /**
     * The int is passed unchanged to the matching add method on GameData's userItemsData. Unknown
     * types are ignored.
     */
    public static void changeItem(String type, int value) {
        switch (type) {
            case ITEM_HINT:
                GameData.getInstance().userItemsData.addItemHint(value);
            break;
            case ITEM_EYE:
                GameData.getInstance().userItemsData.addItemEye(value);
            break;
            case ITEM_UNDO:
                GameData.getInstance().userItemsData.addItemUndo(value);
            break;
        }
    }
}
