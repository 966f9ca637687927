/*
 * Response envelope for order tracking: an int code, a message and the tracking payload.
 */
package com.lemon.jjs.model;

/**
 * 订单追踪结果数据类 [对象，非列表]
 */
public class OrderStatusResult {
	public int code;
	public String msg;
	public OrderStatusItem result;
}
