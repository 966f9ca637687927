/*
 * Binds ShippingWebViewActivity's views. inject finds the web view and the back icon in source,
 * stores the web view in the activity's field, and sends back-icon clicks to backClick. reset
 * clears only that stored field.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShippingWebViewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.ShippingWebViewActivity target, Object source) {
        View view;
        // The text describes the binding and appears only in the error raised when the id is
        // absent from source.
        view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
        target.webView = (WebView) view;
        view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.backClick();
                    }
                });
    }

    public static void reset(com.lemon.jjs.activity.ShippingWebViewActivity target) {
        target.webView = null;
    }
}
