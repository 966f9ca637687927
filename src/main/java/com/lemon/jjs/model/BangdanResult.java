/*
 * Unlike the other wrappers, its status fields are capitalised strings, and Result holds GoodsItem
 * entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class BangdanResult {
    public String Code;
    public String Size;
    public String Message;
    public List<GoodsItem> Result;
}
