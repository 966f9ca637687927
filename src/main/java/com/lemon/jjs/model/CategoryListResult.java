/*
 * Response wrapper whose result is a list of CategoryItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class CategoryListResult {
    public int code;
    public String msg;
    public List<CategoryItem> result;

}
