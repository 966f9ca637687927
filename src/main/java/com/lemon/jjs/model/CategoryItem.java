/*
 * One category: name, photo path, id and sort value, all strings.
 */
package com.lemon.jjs.model;

public class CategoryItem {
    public String Name;
    public String Photo;
    public String Id;
    public String Sort;
}
