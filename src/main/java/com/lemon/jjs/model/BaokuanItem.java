/*
 * One promoted goods entry. Price, OriginalPrice, Discount, FavCount and Quantity are all strings,
 * so they must be parsed before any arithmetic or comparison.
 */
package com.lemon.jjs.model;

public class BaokuanItem {
  //返利多少
public String Discount;
//原价
    public String OriginalPrice;
    //订单类型
    public String From;
    public String Photo;
    public String PlatformItemId;
    public String Price;
    //点赞数量
    public String FavCount;
    public String Title;
    //状态
    public String Status;
    //成交量
    public String Quantity;
    public String GoodsDes;
}
