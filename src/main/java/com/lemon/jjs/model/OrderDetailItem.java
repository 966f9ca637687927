/*
 * One product line of an order's detail, with fee and count kept as strings.
 */
package com.lemon.jjs.model;

public class OrderDetailItem {
	public String PlatformItemId;
	public String Name;
	public String Photo;
	public String TotalFee;
	public String TotalCount;
}
