package com.alibaba.sdk.android.trade;

import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

/**
 * Stand-in for the Alibaba Baichuan SDK's item service (not served by any registry), a billing
 * service: the item's trade answers unpaid (onFailure, code 1) on the main thread, unless a test
 * called AlibabaSDK.setPayForTest, then onPaySuccess with those orders.
 */
public class ItemService {
	static final int NOT_PAID = 1;

	/**
	 * Opens no item page and ignores every argument but the callback, unlike the real service,
	 * which shows the item.
	 */
	public void showTaokeItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback,
			TaeWebViewUiSettings settings, String openItemId, int type, Map<String, String> params,
			TaokeParams taokeParams) {
		answer(callback);
	}

	static void answer(final TradeProcessCallback callback) {
		final List<Long> orders = AlibabaSDK.getPayForTest();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (orders == null) {
					callback.onFailure(NOT_PAID, "not paid");
				} else {
					TradeResult result = new TradeResult();
					result.paySuccessOrders = orders;
					callback.onPaySuccess(result);
				}
			}
		});
	}
}
