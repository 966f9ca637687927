/*
 * Response wrapper whose result is a list of ComentItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ComentListResult {
    public int code;
    public String msg;
    public List<ComentItem> result;

}
