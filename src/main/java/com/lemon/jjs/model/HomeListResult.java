/*
 * Pairs a string code and a message with a list of HomeItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HomeListResult {
    public String code;
    public String msg;
    public List<HomeItem> result;
}
