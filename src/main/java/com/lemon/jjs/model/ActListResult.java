/*
 * Response wrapper whose result is a list of ActListItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActListResult {
    public int code;
    public String msg;
    public List<ActListItem> result;

}
