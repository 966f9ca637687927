package com.taobao.tae.sdk.webview;

/**
 * Stand-in for the Taobao TAE SDK's bridge failure reply (not served by any registry): hands the
 * failure to the page in the context's web view.
 */
public class e implements Runnable {
	private final BridgeCallbackContext context;
	private final String failure;

	public e(BridgeCallbackContext context, String failure) {
		this.context = context;
		this.failure = failure;
	}

	@Override
	public void run() {
		BridgeCallbackContext.access$3400(context, "javascript:onBridgeFailure(" + context.requestId
				+ ",'" + BridgeCallbackContext.access$3100(failure) + "')");
	}
}
