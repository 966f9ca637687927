/*
 * Holds an identifier and a display name, both kept as strings.
 */
package com.lemon.jjs.model;

public class HActContent {
    public String HActId;
    public String HActName;
}
