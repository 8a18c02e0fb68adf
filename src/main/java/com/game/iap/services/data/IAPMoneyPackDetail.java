package com.game.iap.services.data;

/**
 * One money pack of the money-pack data: listOfItem[i] comes listOfItemQuantity[i] times.
 */
public class IAPMoneyPackDetail {
    public String id;
    public String name;
    public double price;
    public double originalPrice;
    public double promotion;
    public String[] listOfItem;
    public Double[] listOfItemQuantity;
    public String assetRegion;
}
