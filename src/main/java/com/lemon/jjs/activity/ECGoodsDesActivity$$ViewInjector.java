/*
 * Binds ECGoodsDesActivity's views: inject stores the required web view in webView and routes
 * clicks on the back icon to clickBack, and reset clears the field again.
 */
package com.lemon.jjs.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ECGoodsDesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.ECGoodsDesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
    target.webView = (android.webkit.WebView) view;

    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack(p0);
        }
      });
  }

  /**
   * Only the field is nulled here. The click listener set in inject stays on the view.
   */
  public static void reset(com.lemon.jjs.activity.ECGoodsDesActivity target) {
    target.webView = null;
  }
}
