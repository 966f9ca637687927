/*
 * Binds MyGameRankActivity's views and click handlers. inject looks up each view in source by
 * resource id and casts it into the matching target field. It also attaches click listeners that
 * forward to the target's methods. reset clears the fields again.
 */
package com.lemon.jjs.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyGameRankActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.MyGameRankActivity target, Object source) {
    View view;
    // Every lookup is required, and the description string names the field or method in the error
    // raised if the view is missing.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    // This button is both stored in goView and forwards its clicks to clickGo.
    view = finder.findRequiredView(source, R.id.id_btn_go, "field 'goView' and method 'clickGo'");
    target.goView = (android.widget.Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.clickGo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (com.lemon.jjs.view.MyListView) view;
    // The back icon gets no field, only a listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'clickBack'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.clickBack(p0);
      }
    });
  }

  public static void reset(com.lemon.jjs.activity.MyGameRankActivity target) {
    target.swipeLayout = null;
    target.imageView = null;
    target.goView = null;
    target.listView = null;
  }
}
