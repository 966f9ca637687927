/*
 * Response wrapper: an int code, a msg string and a list of FavContentItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class FavContentListResult {
    public int code;
    public String msg;
    public List<FavContentItem> result;
}
