package com.taobao.tae.sdk.util;

import android.content.Context;

/**
 * Stand-in for the Taobao TAE SDK's string lookup (not served by any registry): a string
 * resource by name, from the application context AlibabaSDK.asyncInit gave, or the name itself
 * when there is none.
 */
public class m_2 {
	private static Context context;

	public static void init(Context applicationContext) {
		context = applicationContext;
	}

	public static String a(String name) {
		if (context == null) {
			return name;
		}
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? name : context.getString(id);
	}
}
