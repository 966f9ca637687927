/*
 * Plain pair of title and content strings, with no behaviour.
 */
package com.lemon.jjs.model;

public class Item {
    public String title;
    public String content;
}
