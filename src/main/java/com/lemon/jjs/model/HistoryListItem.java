/*
 * Holds one history entry: its text content and its identifier.
 */
package com.lemon.jjs.model;

public class HistoryListItem {
    public String Content;
    public String Id;
}
