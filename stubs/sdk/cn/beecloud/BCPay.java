package cn.beecloud;

import java.util.Map;

import android.content.Context;

/**
 * Stand-in for the BeeCloud payment SDK (not served by any registry), a billing service: it
 * answers unpaid on a background thread (Alipay: resultStatus 4000; WeChat: "支付失败"), unless a
 * test called setPaidForTest(true).
 */
public class BCPay {
	private static final BCPay instance = new BCPay();
	private static boolean paid;

	public static BCPay getInstance(Context context) {
		return instance;
	}

	/** For tests only: whether payments answer paid. */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	/**
	 * Every argument but the callback is ignored here, and no payment screen opens; the real
	 * BeeCloud SDK submits the order for payment.
	 */
	public void reqAliPaymentAsync(String tradeId, String tradeNo, String subject, String body,
			String fee, Map<String, String> optional, BCPayCallback callback) {
		answer(callback, paid ? "resultStatus={9000};result={};memo={paid}"
				: "resultStatus={4000};result={};memo={unpaid}");
	}

	public void reqWXPaymentV3Async(String body, String fee, String tradeNo, String tradeId,
			Map<String, String> optional, BCPayCallback callback) {
		answer(callback, paid ? "用户支付已成功" : "支付失败");
	}

	private void answer(final BCPayCallback callback, final String result) {
		final boolean success = paid;
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.done(success, result);
			}
		}).start();
	}
}
