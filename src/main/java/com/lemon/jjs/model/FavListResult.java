/*
 * Response wrapper: an int code, a msg string and a list of FavItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class FavListResult {
    public int code;
    public String msg;
    public List<FavItem> result;
}
