/*
 * Binds MyGameGiftActivity's refresh layout and list view to its fields and routes the back icon's
 * clicks to clickBack. inject must run after the layout is set, and reset clears the two view
 * fields.
 */
package com.lemon.jjs.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyGameGiftActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.MyGameGiftActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (com.lemon.jjs.view.MyListView) view;
    // The back icon is looked up only to attach a listener. No field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'clickBack'");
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

  public static void reset(com.lemon.jjs.activity.MyGameGiftActivity target) {
    target.swipeLayout = null;
    target.listView = null;
  }
}
