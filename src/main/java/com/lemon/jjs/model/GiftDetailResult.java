/*
 * Response wrapper: an int code, a msg string and one GiftDetailObj result.
 */
package com.lemon.jjs.model;

public class GiftDetailResult {
    public int code;
    public String msg;
    public GiftDetailObj result;
}
