/*
 * Response wrapper whose result holds the paid and unpaid gift data together.
 */
package com.lemon.jjs.model;

public class ActGiftListResult {
    public int code;
    public String msg;
    public ActGiftResult result;
}
