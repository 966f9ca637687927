package com.lemon.jjs.model;

/**
 * 订单追踪时间数据类 [对象，非列表]
 */
public class OrderTimes {
	/**
	 * Kept as text; this class does not parse the time.
	 */
	public String Times;	//时间
}
