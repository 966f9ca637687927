/*
 * Shows a shipment tracking page in a WebView. onCreate reads the id and postid extras, adds them
 * as query parameters to a fixed address, and loads that page. A WebViewClient shows a loading
 * dialog when each page starts and dismisses it when the page finishes. The back icon closes the
 * activity. onResume and onPause pass lifecycle events to two analytics agents.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class ShippingWebViewActivity extends Activity {

    public static final String TAG = AppInfoActivity.class.getSimpleName();

    @InjectView(R.id.id_webview)
    WebView webView;

    private String id;
    private String postid;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        ButterKnife.inject(this);

        id = getIntent().getStringExtra("id");
        postid = getIntent().getStringExtra("postid");

        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any exception from showing the dialog is swallowed, so the page still loads,
                // just without the indicator.
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);

        // Both extras are appended without encoding. For example, id a and postid 123 give
        // ?type=a&postid=123.
        webView.loadUrl("http://shop.example/shop/ecmobile/kuaidi.php" + "?type=" + id + "&postid="
                + postid);
    }

    @OnClick(R.id.id_back_icon)
    public void backClick() {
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
