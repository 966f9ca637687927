/*
 * Holds a single Times string and has no behavior.
 */
package com.lemon.jjs.model;

public class FindTimeInfo {
    public String Times;
}
