package com.taobao.tae.sdk.model;

import java.util.List;

/**
 * Stand-in for the Taobao TAE SDK's order-query result (not served by any registry): the ids of
 * the orders paid and not paid.
 */
public class TradeResult {
	public List<Long> payFailedOrders;
	public List<Long> paySuccessOrders;
}
