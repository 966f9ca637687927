/*
 * Gift details: id, name, size, brand, category, content and remaining count, all as strings.
 */
package com.lemon.jjs.model;

public class GiftInfoItem {
    public String Id;
    public String Name;
    public String Size;
    public String Brand;
    public String Category;
    public String GiftContent;
    public String GiftRemained;
}
