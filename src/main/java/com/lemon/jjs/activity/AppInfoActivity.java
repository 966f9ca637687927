/*
 * Shows an about page in a WebView, loading a URL that ends in the app's version name with dots
 * replaced by underscores, so version 2.1.0 becomes 2_1_0. A WebViewClient shows the loading
 * dialog when each page starts and dismisses it when the page finishes. tel: links open the phone
 * dialer instead of loading.
 */
package com.lemon.jjs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class AppInfoActivity extends Activity{

	public final static String TAG=AppInfoActivity.class.getSimpleName();
	
	private LoadingDialog dialog;
	@InjectView(R.id.id_webview)
	WebView webView;
	
	private String versionName;
	
	private final static String APP_CACAHE_DIRNAME = "/webcache";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfo);
		ButterKnife.inject(this);
		try {
			versionName=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		dialog=new LoadingDialog(this);
		dialog.setLoadText("加载中...");
		webView.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every non-tel URL itself.
				if (url == null || !url.startsWith("tel:")) {
					return false;
				}
				Uri uri=Uri.parse(url);
				Intent it=new Intent(Intent.ACTION_DIAL,uri);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The dialer opens with the number from the link filled in, and returning true
				// keeps the WebView from navigating to the tel: URL.
				startActivity(it);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				dialog.dismiss();
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				dialog.show();
			}
			
		});
		WebSettings settings=webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setRenderPriority(RenderPriority.HIGH);
		//缓存模式
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		//支持缩放
		settings.setBuiltInZoomControls(true);
		settings.setDomStorageEnabled(true);
	    settings.setDatabaseEnabled(true);
	    // The web database and the application cache share one directory under the app's internal
	    // files directory.
	    String dir = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
	    settings.setDatabasePath(dir);
	    //设置Application Caches缓存目录
	    settings.setAppCachePath(dir);
	    settings.setAppCacheEnabled(true);
		webView.loadUrl("http://vendor.example/x6/index.php/app/about/index_new/android/"+versionName.replace(".", "_"));
	}

	@OnClick(R.id.id_back_icon)
	public void clickBack(View view){
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}
}
