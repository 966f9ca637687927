package com.alibaba.sdk.android;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.ItemService;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.util.m_2;

/**
 * Stand-in for the Alibaba Baichuan SDK (not served by any registry): init succeeds on the main
 * thread; getService hands out the login, item and cart services. Trade answers unpaid unless a
 * test calls setPayForTest.
 */
public class AlibabaSDK {
	private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private static List<Long> payOrders;

	static {
		services.put(LoginService.class, new LoginService());
		services.put(ItemService.class, new ItemService());
		services.put(CartService.class, new CartService());
	}

	/**
	 * Always reports success here, though the real SDK can answer onFailure when setup fails.
	 */
	public static void asyncInit(Context context, final InitResultCallback callback) {
		m_2.init(context.getApplicationContext());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}

	public static <T> T getService(Class<T> type) {
		return type.cast(services.get(type));
	}

	/** For tests only: the next trades are paid with these order ids (null: unpaid again). */
	public static void setPayForTest(List<Long> orders) {
		payOrders = orders;
	}

	/** The order ids a test set to be paid, or null when trades answer unpaid. */
	public static List<Long> getPayForTest() {
		return payOrders;
	}
}
