/*
 * Shows the page of a tune item passed as the "item_object" parcelable extra and intercepts every
 * link the page asks to open. Item-detail and "ec" links open native screens after a login check,
 * "settitle" links rename the header, search links open a QiandiaoSearchWebViewActivity, and any
 * other link loads in place. The same item feeds the title, the care icon and the share, comment
 * and care buttons, which do nothing when it is missing. A loading dialog shows when each page
 * starts and closes when it finishes.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.QiandiaoOpeniidResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

/**
 * 签调页面的详情页面
 *
 */
public class QiandiaoWebViewActivity extends Activity {

	public static final String TAG = AppInfoActivity.class.getSimpleName();

	@InjectView(R.id.id_webview)
	WebView webView;

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	@InjectView(R.id.id_tv_care)
	TextView careView;

	@InjectView(R.id.id_linear_tab)
	LinearLayout tabView;

	private Handler handler = new Handler();
	private LoadingDialog dialog;
	/**
	 * Read once in onCreate and never replaced; null when the extra is absent.
	 */
	private QiandiaoItem item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qdwebview);
		ButterKnife.inject(this);

		item = (QiandiaoItem) getIntent().getParcelableExtra("item_object");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				Log.i("url--", url);
				// Tests run in order, so any link containing "ec" anywhere is taken by the second
				// branch before the settitle and search tests.
				if (url.contains("showitemdetail") && !url.contains("ec")) {
					// The item id is the text between the first and last single quote, e.g.
					// showitemdetail('123') gives 123.
					String id = url.substring(url.indexOf("'")+1,url.lastIndexOf("'"));
					if (Utils.isEmpty(Utils.getMemberId(QiandiaoWebViewActivity.this))) {
						Intent intent = new Intent(QiandiaoWebViewActivity.this, LoginActivity.class);
						intent.putExtra("flag", 2);
						startActivity(intent);
					}else {
						getOpeniid(id);
					}
				} else if (url.contains("ec")){
					// The goods id is parsed before the login check, so a link with a bad id never
					// brings up the login screen.
					final int goodsId;
					try {
						goodsId = Integer.parseInt(url.substring(url.indexOf("'")+1,url.lastIndexOf("'")));
					} catch (Exception e) {
						// The link loads as a plain page and the method returns at once, skipping
						// the login check.
						view.loadUrl(url);
						return true;
					}
					if (Utils.isEmpty(Utils.getMemberId(QiandiaoWebViewActivity.this))) {
						Intent intent = new Intent(QiandiaoWebViewActivity.this, LoginActivity.class);
						intent.putExtra("flag", 2);
						startActivity(intent);
					}else {
						Intent intent = new Intent(QiandiaoWebViewActivity.this, ECGoodsDetailActivity.class);
						// goodsId was parsed above; links without a quoted numeric id load as
						// plain pages.
						intent.putExtra("goodsId", goodsId);
						startActivity(intent);
					}
				} else if (url.contains("settitle")) {
					try{
						String title = url.substring(url.indexOf("'")+1,url.lastIndexOf("'"));
						String decodedTitle = URLDecoder.decode(title, "utf-8");
						titleView.setText(decodedTitle);
					}catch (Exception e){}
				} else if (url.contains("search")){
					// Search links open in a new search activity, and this page stays where it
					// was.
					Intent intent = new Intent(QiandiaoWebViewActivity.this,QiandiaoSearchWebViewActivity.class);
					intent.putExtra("url",url);
					startActivity(intent);
				}else {
					view.loadUrl(url);
				}
				// True means the web view never follows a link by itself; only branches that call
				// loadUrl change this page.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Every finished page closes the dialog, whatever its URL.
				dialog.dismiss();
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				try {
					dialog.show();
				}catch (Exception e){}
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		// With no item the page stays blank and the header keeps its layout text.
		if (item != null){
			titleView.setText(item.Title);
			webView.loadUrl(item.ActUrl);
			// Status "1" swaps in the red care icon; any other value keeps the layout's icon.
			if ("1".equals(item.Status)){
				careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
			}
		}
	}

	/**
	 * A worker thread fetches the open id. On code 1 with a result, the main thread opens the
	 * detail view for its OpenId. A failure posts an empty runnable and shows nothing.
	 */
	public void getOpeniid(final String id) {
		final Runnable runnable = new Runnable() {
			public void run() {

				try {
					final QiandiaoOpeniidResult result = RestClient.getInstance()
							.getJjsService().getOpeniid(id);
					handler.post(new Runnable() {
						public void run() {
							if (result.code == 1) {
								if (result.result != null){
									AppContext.showTaokeDetail(QiandiaoWebViewActivity.this, result.result.OpenId, "");
								}
							}
						}
					});

				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
						}
					});
				}
			}
		};
		new Thread(runnable).start();
	}


	@OnClick(R.id.id_back_icon)
	public void clickBack(View view){
		finish();
	}

	@OnClick(R.id.id_tv_share)
	public void shareClick(View view){
		// Sharing needs both the item and its ShareUrl.
		if (item != null && item.ShareUrl != null){
			Utils.shareAll(QiandiaoWebViewActivity.this,item.Title,
					item.SubTitle,
					item.ShareImgPath,
					item.ShareUrl,Utils.getMemberId(QiandiaoWebViewActivity.this),
					item.Id,"1","");
		}
	}

	@OnClick(R.id.id_tv_comment)
	public void commentClick(View view){
		if (item != null){
			Intent intent = new Intent(QiandiaoWebViewActivity.this,DetailActivity.class);
			intent.putExtra("key_view_id", R.id.id_tv_comment);
			intent.putExtra("item_object",item);
			startActivity(intent);
		}
	}

	@OnClick(R.id.id_tv_care)
	public void careClick(View view){
		if (item != null){
			// Each care request gets a fresh Handler and LoadingDialog.
			AppContext.qiandiaoCare(QiandiaoWebViewActivity.this, careView, item.Id, new Handler(), new LoadingDialog(QiandiaoWebViewActivity.this));
		}
	}

	public class SharpJavaScript {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics resume here and pause in onPause, so the calls stay paired.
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
