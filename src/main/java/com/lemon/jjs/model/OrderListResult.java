/*
 * Response envelope for the order list: an int code, a message and the list payload.
 */
package com.lemon.jjs.model;

public class OrderListResult {
	public int code;
	public String msg;
	public OrderItemResult result;
}
