/*
 * Holds one child category: its id, ordering value, name and image path.
 */
package com.lemon.jjs.model;

public class HotSubItem {
    public String Id;
    public String ListOrder;
    public String Name;
    public String ImgPath;
}
