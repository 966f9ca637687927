/*
 * Response wrapper: code and msg give the status, and result holds one ActCodeItem.
 */
package com.lemon.jjs.model;

public class ActCodeResult {
    public int code;
    public String msg;
    public ActCodeItem result;
}
