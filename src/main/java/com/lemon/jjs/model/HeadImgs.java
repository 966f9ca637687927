/*
 * Collects header and banner image paths plus a background color. Widths and heights are strings,
 * so callers must parse them before doing any layout arithmetic.
 */
package com.lemon.jjs.model;

public class HeadImgs {
    public String BrandHeadImg;
    public String HActHeadImg;
    public String HActName;
    public String BgColor;
    public String HActImgWidth;
    public String HActImgHeight;
    public String RuleImg;
    public String RuleImgWidth;
    public String RuleImgHeight;
    public String SecHeadImg;
    public String SaleHeadImg;
    public String BrandBanner;
    public String SecBanner;
    public String SaleBanner;
}
