/*
 * Pairs an integer code and a message with one MyGameScoreResult payload.
 */
package com.lemon.jjs.model;

public class MyGameScoreListResult {
    public int code;
    public String msg;
    public MyGameScoreResult result;
}
