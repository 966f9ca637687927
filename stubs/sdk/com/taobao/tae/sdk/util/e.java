package com.taobao.tae.sdk.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stand-in for the Taobao TAE SDK's progress dialog helper (not served by any registry): a(text)
 * shows the text, a() dismisses it.
 */
public class e {
	private final Activity activity;
	private ProgressDialog dialog;

	public e(Activity activity) {
		this.activity = activity;
	}

	public void a(String message) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
		}
		dialog.setMessage(message);
		dialog.show();
	}

	public void a() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
