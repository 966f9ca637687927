/*
 * Holds one home image: its name, id, photo path and ordering value, all as strings.
 */
package com.lemon.jjs.model;

public class HomeImgItem {
    public String Name;
    public String Id;
    public String Photo;
    public String ListOrder;
}
