package com.taobao.tae.sdk;

import java.util.List;

import com.taobao.tae.sdk.model.TradeResult;

/**
 * Stand-in for the Taobao TAE SDK's order query (not served by any registry), a billing service:
 * every order asked about is unpaid.
 */
public class w {

	public static void a() {
	}

	public static TradeResult b(List<Long> orderIds) {
		TradeResult result = new TradeResult();
		result.payFailedOrders = orderIds;
		return result;
	}
}
