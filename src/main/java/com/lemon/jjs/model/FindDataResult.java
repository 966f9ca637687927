/*
 * Response wrapper: an int code, a msg string and one FindItems result.
 */
package com.lemon.jjs.model;

public class FindDataResult {
    public int code;
    public String msg;
    public FindItems result;
}
