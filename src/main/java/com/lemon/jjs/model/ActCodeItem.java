/*
 * Holds a single payload field, Times, kept as a string.
 */
package com.lemon.jjs.model;

public class ActCodeItem {
    public String Times;
}
