/*
 * Pairs an integer code and a message with one HActContent payload.
 */
package com.lemon.jjs.model;

public class HActResult {
    public int code;
    public String msg;
    public HActContent result;
}
