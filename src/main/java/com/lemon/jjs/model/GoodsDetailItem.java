/*
 * Product detail with store, counts, rating, price, discount and status fields kept as strings. It
 * has a Photo plus five numbered image path slots, ImgPath1 to ImgPath5, and CmtList holds CmtItem
 * entries.
 */
package com.lemon.jjs.model;

import java.util.ArrayList;

public class GoodsDetailItem {
    public String PlatformItemId;
    public String OpenIid;
    public String FavCount;
    public String CmtCount;
    public String StoreName;
    public String Name;
    public String GoodsDes;
    public String Status;
    public String Quantity;
    public String GoodRate;
    public String Price;
    public String OriginalPrice;
    public String Discount;
    public String IsPost;
    public String Photo;
    public String ImgPath1;
    public String ImgPath2;
    public String ImgPath3;
    public String ImgPath4;
    public String ImgPath5;
    public String Title;
    public String From;
    public ArrayList<CmtItem> CmtList;
}
