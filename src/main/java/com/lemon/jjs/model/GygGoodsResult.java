/*
 * Pairs an integer code and a message with a FindItemInfo payload.
 */
package com.lemon.jjs.model;

public class GygGoodsResult {
    public int code;
    public String msg;
    public FindItemInfo result;
}
