package com.alibaba.sdk.android.callback;

import android.content.Intent;

/**
 * Stand-in for the Alibaba Baichuan SDK's activity-result hook (not served by any registry): the
 * stand-in's sign-in opens no screen, so there is no result to take.
 */
public class CallbackContext {

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
