/*
 * Looks up the five views MyActFragment uses by ID, sets its fields, and routes taps on the back
 * icon to backClick. reset nulls the five fields again. The back icon is looked up only to attach
 * its listener, so it has no field and reset leaves it alone.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class MyActFragment$$ViewInjector {
  /**
   * Each lookup fails with its description if the ID is missing. Each cast requires that widget
   * type, such as a MyListView at id_list_view.
   */
  public static void inject(ButterKnife.Finder finder, final MyActFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(
            p0
          );
        }
      });
  }

  public static void reset(MyActFragment target) {
    target.imageView = null;
    target.swipeLayout = null;
    target.headView = null;
    target.contentView = null;
    target.listView = null;
  }
}
