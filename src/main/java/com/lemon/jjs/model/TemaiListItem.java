/*
 * Listing entry with its price and original price kept as strings, so comparing or subtracting
 * them needs parsing first.
 */
package com.lemon.jjs.model;

public class TemaiListItem {
	public String PlatformItemId;
	public String From;
	public String IsShip;
	public String Title;
	public String SubTitle;
	public String ImgPath;
	public String Price;
	public String OriginalPrice;
	public String ListOrder;
	public String Status;
	public String ShareImg;
}
