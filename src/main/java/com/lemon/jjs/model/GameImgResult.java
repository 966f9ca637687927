/*
 * Response wrapper: an int code, a msg string and one GameImgItem result.
 */
package com.lemon.jjs.model;

public class GameImgResult {
    public int code;
    public String msg;
    public GameImgItem result;
}
