package com.lemon.jjs.model;

/**
 * 订单追踪信息状态数据类 [对象，非列表]
 */
public class OrderStatus {
	/**
	 * Kept as text, as the response sends it.
	 */
	public String Status;	//状态
}
