package com.taobao.tae.sdk.webview;

/**
 * Stand-in for the Taobao TAE SDK's bridge success reply (not served by any registry): hands the
 * result to the page in the context's web view.
 */
public class d implements Runnable {
	private final BridgeCallbackContext context;
	private final String result;

	public d(BridgeCallbackContext context, String result) {
		this.context = context;
		this.result = result;
	}

	@Override
	public void run() {
		BridgeCallbackContext.access$3400(context, "javascript:onBridgeSuccess(" + context.requestId
				+ ",'" + BridgeCallbackContext.access$3100(result) + "')");
	}
}
