/*
 * Response wrapper whose result is a single ActDataItem rather than a list.
 */
package com.lemon.jjs.model;

public class ActResult {
    public int code;
    public String msg;
    public ActDataItem result;
}
