/*
 * Every method here records nothing, unlike Umeng's analytics SDK, which logs sessions, pages and
 * events.
 */
package com.umeng.analytics;

import java.util.Map;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (not served by any registry): the page and event calls the
 * app makes, recording nothing.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> params) {
	}
}
