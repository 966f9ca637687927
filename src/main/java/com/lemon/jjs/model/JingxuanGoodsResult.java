/*
 * Adds a list of JingxuanGoodsItem groups to Result. toString appends the inherited Result text.
 */
package com.lemon.jjs.model;

import java.util.List;

public class JingxuanGoodsResult extends Result{
    public List<JingxuanGoodsItem> result;

    @Override
    public String toString()
    {
        return "JingxuanGoodsResult{" +
                "result=" + result +
                "} " + super.toString();
    }
}
