/*
 * Holds a label's entry id, tag id and tag name as strings.
 */
package com.lemon.jjs.model;

public class LabelItem {
    public String Id;
    public String TagId;
    public String TagName;
}
