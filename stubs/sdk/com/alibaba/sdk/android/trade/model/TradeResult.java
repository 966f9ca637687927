package com.alibaba.sdk.android.trade.model;

import java.util.List;

/**
 * Stand-in for the Alibaba Baichuan SDK's trade result (not served by any registry): the ids of
 * the orders paid.
 */
public class TradeResult {
	public List<Long> paySuccessOrders;
}
