/*
 * Response wrapper whose result is an ArrayList of CatItem.
 */
package com.lemon.jjs.model;

import java.util.ArrayList;

public class CatListResult {
    public int code;
    public String msg;
    public ArrayList<CatItem> result;
}
