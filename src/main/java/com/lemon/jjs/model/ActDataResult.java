/*
 * Response wrapper whose result is a list of ActDataItem records.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActDataResult {
    public int code;
    public String msg;
    public List<ActDataItem> result;

}
