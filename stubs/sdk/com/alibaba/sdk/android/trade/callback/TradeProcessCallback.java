package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

/**
 * Stand-in for the Alibaba Baichuan SDK's trade callback (not served by any registry).
 */
public interface TradeProcessCallback {
	void onFailure(int code, String message);

	void onPaySuccess(TradeResult tradeResult);
}
