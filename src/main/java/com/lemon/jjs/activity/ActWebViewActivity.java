/*
 * Shows an activity page in a WebView, taking either an ActDataItem (preferred) or a plain "url"
 * extra. A custom WebViewClient catches every navigation: links containing "showitemdetail" open
 * the item detail screen, or the login screen when no member id is stored, links containing
 * "settitle" update the header, and all others are reloaded with a suffix. A loading dialog is
 * shown from page start to page finish. The share icon works only when an item was supplied.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActDataItem;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

/**
 * 活动WebView
 */
public class ActWebViewActivity extends Activity {

    public class SharpJavaScript {
    }

    @InjectView(R.id.id_webview)
    WebView webView;
    @InjectView(R.id.id_tv_title)
    TextView titleView;

    public static final String TAG = AppInfoActivity.class.getSimpleName();
    private LoadingDialog dialog;
    private String url;
    private ActDataItem item; // 分享数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actwebview);

        ButterKnife.inject(this);

        // Both extras are read, but when item is present its ActUrl and Title are used and url is
        // ignored.
        url = getIntent().getStringExtra("url");
        item = getIntent().getParcelableExtra("item");

        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("showitemdetail")) {
                    String openIid = url.substring(url.indexOf("'") + 1,
                            url.lastIndexOf("'"));
                    if (Utils.isEmpty(Utils.getMemberId(ActWebViewActivity.this))) { // 没有登录
                        Intent intent = new Intent(ActWebViewActivity.this, LoginActivity.class);
                        intent.putExtra("flag", 2);
                        startActivity(intent);
                    } else {
                        AppContext.showTaokeDetail(ActWebViewActivity.this, openIid, "");
                    }
                } else if (url.contains("settitle")) {
                    try {
                        String title = url.substring(url.indexOf("'") + 1,
                                url.lastIndexOf("'"));
                        title = URLDecoder.decode(title, "utf-8");
                        titleView.setText(title);
                    } catch (Exception e) {
                    }
                } else {
                    view.loadUrl(url + "?" + Utils.getCharAndNumr(5));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each page start shows the dialog and each finish dismisses it. The show call is
                // guarded against exceptions.
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });

        // Scripts are enabled for the pages. Saving of form data and passwords is turned off, and
        // zoom is disabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);

        if (item != null) {
            // Loading by item also appends the five-character suffix, whereas a plain url extra is
            // loaded exactly as given.
            webView.loadUrl(item.ActUrl + "?" + Utils.getCharAndNumr(5));
            titleView.setText(item.Title);
        } else {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.id_back_icon)
    public void clickBack(View v) {
        this.finish();
    }

    @OnClick(R.id.id_iv_share)
    public void shareClick(View v) {
        // The shared link is ActUrl with "/1" appended, along with the member id; with no item a
        // tap does nothing.
        if (item != null) {
            Utils.shareAll(this, item.Title, item.SubTitle, item.ShareImgPath, item.ActUrl + "/1",
                    Utils.getMemberId(this), "", "", "");
        }
    }

    /**
     * Reports resume and pause to the Umeng and Lotuseed analytics after the lifecycle calls.
     */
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
