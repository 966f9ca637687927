/*
 * Response wrapper whose result is a list of ActGroundItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActGroundListResult {
    public int code;
    public String msg;
    public List<ActGroundItem> result;
}
