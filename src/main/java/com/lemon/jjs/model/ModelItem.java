/*
 * Holds an image with string width and height and its linked ModelGoodsItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ModelItem {
    public String Id;
    public String ImgPath;
    public String Width;
    public String Height;
    public List<ModelGoodsItem> GoodsList;
}
