/*
 * Response wrapper whose result is a list of BaokuanItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class BaokuanListResult {
    public int code;
    public String msg;
    public List<BaokuanItem> result;

}
