/*
 * One ranked goods entry; price, quantity and comment count are strings, not numbers.
 */
package com.lemon.jjs.model;

public class BangdanItem {
    public String openiid;
    public String goodsprice;
    public String Quantity;
    public String goodsPhoto;
    public String commentcount;
    public String goodsname;
    public String goodsid;
}
