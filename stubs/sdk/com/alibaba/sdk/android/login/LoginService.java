package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;

/**
 * Stand-in for the Alibaba Baichuan SDK's login service (not served by any registry): showLogin
 * signs in a local Taobao account and reports it on the main thread; getSession is that account.
 */
public class LoginService {
	private final com.taobao.tae.sdk.model.Session session = new com.taobao.tae.sdk.model.Session(
			"taobao_local_user", "Taobao user", "http://avatar.example/Taobao.png");
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shows no sign-in page and never calls onFailure here; the real service shows the Taobao
	 * login screen.
	 */
	public void showLogin(Activity activity, final LoginCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(session);
			}
		});
	}

	public void showLogin(Activity activity, final com.taobao.tae.sdk.callback.LoginCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(session);
			}
		});
	}

	public Session getSession() {
		return session;
	}
}
