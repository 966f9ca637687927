/*
 * The task casts its activity to TradeWebViewActivity, calls w.a(), and then passes orderIds to
 * w.b. If the resulting TradeResult has either order list set, it goes to setResult. A null
 * result, or one with both lists null, instead reports QUERY_ORDER_RESULT_EXCEPTION's code. A
 * thrown exception reports that ResultCode through doWhenException.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.w;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util.m_2;

public class QueryOrderResultTask extends
		TaskWithDialog<Void, Void, Void> {

	public QueryOrderResultTask(Activity ac) {
		super(ac);
	}

	@Override
	protected void asyncExecute(Object[] params) {
		TradeWebViewActivity taobaoActivity = (TradeWebViewActivity) activity;
		w.a();
		TradeResult tradeResult = w.b(taobaoActivity.orderIds);
		if (tradeResult != null
				&& (tradeResult.payFailedOrders != null || tradeResult.paySuccessOrders != null)) {
			taobaoActivity.setResult(tradeResult);
		} else {
			taobaoActivity.setResult(ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code);
		}
	}

	@Override
	protected void doFinally() {
		super.doFinally();
	}

	@Override
	protected void doWhenException(Throwable e) {
		((TradeWebViewActivity)activity).setResult(ResultCode.QUERY_ORDER_RESULT_EXCEPTION);
	}

	@Override
	protected void onPreExecute() {
		// Unlike the parent, this skips the activity null check.
		dialogHelper.a(m_2
				.a("com_taobao_tae_sdk_trade_confirm_progress_message"));
	}

}
