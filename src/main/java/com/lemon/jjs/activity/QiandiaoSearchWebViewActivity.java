/*
 * Shows a web page whose address arrives in the "url" intent extra and intercepts every link the
 * page asks to open. shouldOverrideUrlLoading sorts each link by substrings: item-detail and "ec"
 * links open native screens after a login check, "settitle" links rename the header, search and
 * tune links reshape the layout, and any other link loads in place. A tune link also starts
 * getQiandiaoData, which fills mItem on the main thread through handler. The share, comment and
 * care buttons act only once mItem is set. The loading dialog shows when a page starts and closes
 * when it finishes or, for tune pages, when the fetch ends.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.QiandiaoOpeniidResult;
import com.lemon.jjs.model.QiandiaoPushResult;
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
public class QiandiaoSearchWebViewActivity extends Activity {

	public static final String TAG = AppInfoActivity.class.getSimpleName();

	@InjectView(R.id.id_webview)
	WebView webView;

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	@InjectView(R.id.id_tv_care)
	TextView careView;

	@InjectView(R.id.id_line_view)
	View lineView;

	@InjectView(R.id.id_linear_tab)
	LinearLayout tabView;

	/**
	 * Created with the activity on the main thread, so runnables posted from the worker threads
	 * touch views and mItem there.
	 */
	private Handler handler = new Handler();
	private LoadingDialog dialog;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qdswebview);
		ButterKnife.inject(this);

		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");

		// May be null, in which case onCreate loads nothing.
		url = getIntent().getStringExtra("url");


		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
		linearParams.setMargins(0, 0,0, 0);
		webView.setLayoutParams(linearParams);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				Log.i("url--", url);
				// Branches are tested in order, so any link containing "ec" anywhere goes to the
				// second branch before the settitle, search and tune tests are reached.
				if (url.contains("showitemdetail") && !url.contains("ec")) {
					// The id is the text between the first and last single quote, e.g.
					// showitemdetail('123') gives 123.
					String id = url.substring(url.indexOf("'")+1,url.lastIndexOf("'"));
					// Without a stored member id the user is sent to login with flag 2, and the
					// link itself is dropped.
					if (Utils.isEmpty(Utils.getMemberId(QiandiaoSearchWebViewActivity.this))) {
						Intent intent = new Intent(QiandiaoSearchWebViewActivity.this, LoginActivity.class);
						intent.putExtra("flag", 2);
						startActivity(intent);
					}else {
						getOpeniid(id);
					}
				} else if (url.contains("ec")){
					try {
						String id = url.substring(url.indexOf("'")+1,url.lastIndexOf("'"));
						if (Utils.isEmpty(Utils.getMemberId(QiandiaoSearchWebViewActivity.this))) {
							Intent intent = new Intent(QiandiaoSearchWebViewActivity.this, LoginActivity.class);
							intent.putExtra("flag", 2);
							startActivity(intent);
						}else {
							Intent intent = new Intent(QiandiaoSearchWebViewActivity.this, ECGoodsDetailActivity.class);
							intent.putExtra("goodsId", Integer.parseInt(id));
							startActivity(intent);
						}
					} catch (Exception e) {
						// A link without a quoted numeric id makes substring or parseInt throw,
						// and the link then loads as an ordinary page.
						view.loadUrl(url);
					}
				} else if (url.contains("settitle")) {
					try{
						String title = url.substring(url.indexOf("'")+1,url.lastIndexOf("'"));
						// The quoted title is URL-encoded UTF-8; if decoding fails, the old title
						// stays.
						String decodedTitle = URLDecoder.decode(title, "utf-8");
						titleView.setText(decodedTitle);
					}catch (Exception e){}
				} else if (url.contains("search")) {
					FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
					linearParams.setMargins(0, 0,0, 0);
					webView.setLayoutParams(linearParams);
					// Search pages hide the tab bar and its divider line so the web view fills the
					// frame.
					lineView.setVisibility(View.GONE);
					tabView.setVisibility(View.GONE);
					view.loadUrl(url);
				} else if (url.contains("/tune/index/")) {
					FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
					// Reserves 150 pixels at the bottom while the tab bar and line are shown.
					linearParams.setMargins(0, 0,0, 150);
					webView.setLayoutParams(linearParams);
					lineView.setVisibility(View.VISIBLE);
					tabView.setVisibility(View.VISIBLE);
					view.loadUrl(url);
					// The tune id runs from two characters after the last x to the last slash. For
					// /tune/index/12/ the x of index plus two skips "x/" and gives 12, so the link
					// needs a trailing slash and no later x.
					String tuneId = url.substring(url.lastIndexOf("x")+2,url.lastIndexOf("/"));
					getQiandiaoData(tuneId);
				} else {
					view.loadUrl(url);
				}
				// Returning true stops the web view from navigating on its own, so only branches
				// that call loadUrl change the page. Item-detail links, settitle links and ec
				// links with a valid id leave the page as it is.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Tune pages leave the dialog open; getQiandiaoData closes it once the item
				// arrives or the fetch fails.
				if (!url.contains("/tune/index/")) {
					dialog.dismiss();
				}
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				try {
					// Any failure while showing the dialog is ignored.
					dialog.show();
				}catch (Exception e){}
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		if (url != null){
			try {
				// The header starts as the decoded tail of the URL from its last slash, slash
				// included, e.g. .../abc gives /abc. If decoding throws, loadUrl is skipped too,
				// since both sit in the same try.
				String title = url.substring(url.lastIndexOf("/"));
				String decodedTitle = URLDecoder.decode(title, "utf-8");
				titleView.setText(decodedTitle);
				webView.loadUrl(url);
			}catch (Exception e){}
		}
	}

	/**
	 * Fetches the tune item on a background thread and publishes it to mItem on the main thread. A
	 * non-1 code or a null Info leaves the previous mItem in place, and an exception only dismisses
	 * the loading dialog.
	 */
	public void getQiandiaoData(final String id) {
		final Runnable runnable = new Runnable() {
			public void run() {

				try {
					// Runs on the worker thread; only the posted runnable touches the dialog and
					// mItem.
					final QiandiaoPushResult result = RestClient.getInstance()
							.getJjsService().getQiandiaoPushResult(id);

					handler.post(new Runnable() {
						public void run() {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}

							if (result != null && result.code == 1 && result.result != null) {
								QiandiaoItem item = result.result.Info;
								if (item != null) {
									mItem = item;
								}
							}
						}
					});

				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
				}
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Stays null until a tune fetch succeeds; share, comment and care do nothing before then.
	 */
	private QiandiaoItem mItem;

	/**
	 * Looks up an open id for the quoted item id on a worker thread. When the reply has code 1 and
	 * a result, the main thread opens the detail view for its OpenId. A failed request posts an
	 * empty runnable, so nothing visible happens.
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
									AppContext.showTaokeDetail(QiandiaoSearchWebViewActivity.this, result.result.OpenId, "");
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
		if (mItem != null){
			// The share link is a fixed address with mItem.Id appended.
			Utils.shareAll(QiandiaoSearchWebViewActivity.this,mItem.Title,
					mItem.SubTitle,
					mItem.ShareImgPath,
					"http://share.example/x6/index.php/sharev4/act/"+mItem.Id,Utils.getMemberId(QiandiaoSearchWebViewActivity.this),
					mItem.Id,"1","");
		}
	}

	@OnClick(R.id.id_tv_comment)
	public void commentClick(View view){
		if (mItem != null){
			Intent intent = new Intent(QiandiaoSearchWebViewActivity.this,DetailActivity.class);
			// Hands DetailActivity the comment view's id together with the current item.
			intent.putExtra("key_view_id", R.id.id_tv_comment);
			intent.putExtra("item_object",mItem);
			startActivity(intent);
		}
	}

	@OnClick(R.id.id_tv_care)
	public void careClick(View view){
		if (mItem != null){
			// Each tap passes careView, a fresh Handler and a fresh LoadingDialog to the care
			// request.
			AppContext.qiandiaoCare(QiandiaoSearchWebViewActivity.this, careView, mItem.Id, new Handler(), new LoadingDialog(QiandiaoSearchWebViewActivity.this));
		}
	}

	public class SharpJavaScript {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics sessions resume here and pause in onPause, keeping the two calls paired for
		// each lifecycle.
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
