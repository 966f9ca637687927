/*
 * Pairs an integer code and a message with a list of HotItem categories.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HotData {
    public int code;
    public String msg;
    public List<HotItem> result;
}
