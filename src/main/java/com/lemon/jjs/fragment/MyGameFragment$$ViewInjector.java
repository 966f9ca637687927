/*
 * Binds six views to MyGameFragment's fields, sends list-row taps to itemClick and back-button
 * taps to backClick; reset nulls the same six fields.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class MyGameFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyGameFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // The list view is both bound to a field and given an item-click listener, so its description
    // names both, and a missing id fails with that text.
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView' and method 'itemClick'");
    target.listView = (MyListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position p2 reaches itemClick; the parent, row view and row id are
          // dropped, so itemClick must look the row up in its own data by position.
          target.itemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Listeners set in inject are not removed here.
   */
  public static void reset(com.lemon.jjs.fragment.MyGameFragment target) {
    target.swipeLayout = null;
    target.headView = null;
    target.imageView = null;
    target.contentView = null;
    target.titleView = null;
    target.listView = null;
  }
}
