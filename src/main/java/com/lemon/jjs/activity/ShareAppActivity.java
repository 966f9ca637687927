/*
 * Shows a web page inside the app whose address ends with the app's version name, with a loading
 * dialog during each page load. A button passes fixed title, text, image and link values to
 * Utils.shareAll. The version name is read from PackageManager in onCreate before the address is
 * built, so that order must stay.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class ShareAppActivity extends Activity {

    public static final String TAG = ShareAppActivity.class.getSimpleName();

    @InjectView(R.id.id_webview)
    WebView webView;


    private String versionName;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appshare);
        ButterKnife.inject(this);

        // Any exception from the package lookup is swallowed, leaving versionName unset.
        try {
            final PackageManager packageManager = getPackageManager();
            final PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
        }

        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");

        // Links open inside this WebView: shouldOverrideUrlLoading loads the URL itself and
        // returns true.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // onPageStarted and onPageFinished pair show and dismiss, and any exception
                    // from the dialog is ignored.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });

        WebSettings s = webView.getSettings();
        // With overview mode, the page is laid out at its viewport width and zoomed out to fit the
        // screen.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);
        s.setBuiltInZoomControls(true);

        // Dots become underscores for the address segment; for example, version "1.2.3" gives
        // ".../android/1_2_3".
        webView.loadUrl("http://shop.example/x6/index.php/app/share/index/android/" + versionName.replace(".", "_"));
    }

    /**
     * 退出
     *
     * @param view
     */
    @OnClick(R.id.id_back_icon)
    public void clickBack(View view) {
        finish();
    }

    /**
     * 分享
     *
     * @param view
     */
    @OnClick(R.id.id_btn_go)
    public void goBack(View view) {
        String title = "推荐您下载示例商城";
        String data = "示例商城，国内最专业的家居购物平台！你可以不在意，顶多让家暗淡无光，顶多让它仍然留恋。";
        String url = "http://shop.example/x6/data/attachment/image/20150507/app.png";
        String goodsShareUrl = "http://shop.example/x6/index.php/app/share/detail";
        // The identifier arguments are passed as empty strings; only title, text, image and link
        // carry content here.
        String memberId = "";
        String objId = "";
        String type = "";
        String goodsType="";
        Utils.shareAll(this, title, data, url, goodsShareUrl, memberId, objId, type, goodsType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls are paired with onPause below so each resume and pause is reported to
        // both services.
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
