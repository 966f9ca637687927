/*
 * One activity list entry; Width, Height and ListOrder arrive as strings and must be parsed before
 * numeric use.
 */
package com.lemon.jjs.model;

public class ActListItem {
    public String Id;
    public String Name;
    public String Photo;
    public String ActImg;
    //活动Type 2 - 5 放入宽 高
    public String Type;
    public String Width;
    public String Height;
    public String ListOrder;
}
