package com.taobao.tae.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Taobao TAE SDK's main-thread runner (not served by any registry).
 */
public class b_2 {

	public static void a(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
