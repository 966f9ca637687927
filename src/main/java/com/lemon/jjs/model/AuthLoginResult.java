/*
 * Response wrapper whose result is one AuthLoginItem.
 */
package com.lemon.jjs.model;

public class AuthLoginResult {
    public int code;
    public String msg;
    public AuthLoginItem result;
}
