/*
 * Response envelope for order details: an int code, a message and the detail payload.
 */
package com.lemon.jjs.model;

/**
 * 订单详情列表数据类 [对象，非列表]
 */
public class OrderDetailListResult {

	public int code;
	public String msg;
	public OrderDetailItemResult result;
}
