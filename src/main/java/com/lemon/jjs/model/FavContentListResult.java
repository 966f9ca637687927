package com.lemon.jjs.model;

import java.util.List;

/**
 * Despite the name, result holds QiandiaoItem entries, not FavContentItem.
 */
public class FavContentListResult {
    public int code;
    public String msg;
    public List<QiandiaoItem> result;
}
