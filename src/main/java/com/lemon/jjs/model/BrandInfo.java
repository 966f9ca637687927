/*
 * Brand header data (title, banner and head image) plus its PinpaiItemContent list.
 */
package com.lemon.jjs.model;

import java.util.List;

public class BrandInfo {
    public String BrandTitle;
    public String BrandBanner;
    public String BrandHeadImg;
    public List<PinpaiItemContent> BrandList;
}
