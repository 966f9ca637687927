/*
 * Pairs an integer code and a message with one HomeDataItem payload.
 */
package com.lemon.jjs.model;

public class HomeData {
    public int code;
    public String msg;
    public HomeDataItem result;
}
