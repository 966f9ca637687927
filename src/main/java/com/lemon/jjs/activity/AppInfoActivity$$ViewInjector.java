/*
 * Binds AppInfoActivity's webView field to id_webview and routes back-icon clicks to clickBack;
 * reset clears only the webView reference and leaves the click listener on its view.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class AppInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack(p0);
        }
      });
  }

  public static void reset(AppInfoActivity target) {
    target.webView = null;
  }
}
