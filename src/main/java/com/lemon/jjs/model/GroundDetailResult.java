/*
 * Pairs an integer code and a message with one GroundDetailObj payload.
 */
package com.lemon.jjs.model;

public class GroundDetailResult {
    public int code;
    public String msg;
    public GroundDetailObj result;
}
