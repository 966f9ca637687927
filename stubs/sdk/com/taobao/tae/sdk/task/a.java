package com.taobao.tae.sdk.task;

import android.os.AsyncTask;

/**
 * Stand-in for the Taobao TAE SDK's background task (not served by any registry): asyncExecute
 * runs in the background; then, on the main thread, doWhenException if it threw, and doFinally.
 */
public abstract class a<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private Throwable error;

	@Override
	protected Result doInBackground(Params... params) {
		try {
			asyncExecute(params);
		} catch (Throwable t) {
			error = t;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Result result) {
		try {
			if (error != null) {
				doWhenException(error);
			}
		} finally {
			doFinally();
		}
	}

	protected abstract void asyncExecute(Object... params);

	protected void doWhenException(Throwable e) {
	}

	protected void doFinally() {
	}
}
