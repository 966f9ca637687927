/*
 * Gift entry with id, photo, score, name, count and type strings.
 */
package com.lemon.jjs.model;

public class GameGiftItem {
    public String Id;
    public String Photo;
    public String Score;
    public String Name;
    public String GiftNum;
    public String Type;
}
