/*
 * Order tracking payload that pairs a status object with a times object.
 */
package com.lemon.jjs.model;

/**
 * 订单追踪Item数据类 [对象，非列表]
 */
public class OrderStatusItem {
	public OrderStatus StatusInfo;
	public OrderTimes TimesInfo;
}
