/*
 * Holds one code string from a response and nothing else.
 */
package com.lemon.jjs.model;

public class Sms {
    public String code;
}
