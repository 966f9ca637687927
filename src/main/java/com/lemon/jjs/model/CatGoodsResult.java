/*
 * Adds a list of CatGoodsItem to Result; toString prints the list first, then appends Result's own
 * text.
 */
package com.lemon.jjs.model;

import java.util.List;

public class CatGoodsResult extends Result {
    //分类商品
    public List<CatGoodsItem> result;

    @Override
    public String toString() {
        return "CatGoodsResult{" +
                "result=" + result +
                "} " + super.toString();
    }
}
