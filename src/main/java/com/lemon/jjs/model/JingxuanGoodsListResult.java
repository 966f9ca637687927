/*
 * Adds update time, page, total and a JingxuanItem list to the inherited Result fields. The paging
 * values are kept as strings.
 */
package com.lemon.jjs.model;

import java.util.List;

public class JingxuanGoodsListResult extends Result{
    public String Updatetime;
    public String page;
    public String total;
    public List<JingxuanItem> result;

    @Override
    public String toString()
    {
        // Appends super.toString() after the closing brace so the inherited fields appear in the
        // output too.
        return "JingxuanGoodsListResult{" +
                "Updatetime='" + Updatetime + '\'' +
                ", page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", result=" + result +
                "} " + super.toString();
    }
}
