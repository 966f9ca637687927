/*
 * Carries only an integer code and a message, with no payload.
 */
package com.lemon.jjs.model;

public class LogoutResult {
    public int code;
    public String msg;
}
