package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.session.model.Session;

/**
 * Stand-in for the Alibaba Baichuan SDK's sign-in callback (not served by any registry).
 */
public interface LoginCallback {
	void onSuccess(Session session);

	void onFailure(int code, String message);
}
