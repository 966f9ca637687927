package com.taobao.tae.sdk.webview;

/**
 * Stand-in for the Taobao TAE SDK's web page settings (not served by any registry): the title.
 */
public class TaeWebViewUiSettings {
	public String title;
}
