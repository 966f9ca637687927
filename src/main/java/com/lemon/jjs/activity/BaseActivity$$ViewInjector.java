/*
 * Binds BaseActivity's refreshLayout to the id_refresh_layout view, failing if the layout lacks
 * it; reset sets the reference back to null.
 */
package com.lemon.jjs.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(BaseActivity target) {
    target.refreshLayout = null;
  }
}
