/*
 * Order list payload: an image path, the total order count as a string, and the orders.
 */
package com.lemon.jjs.model;

import java.util.List;

public class OrderItemResult {

	public String ImgPath;
	public String TotalOrders;
	public List<OrderItem> OrderList;
}
