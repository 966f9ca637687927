/*
 * Holds one goods image path paired with its OpenIid identifier.
 */
package com.lemon.jjs.model;

public class ModelGoodsItem {
    public String ImgPath;
    public String OpenIid;
}
