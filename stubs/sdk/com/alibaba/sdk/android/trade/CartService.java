package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/**
 * Stand-in for the Alibaba Baichuan SDK's cart service (not served by any registry), a billing
 * service answering like ItemService: unpaid unless a test set it to pay.
 */
public class CartService {

	public void showCart(Activity activity, TradeProcessCallback callback) {
		ItemService.answer(callback);
	}
}
