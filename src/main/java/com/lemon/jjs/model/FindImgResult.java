/*
 * Response wrapper: an int code, a msg string and one FindImgObj result.
 */
package com.lemon.jjs.model;

public class FindImgResult {
    public int code;
    public String msg;
    public FindImgObj result;
}
