/*
 * One category, holding its id and display name together with its goods list.
 */
package com.lemon.jjs.model;

import java.util.List;

public class CatGoodsItem {
    //fresh 分类标识ID
    public String CatergoryId;
    //生鲜水果 分类显示名称
    public String CategoryName;
    //里面细分的 木瓜、芒果、柠檬、龙蒿等都是一个个显示的 后面还需要另外一个接口去请求
    //分类商品列表 
    public List<GoodsItem> goodsList;

    /**
     * Prints goodsList through List.toString, which calls toString on each GoodsItem, so the
     * output grows with the list.
     */
    @Override
    public String toString() {
        return "CatGoodsItem{" +
                "CatergoryId='" + CatergoryId + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }
}
