/*
 * Catalogue of purchasable packs, with one public field per pack plus the list of available ids,
 * filled from stored or remote JSON or from a built-in JSON copy. getMoneyPackDetail maps a
 * product id to its field by stripping the numeric prefix and reading that field reflectively. A
 * new pack therefore needs a field named after the rest of its id as well as an entry in the JSON.
 */
package com.game.iap.services.data;

import core.DataStorage;

import java.util.Arrays;
import java.util.List;

public class IAPMoneyPackRemoteConfigData {
    public IAPMoneyPackDetail combo_newbie;
    public IAPMoneyPackDetail diamond_20;
    public IAPMoneyPackDetail diamond_45;
    public IAPMoneyPackDetail diamond_130;
    public IAPMoneyPackDetail diamond_290;
    public IAPMoneyPackDetail diamond_640;
    public IAPMoneyPackDetail diamond_1750;
    public IAPMoneyPackDetail diamond_4000;
    public String[] pack_available;

    /**
     * Leaves every field null; IAPDataManager treats a null pack_available as no usable catalogue.
     */
    public IAPMoneyPackRemoteConfigData() { }

    /**
     * Parses the built-in catalogue of eight packs, whose ids match the entries of pack_available,
     * and copies each field across; a parse failure is printed and leaves the fields null.
     */
    public IAPMoneyPackRemoteConfigData(boolean loadDataFromStaticJson) {
        try {
            // load data from json
            String jsonDataStatic = "{\"diamond_20\":{\"id\":\"2_diamond_20\",\"name\":\"20 diamond pack\",\"price\":22000,\"originalPrice\":22000,\"promotion\":0,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[20],\"assetRegion\":\"pack1\"},\"diamond_45\":{\"id\":\"3_diamond_45\",\"name\":\"45 diamond pack\",\"price\":44000,\"originalPrice\":44000,\"promotion\":15,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[45],\"assetRegion\":\"pack2\"},\"diamond_130\":{\"id\":\"4_diamond_130\",\"name\":\"130 diamond pack\",\"price\":110000,\"originalPrice\":110000,\"promotion\":30,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[130],\"assetRegion\":\"pack3\"},\"diamond_290\":{\"id\":\"5_diamond_290\",\"name\":\"290 diamond pack\",\"price\":220000,\"originalPrice\":220000,\"promotion\":45,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[290],\"assetRegion\":\"pack4\"},\"diamond_640\":{\"id\":\"6_diamond_640\",\"name\":\"640 diamond pack\",\"price\":440000,\"originalPrice\":440000,\"promotion\":60,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[640],\"assetRegion\":\"pack5\"},\"diamond_1750\":{\"id\":\"7_diamond_1750\",\"name\":\"1750 diamond pack\",\"price\":1100000,\"originalPrice\":1100000,\"promotion\":75,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[1750],\"assetRegion\":\"pack6\"},\"diamond_4000\":{\"id\":\"8_diamond_4000\",\"name\":\"4000 diamond pack\",\"price\":2200000,\"originalPrice\":2200000,\"promotion\":100,\"listOfItem\":[\"DIAMOND\"],\"listOfItemQuantity\":[4000],\"assetRegion\":\"pack7\"},\"combo_newbie\":{\"id\":\"1_combo_newbie\",\"name\":\"Newbie pack\",\"price\":66000,\"originalPrice\":66000,\"promotion\":0,\"listOfItem\":[\"UNDO\",\"HINT\",\"EYE\",\"DIAMOND\",\"COIN\"],\"listOfItemQuantity\":[2,2,2,50,1000],\"assetRegion\":\"mixReward\"},\"pack_available\":[\"1_combo_newbie\",\"2_diamond_20\",\"3_diamond_45\",\"4_diamond_130\",\"5_diamond_290\",\"6_diamond_640\",\"7_diamond_1750\",\"8_diamond_4000\"]}";
            IAPMoneyPackRemoteConfigData data = DataStorage.loadDataFromJson(IAPMoneyPackRemoteConfigData.class, jsonDataStatic);

            combo_newbie = data.combo_newbie;
            diamond_20 = data.diamond_20;
            diamond_45 = data.diamond_45;
            diamond_130 = data.diamond_130;
            diamond_290 = data.diamond_290;
            diamond_640 = data.diamond_640;
            diamond_1750 = data.diamond_1750;
            diamond_4000 = data.diamond_4000;
            pack_available = data.pack_available;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Returns null for an unknown id or any reflection failure, so callers must handle a missing
     * pack.
     */
    public IAPMoneyPackDetail getMoneyPackDetail(String id) {
        try {
            String moneyPackFieldName = convertIdToFieldName(id);

            return (IAPMoneyPackDetail) getClass().getField(moneyPackFieldName).get(this);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops the part before the first underscore and rejoins the rest: "4_diamond_130" splits into
     * [4, diamond, 130] and gives "diamond_130"; an id with no underscore gives "", which matches
     * no field.
     */
    String convertIdToFieldName(String id) {
        String fieldName = "";
        List<String> fieldNameList = Arrays.asList(id.split("_"));
        String joinStr = "";
        for (int i = 1; i < fieldNameList.size(); i++) {
            fieldName += joinStr + fieldNameList.get(i);
            joinStr = "_";
        }

        return fieldName;
    }

    public void saveToFile() {
        DataStorage.saveData(this, IAPMoneyPackRemoteConfigData.class);
    }
}
