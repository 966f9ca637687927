package com.lotuseed.android;

import java.util.Map;

import android.content.Context;

/**
 * Stand-in for the Lotuseed analytics SDK (not served by any registry): the page and event calls
 * the app makes, recording nothing.
 */
public class Lotuseed {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageViewBegin(String page) {
	}

	public static void onPageViewEnd(String page) {
	}

	public static void onEvent(String eventName, Map<String, String> params, boolean immediately) {
	}
}
