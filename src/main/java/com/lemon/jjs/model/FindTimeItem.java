/*
 * Holds a single Times string, the same shape as FindTimeInfo.
 */
package com.lemon.jjs.model;

public class FindTimeItem {
    public String Times;
}
