/*
 * Shows one goods item's description as HTML in a WebView. onCreate reads the "goodsId" extra,
 * configures the WebView and calls loadApi. loadApi shows the loading dialog and, on a new thread,
 * posts a JSON request, parses the reply and always sends one Message to the handler. On the main
 * thread the handler dismisses the dialog and renders the HTML only when what is 1. onResume and
 * onPause report usage time to two analytics SDKs.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ECGoodsDesResult;
import com.lemon.jjs.model.ECGoodsDescRequest;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 商品描述页面
 */
public class ECGoodsDesActivity extends Activity{


	public class SharpJavaScript{

		/**
		 * Passes the item id to AppContext.showTaokeDetail, with this activity as the context.
		 */
		public void showitemdetail(String itemId){
        	AppContext.showTaokeDetail(ECGoodsDesActivity.this,itemId,"");
		}
		
	}

	@InjectView(R.id.id_webview)
	WebView webView;
	
	private LoadingDialog dialog;
	private String goodsWeb;
	private String goodsId;

	public static final String TAG = AppInfoActivity.class.getSimpleName();
	
	/**
	 * The handler is created when the activity is constructed on the main thread, so handleMessage
	 * runs there and may touch the dialog and the WebView.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (msg.what ==1) {
				goodsWeb = (String) msg.obj;
				// The HTML string is rendered as UTF-8 with no base URL.
				webView.loadDataWithBaseURL(null, goodsWeb, "text/html", "utf-8",null);			
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ecgoodsdec_webview);
		ButterKnife.inject(this);
		 // A missing or non-numeric extra makes Integer.parseInt throw later in loadApi, and that
		 // reply is reported with what 0.
		 goodsId = getIntent().getStringExtra("goodsId");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Followed links load in this same WebView, and returning true marks the
				// navigation as handled.
				view.loadUrl(url);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}
		});  
		
		// With a wide viewport and overview mode, the page opens at a 25 percent scale and can be
		// zoomed in.
		webView.setInitialScale(25);  
		
		WebSettings webSettings =webView.getSettings();
	 	webSettings.setJavaScriptEnabled(true);
	 	webSettings.setBuiltInZoomControls(true);
	     webSettings.setSupportZoom(true);//设置可以支持缩放   
	     webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。
	     webView.getSettings().setLoadWithOverviewMode(true);

		loadApi();
		
	}

	@OnClick(R.id.id_back_icon) 
	public void clickBack(View v) {
		finish();
	}
  	
	
	public void loadApi() {
		dialog.setLoadText("正在加载数据...");
		dialog.show();
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// The Message is created before the try so that the finally block has one to send,
				// whatever fails; its what starts at 0.
				Message msg = new Message();

				try {
					
					ECGoodsDescRequest meRequest = new ECGoodsDescRequest();
					meRequest.goods_id= Integer.parseInt(goodsId);
					List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("json", new Gson()
							.toJson(meRequest)));

					String json = HTTPTool.getString("http://shop.example/shop/ecmobile/?url=/goods/desc",
							nameValuePairs, HTTPTool.POST);

					ECGoodsDesResult result = new Gson().fromJson(
							json,
							new TypeToken<ECGoodsDesResult>() {
							}.getType());

					// A null result or status throws here and lands in the catch.
					if (result.status.succeed==1) {
						msg.what = 1;
						// The handler casts obj to String, so data has to arrive as the HTML text.
						msg.obj= result.data;
					} else {
						msg.what = 0;

					}

				} catch (Exception e) {
					msg.what = 0;
				} finally {
					// Sending in finally means every outcome reaches the handler, so the dialog is
					// always dismissed.
					handler.sendMessage(msg);
				}
			}
		};
		new Thread(runnable).start();
	}
	
	protected void onResume() {
 	    super.onResume();
 	    /**友盟code:此段代码必填，用于监听用户使用时长**/
 	    MobclickAgent.onResume(this);
 	    /**蜂盟code:此段代码必填，用于监听用户使用时长**/
 	    Lotuseed.onResume(this);
 	}

	@Override
	protected void onDestroy() {
		// A reply that comes later finds the loading dialog closed with its window.
		dialog.dismiss();
		super.onDestroy();
	}

 	protected void onPause() {
 	    super.onPause();
 	   /**友盟code:此段代码必填，用于监听用户使用时长**/
 	    MobclickAgent.onPause(this);
 	    /**蜂盟code:此段代码必填，用于监听用户使用时长**/
 	    Lotuseed.onPause(this);
 	}

}
