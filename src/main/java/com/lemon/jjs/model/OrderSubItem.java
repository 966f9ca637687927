/*
 * One product in an order's product list, with the same five fields as OrderDetailItem.
 */
package com.lemon.jjs.model;

/**
 * 订单详细Item数据列表 [列表]
 */
public class OrderSubItem {
	public String PlatformItemId;
	public String Name;
	public String Photo;
	public String TotalFee;
	public String TotalCount;
}
