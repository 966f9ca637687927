package com.taobao.tae.sdk.util;

import com.google.gson.Gson;
import com.taobao.tae.sdk.model.Result;

/**
 * Stand-in for the Taobao TAE SDK's JSON writer (not served by any registry): a Result as JSON.
 */
public class j {

	public static String a(Result<?> result) {
		return new Gson().toJson(result);
	}
}
