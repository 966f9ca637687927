/*
 * Order detail payload: a status string plus the order's product lines.
 */
package com.lemon.jjs.model;

import java.util.List;

/**
 * 订单详情item数据类 [对象，非列表]
 */
public class OrderDetailItemResult {

	public String Status;
	public List<OrderDetailItem> PruductList;
}
