package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.b_2;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.util.j;

public class BridgeCallbackContext {
	public int requestId;
	public WebView webView;

	// escapes backslashes before the text is embedded in a script
	static String access$3100(String s) {
		return s.replace("\\", "\\\\");
	}

	// loads the given url into the web view if one is attached
	static void access$3400(BridgeCallbackContext context, String s) {
		if (context.webView != null) {
			context.webView.loadUrl(s);
		}
	}

	public Activity getActivity(){
		// Requires an attached web view whose context is an Activity; otherwise this throws.
		return (Activity)webView.getContext() ;
	}
	
	public void onFailure(ResultCode resultCode) {
		onFailure(Result.result(resultCode));
	}

	public void onFailure(Result<?> result) {
		// All overloads end up as JSON text handed to b_2.a.
		onFailure(j.a(result));
	}

	public void onFailure(String failureJson) {
		b_2.a(new e(this, failureJson));

	}

	public void success(Result<?> result) {
		success(j.a(result));

	}

	public void success(String result) {
		b_2.a(new d(this, result));

	}

}
