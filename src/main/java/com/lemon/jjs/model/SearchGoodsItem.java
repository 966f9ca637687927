/*
 * Search result entry with price, quantity and rate kept as strings, so any arithmetic needs
 * parsing first.
 */
package com.lemon.jjs.model;

public class SearchGoodsItem {

	public String OpenIid;
	public String Name;
	public String Photo;
	public String Price;
	public String Quantity;
	public String GoodRate;
	public String IsTop;
	public String Status;
	public String PlatformItemId;
	public String From;
}
