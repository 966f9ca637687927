/*
 * Holds a category with its id, order, name and image path, plus nested HotSubItem children.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HotItem {
    public String Id;
    public String ListOrder;
    public String Name;
    public String ImgPath;
    public List<HotSubItem> SubCatList;
}
