/*
 * Favorite item with photo, name, prices, rating and platform ids, all held as strings.
 */
package com.lemon.jjs.model;

public class FavItem {
    public String FavId;
    public String Photo;
    public String Name;
    public String CutPrice;
    public String Price;
    public String GoodRate;
    public String OpenIid;
    public String PlatformItemId;
}
