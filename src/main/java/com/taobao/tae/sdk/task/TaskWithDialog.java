/*
 * The base class holds an activity and a dialogHelper built from it. Before execution it passes a
 * loading message, looked up by key, to dialogHelper.a. Afterwards it calls dialogHelper.a(). Both
 * steps run only when activity is non-null.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.util.e;
import com.taobao.tae.sdk.util.m_2;

public abstract class TaskWithDialog<Params, Progress, Result>
		extends a<Params, Progress, Result> {
	protected Activity activity;
	protected e dialogHelper;

	public TaskWithDialog(Activity activity) {
		this.dialogHelper = new e(activity);
		this.activity = activity;
	}

	@Override
	protected void doFinally() {
		if (activity != null) {
			dialogHelper.a();
		}
	}

	@Override
	protected void onPreExecute() {
		if (activity != null) {
			dialogHelper.a(m_2
					.a("com_taobao_tae_sdk_loading_progress_message"));
		}
	}

}
