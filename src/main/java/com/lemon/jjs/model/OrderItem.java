/*
 * One order in an order list, with fee, statuses and count as strings and its products as
 * OrderSubItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class OrderItem {
	public String Id;
	public String OrderId;
	public String Fee;
	public String Status;
	public String GiftStatus;
	public String Count;
	public String IsLoading;//网络请求状态,0:请求中, -1:请求失败, 1:请求成功
	public List<OrderSubItem> PruductList;
}
