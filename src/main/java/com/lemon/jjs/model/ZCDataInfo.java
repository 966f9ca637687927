/*
 * Groups BrandInfo, SecInfo, SaleInfo and HeadImgs records into one payload.
 */
package com.lemon.jjs.model;

public class ZCDataInfo {
	public BrandInfo BrandInfo;
	public SecInfo SecInfo;
	public SaleInfo SaleInfo;
	public HeadImgs HeadImgs;
}
