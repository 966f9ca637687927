/*
 * Sale section with a title, a head image, a banner and its MiaoshaItemContent entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class SaleInfo {
	public String SaleTitle;
	public String SaleHeadImg;
	public String SaleBanner;
	public List<MiaoshaItemContent> SaleList;
}
