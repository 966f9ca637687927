/*
 * Response wrapper: an int code, a msg string and a list of GiftItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GiftListResult {
    public int code;
    public String msg;
    public List<GiftItem> result;
}
