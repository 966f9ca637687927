package com.taobao.tae.sdk.ui;

import java.util.List;

import android.app.Activity;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;

/**
 * Stand-in for the Taobao TAE SDK's trade page (not served by any registry): the orders it
 * traded and the result it returns (RESULT_OK for a queried result, RESULT_CANCELED for a code).
 */
public class TradeWebViewActivity extends Activity {
	public List<Long> orderIds;

	public void setResult(TradeResult result) {
		setResult(RESULT_OK);
	}

	public void setResult(ResultCode resultCode) {
		setResult(RESULT_CANCELED);
	}
}
