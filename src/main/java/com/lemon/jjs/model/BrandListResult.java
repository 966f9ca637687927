/*
 * Response wrapper whose result is a list of PinpaiItemContent brands.
 */
package com.lemon.jjs.model;

import java.util.List;

public class BrandListResult {
    public int code;
    public String msg;
    public List<PinpaiItemContent> result;
}
