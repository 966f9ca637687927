/*
 * Response wrapper: an int code, a msg string and one GoodsDetailItem result.
 */
package com.lemon.jjs.model;

public class GoodsDetailResult {
    public int code;
    public String msg;
    public GoodsDetailItem result;
}
