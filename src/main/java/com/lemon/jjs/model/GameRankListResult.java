/*
 * Response wrapper: an int code, a msg string and one GameRankResult.
 */
package com.lemon.jjs.model;

public class GameRankListResult {
    public int code;
    public String msg;
    public GameRankResult result;
}
