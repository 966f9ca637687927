/*
 * Response wrapper whose result is a list of MiaoshaItemContent goods.
 */
package com.lemon.jjs.model;

import java.util.List;

public class BrandListGoodsResult {
    public int code;
    public String msg;
    public List<MiaoshaItemContent> result;
}
