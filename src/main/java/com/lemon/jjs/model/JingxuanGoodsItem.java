/*
 * Groups one category id and name with its JingxuanItem list. toString prints that list through
 * each item's own toString.
 */
package com.lemon.jjs.model;

import java.util.List;

public class JingxuanGoodsItem {
    public String CatergoryId;
    public String CategoryName;
    public List<JingxuanItem> goodsList;

    @Override
    public String toString()
    {
        return "JingxuanGoodsItem{" +
                "CatergoryId='" + CatergoryId + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }
}
