package com.taobao.tae.sdk.callback;

/**
 * Stand-in for the Taobao TAE SDK's init callback (not served by any registry).
 */
public interface InitResultCallback {
	void onSuccess();

	void onFailure(int code, String message);
}
