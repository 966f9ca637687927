/*
 * Response wrapper: an int code, a msg string and one GameGiftResult.
 */
package com.lemon.jjs.model;

public class GameGiftListResult {
    public int code;
    public String msg;
    public GameGiftResult result;
}
