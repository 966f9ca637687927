package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.Session;

/**
 * Stand-in for the Taobao TAE SDK's sign-in callback (not served by any registry).
 */
public interface LoginCallback {
	void onSuccess(Session session);

	void onFailure(int code, String message);
}
