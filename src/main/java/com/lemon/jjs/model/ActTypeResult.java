/*
 * Response wrapper whose result is a list of ActTypeItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActTypeResult {
    public int code;
    public String msg;
    public List<ActTypeItem> result;
}
