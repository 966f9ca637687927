/*
 * Pairs an integer code and a message with an AuthLoginItem payload.
 */
package com.lemon.jjs.model;

public class LoginResult {
    public int code;
    public String msg;
    public AuthLoginItem result;
}
