/*
 * Response wrapper: an int code, a msg string and one FindGoodsObj result.
 */
package com.lemon.jjs.model;

public class FindGoodsResult {
    public int code;
    public String msg;
    public FindGoodsObj result;
}
