/*
 * Pairs an integer code and a message with a list of HistoryListItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HistoryListResult {
    public int code;
    public String msg;
    public List<HistoryListItem> result;
}
